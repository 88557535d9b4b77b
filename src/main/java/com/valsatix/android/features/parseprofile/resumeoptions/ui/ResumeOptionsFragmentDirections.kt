/*
 * Builds the navigation actions that leave the resume options screen: to experience or education
 * editing, to parsing in progress, and to profile review. Each companion factory returns a
 * NavDirections whose actionId names the navigation action. Its arguments Bundle is assembled anew
 * on every read. How each argument type is stored is chosen by reflection at runtime, with
 * Parcelable checked before Serializable.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Job
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point. The action
 * classes are private too, so callers see only NavDirections.
 */
class ResumeOptionsFragmentDirections private constructor() {
    /**
     * Both mode and editIndex are always written. editIndex defaults to 0 when the caller omits
     * it.
     */
    private data class ActionResumeOptionsFragmentToExperienceFragment(
        private val mode: ProfileViewMode,
        private val editIndex: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_resumeOptionsFragment_to_experienceFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putInt("editIndex", this.editIndex)
            // An enum ProfileViewMode would take the Serializable branch, because every Java enum
            // implements Serializable.
            if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                // This throws only when arguments is read, typically while navigating, not when
                // the direction object is created.
                throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Matches the experience action field for field and differs only in the action id it targets.
     */
    private data class ActionResumeOptionsFragmentToEducationFragment(
        private val mode: ProfileViewMode,
        private val editIndex: Int = 0
    ) : NavDirections {
        override val actionId: Int = R.id.action_resumeOptionsFragment_to_educationFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putInt("editIndex", this.editIndex)
            if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Unlike the mode actions, a Job implementing neither interface does not throw. It is left
     * out, and the destination then finds no job key.
     */
    private data class ActionResumeOptionsFragmentToParsingInProgressFragment(
        private val job: Job? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_resumeOptionsFragment_to_parsingInProgressFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Job::class.java)) {
                // A null job is still stored under the "job" key, so containsKey("job") is true at
                // the destination.
                result.putParcelable("job", this.job)
            } else if (Serializable::class.java.isAssignableFrom(Job::class.java)) {
                result.putSerializable("job", this.job as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionResumeOptionsFragmentToExperienceFragment(mode: ProfileViewMode, editIndex: Int = 0): NavDirections = ActionResumeOptionsFragmentToExperienceFragment(mode, editIndex)

        fun actionResumeOptionsFragmentToEducationFragment(mode: ProfileViewMode, editIndex: Int = 0): NavDirections = ActionResumeOptionsFragmentToEducationFragment(mode, editIndex)

        fun actionResumeOptionsFragmentToParsingInProgressFragment(job: Job? = null): NavDirections = ActionResumeOptionsFragmentToParsingInProgressFragment(job)

        /**
         * The profile review action takes no arguments, so ActionOnlyNavDirections supplies only
         * the id and an empty Bundle.
         */
        fun actionResumeOptionsFragmentToProfileReviewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_resumeOptionsFragment_to_profileReviewFragment)
    }
}
