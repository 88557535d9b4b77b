/*
 * Carries the optional job and origin passed to the resume options screen, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "job" and "origin". Writers and readers
 * must agree on these keys. The job is stored through whichever of Parcelable or Serializable the
 * Job class implements, and that choice is made by reflection at runtime. Missing keys read back
 * as null, so a default instance round-trips unchanged.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.pojos.Job
import java.io.Serializable

data class ResumeOptionsFragmentArgs(
    val job: Job? = null,
    val origin: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is stored as Parcelable. If
        // Job implements neither, no job key is written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result.putParcelable("job", job)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result.putSerializable("job", job as Serializable?)
        }
        result.putString("origin", origin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result.set("job", job)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result.set("job", job as Serializable?)
        }
        result.set("origin", origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeOptionsFragmentArgs {
            // The class loader must be set before any value is read, or unparcelling a custom
            // Parcelable can fail to find the Job class.
            bundle.setClassLoader(ResumeOptionsFragmentArgs::class.java.getClassLoader())
            val __job: Job?
            if (bundle.containsKey("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)
                ) {
                    // A present key holding a value of another type throws ClassCastException
                    // here. A stored null yields null, the same as an absent key.
                    __job = bundle.get("job") as Job?
                } else {
                    throw UnsupportedOperationException(
                        Job::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __job = null
            }
            val __origin: String?
            if (bundle.containsKey("origin")) {
                // Bundle.getString returns null, rather than throwing, when the stored value is
                // not a String.
                __origin = bundle.getString("origin")
            } else {
                __origin = null
            }
            return ResumeOptionsFragmentArgs(__job, __origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResumeOptionsFragmentArgs {
            // Applies the same key and type rules as fromBundle, but reads from the handle without
            // setting a class loader.
            val __job: Job?
            if (savedStateHandle.contains("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)
                ) {
                    __job = savedStateHandle["job"]
                } else {
                    throw UnsupportedOperationException(
                        Job::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __job = null
            }
            val __origin: String?
            if (savedStateHandle.contains("origin")) {
                __origin = savedStateHandle["origin"]
            } else {
                __origin = null
            }
            return ResumeOptionsFragmentArgs(__job, __origin)
        }
    }
}
