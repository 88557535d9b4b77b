/*
 * Holds the arguments for the contact info screen and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. The two write methods and the two read methods must
 * use the same keys, or a round trip loses values. For Job and ProfileInfo, each direction checks
 * at runtime whether the class implements Parcelable or Serializable and picks the matching
 * storage. A key that is missing on read falls back to the constructor default: null, false, or an
 * empty resolveToken.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo
import java.io.Serializable

/**
 * Every field has a default, so a caller can supply only some of them. Equality covers all six
 * fields.
 */
@StabilityInferred(parameters = 0)
data class ContactInfoFragmentArgs(
    val job: Job? = null,
    val origin: String? = null,
    val method: String? = null,
    val fromProfile: Boolean = false,
    val resolveToken: String = "",
    val fullNameCheckinProfileInfo: ProfileInfo? = null
) : NavArgs {
    /**
     * Every field is written, including nulls and defaults, so each key is present afterwards.
     * fromBundle then takes the stored value rather than the fallback.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so a null job is still written under
        // "job". Parcelable is tested first, so a class that implements both interfaces is stored
        // as Parcelable. If Job implements neither interface, the key is skipped, and fromBundle
        // later returns null without throwing.
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result.putParcelable("job", this.job as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result.putSerializable("job", this.job as Serializable?)
        }

        result.putString("origin", this.origin)
        result.putString("method", this.method)
        result.putBoolean("fromProfile", this.fromProfile)
        // resolveToken is non-null, so an empty string is stored as "" rather than as null.
        result.putString("resolveToken", this.resolveToken)
        // Uses the same class-level Parcelable-then-Serializable choice as for job.
        if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result.putParcelable(
                "fullNameCheckinProfileInfo",
                this.fullNameCheckinProfileInfo as Parcelable?,
            )
        } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result.putSerializable(
                "fullNameCheckinProfileInfo",
                this.fullNameCheckinProfileInfo as Serializable?,
            )
        }

        return result
    }

    /**
     * Mirrors toBundle with the same keys through SavedStateHandle's set operator. The same
     * Parcelable-first rule applies to Job and ProfileInfo.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
            result["job"] = this.job as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
            result["job"] = this.job as Serializable?
        }

        result["origin"] = this.origin
        result["method"] = this.method
        result["fromProfile"] = this.fromProfile
        result["resolveToken"] = this.resolveToken
        if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result["fullNameCheckinProfileInfo"] = this.fullNameCheckinProfileInfo as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
            result["fullNameCheckinProfileInfo"] = this.fullNameCheckinProfileInfo as Serializable?
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactInfoFragmentArgs {
            val __job: Job?
            bundle.classLoader = ContactInfoFragmentArgs::class.java.classLoader
            if (bundle.containsKey("job")) {
                if (!Parcelable::class.java.isAssignableFrom(Job::class.java) && !Serializable::class.java.isAssignableFrom(
                        Job::class.java
                    )
                ) {
                    // Reached only when "job" is present and Job implements neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(Job::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The raw value is cast to Job?, so anything else stored under "job" fails with a
                // ClassCastException.
                __job = bundle.get("job") as Job?
            } else {
                __job = null
            }
            val __origin: String? = if (bundle.containsKey("origin")) {
                bundle.getString("origin")
            } else {
                null
            }
            val __method: String? = if (bundle.containsKey("method")) {
                bundle.getString("method")
            } else {
                null
            }
            // An absent key yields false, matching the constructor default.
            val __fromProfile =
                if (bundle.containsKey("fromProfile")) bundle.getBoolean("fromProfile") else false
            // A present key with a null value throws. For example, "resolveToken" mapped to null
            // raises IllegalArgumentException, while an absent key gives "".
            val __resolveToken: String = if (bundle.containsKey("resolveToken")) {
                bundle.getString("resolveToken") ?: throw IllegalArgumentException("Argument \"resolveToken\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val __fullNameCheckinProfileInfo: ProfileInfo?
            if (bundle.containsKey("fullNameCheckinProfileInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProfileInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same unchecked cast as for job, here for ProfileInfo.
                __fullNameCheckinProfileInfo = bundle.get("fullNameCheckinProfileInfo") as ProfileInfo?
            } else {
                __fullNameCheckinProfileInfo = null
            }
            // Arguments are positional, so their order must follow the constructor's declaration
            // order.
            return ContactInfoFragmentArgs(__job, __origin, __method, __fromProfile, __resolveToken, __fullNameCheckinProfileInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactInfoFragmentArgs {
            val __job: Job?
            if (savedStateHandle.contains("job")) {
                if (!Parcelable::class.java.isAssignableFrom(Job::class.java) && !Serializable::class.java.isAssignableFrom(
                        Job::class.java
                    )
                ) {
                    throw UnsupportedOperationException(Job::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The typed get infers Job? from the declared local.
                __job = savedStateHandle["job"]
            } else {
                __job = null
            }
            val __origin: String? = if (savedStateHandle.contains("origin")) {
                savedStateHandle["origin"]
            } else {
                null
            }
            val __method: String? = if (savedStateHandle.contains("method")) {
                savedStateHandle["method"]
            } else {
                null
            }
            // Declared as Boolean? because the handle can hold null. A present null is rejected,
            // since the field is a primitive boolean.
            val __fromProfile: Boolean?
            if (savedStateHandle.contains("fromProfile")) {
                __fromProfile = savedStateHandle["fromProfile"]
                if (__fromProfile == null) {
                    throw IllegalArgumentException("Argument \"fromProfile\" of type boolean does not support null values")
                }
            } else {
                __fromProfile = false
            }
            val __resolveToken: String?
            if (savedStateHandle.contains("resolveToken")) {
                // As in fromBundle, a present null throws, while an absent key defaults to "".
                __resolveToken = savedStateHandle["resolveToken"]
                if (__resolveToken == null) {
                    throw IllegalArgumentException("Argument \"resolveToken\" is marked as non-null but was passed a null value")
                }
            } else {
                __resolveToken = ""
            }
            val __fullNameCheckinProfileInfo: ProfileInfo?
            if (savedStateHandle.contains("fullNameCheckinProfileInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProfileInfo::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __fullNameCheckinProfileInfo = savedStateHandle["fullNameCheckinProfileInfo"]
            } else {
                __fullNameCheckinProfileInfo = null
            }
            // Positional order must match the constructor, as in fromBundle.
            return ContactInfoFragmentArgs(__job, __origin, __method, __fromProfile, __resolveToken, __fullNameCheckinProfileInfo)
        }
    }
}
