/*
 * Carries an optional Job to a navigation destination and reads it back, always under the key
 * "job". toBundle and toSavedStateHandle write the job, and fromBundle and fromSavedStateHandle
 * read it. Whether Job is Parcelable or Serializable is checked by reflection at runtime. When the
 * key is missing on read, the result holds a null job rather than failing.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.pojos.Job
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class ParsingInProgressFragmentArgs(
    val job: Job? = null,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle() = Bundle().apply {
        // Parcelable is checked before Serializable, so a Job implementing both is written as
        // Parcelable. If it implements neither, nothing is stored, and a later read sees no key
        // and returns a null job.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            putParcelable("job", job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            putSerializable("job", job as Serializable?)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            set("job", job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            set("job", job as Serializable?)
        }
    }

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParsingInProgressFragmentArgs {
            // The bundle needs this class loader to unmarshal a Job when the value is read.
            bundle.setClassLoader(ParsingInProgressFragmentArgs::class.java.classLoader)
            val job: Job?
            if (bundle.containsKey("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)
                ) {
                    // A value of another type stored under "job" fails this cast and throws.
                    job = bundle.get("job") as Job?
                } else {
                    // This throws only when the key is present but Job implements neither
                    // interface.
                    throw UnsupportedOperationException(
                        Job::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
            } else {
                // An absent key is treated as no job, the same as the constructor default.
                job = null
            }
            return ParsingInProgressFragmentArgs(job)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ParsingInProgressFragmentArgs {
            val job: Job?
            if (savedStateHandle.contains("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)
                ) {
                    // A key that holds null also yields a null job here.
                    job = savedStateHandle.get<Job?>("job")
                } else {
                    throw UnsupportedOperationException(
                        Job::class.java.name +
                            " must implement Parcelable or Serializable or must be an" +
                            " Enum.",
                    )
                }
            } else {
                job = null
            }
            return ParsingInProgressFragmentArgs(job)
        }
    }
}
