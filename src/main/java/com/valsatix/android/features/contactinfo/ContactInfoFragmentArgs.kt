/*
 * Holds the three arguments of the contact info screen (a Job, an origin string and a method
 * string) and converts them to and from a Bundle or a SavedStateHandle under the keys "job",
 * "origin" and "method". The writers toBundle and toSavedStateHandle use the same keys that
 * fromBundle and fromSavedStateHandle read, so a round trip rebuilds an equal object. Both readers
 * treat all three arguments as required and non-null, throwing IllegalArgumentException when a key
 * is missing or holds null. The Job is stored as Parcelable when its class implements that
 * interface, otherwise as Serializable, and any other type throws UnsupportedOperationException.
 */
package com.valsatix.android.features.contactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.pojos.Job
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ContactInfoFragmentArgs(
    val job: Job,
    val origin: String,
    val method: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Job that implements both interfaces is always written
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result.putParcelable("job", this.job as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result.putSerializable("job", this.job as Serializable)
        } else {
            throw UnsupportedOperationException(Job::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts these non-null strings as they are, including empty ones; an empty
        // origin still passes the readers' null checks.
        result.putString("origin", this.origin)
        result.putString("method", this.method)
        return result
    }

    /**
     * The keys and the Parcelable-before-Serializable order match toBundle, so either container
     * can be read back by its matching reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result["job"] = this.job as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result["job"] = this.job as Serializable
        } else {
            throw UnsupportedOperationException(Job::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["origin"] = this.origin
        result["method"] = this.method
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactInfoFragmentArgs {
            // The class loader is set so that unparcelling the Job resolves the app's own classes
            // when bundle.get reads it.
            bundle.classLoader = ContactInfoFragmentArgs::class.java.classLoader
            val __job : Job?
            if (bundle.containsKey("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    // bundle.get returns whichever form was stored, and the cast to Job? throws
                    // ClassCastException if the key holds some other type.
                    __job = bundle.get("job") as Job?
                } else {
                    throw UnsupportedOperationException(Job::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__job == null) {
                    throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
            }
            val __origin : String?
            if (bundle.containsKey("origin")) {
                // Bundle.getString also returns null when the key maps to a non-String value, so a
                // wrongly typed origin is reported as a null value.
                __origin = bundle.getString("origin")
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val __method : String?
            if (bundle.containsKey("method")) {
                __method = bundle.getString("method")
                if (__method == null) {
                    throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"method\" is missing and does not have an android:defaultValue")
            }
            // This point is reached only after all three checks pass, so every constructor
            // argument is non-null.
            return ContactInfoFragmentArgs(__job, __origin, __method)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactInfoFragmentArgs {
            val __job : Job?
            if (savedStateHandle.contains("job")) {
                if (Parcelable::class.java.isAssignableFrom(Job::class.java) ||
                    Serializable::class.java.isAssignableFrom(Job::class.java)) {
                    // The value is read with the Job? type inferred from the declaration; a null
                    // value is rejected on the next check.
                    __job = savedStateHandle["job"]
                } else {
                    throw UnsupportedOperationException(Job::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__job == null) {
                    throw IllegalArgumentException("Argument \"job\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"job\" is missing and does not have an android:defaultValue")
            }
            val __origin : String?
            if (savedStateHandle.contains("origin")) {
                // As with job, a present key holding null fails separately from a missing key.
                __origin = savedStateHandle["origin"]
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            val __method : String?
            if (savedStateHandle.contains("method")) {
                __method = savedStateHandle["method"]
                if (__method == null) {
                    throw IllegalArgumentException("Argument \"method\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"method\" is missing and does not have an android:defaultValue")
            }
            // All three values have passed their checks, so this call rebuilds the same arguments
            // that toSavedStateHandle stored.
            return ContactInfoFragmentArgs(__job, __origin, __method)
        }
    }
}
