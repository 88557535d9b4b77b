/*
 * Builds the navigation action from the skills recruiter check-in bottom sheet to the skills
 * screen. The outer constructor is private, so the companion factory is the only way to get one.
 * The factory wraps mode, isPartOfProfileBuilderFlow and an optional checkInResolutionToken in a
 * private NavDirections, whose arguments getter packs them into a fresh Bundle on every read.
 */
package com.valsatix.android.features.checkin.ui.skills

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.profile.ProfileViewMode
import java.io.Serializable

class SkillsRecruiterCheckInBottomSheetFragmentDirections private constructor() {
    private data class ActionSkillsRecruiterCheckInBottomSheetFragmentToSkillsFragment(
        val mode: ProfileViewMode,
        val isPartOfProfileBuilderFlow: Boolean,
        val checkInResolutionToken: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_skillsRecruiterCheckInBottomSheetFragment_to_skillsFragment

        override val arguments: Bundle
            get() {
                val __result = Bundle()
                // The branch depends on the declared class, not on the value, so every call takes
                // the same one; a Java enum is Serializable and would take the second branch.
                if (Parcelable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    __result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProfileViewMode::class.java)) {
                    __result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(ProfileViewMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                __result.putBoolean("isPartOfProfileBuilderFlow", this.isPartOfProfileBuilderFlow)
                // A null token is still written, so the key is always present in the Bundle.
                __result.putString("checkInResolutionToken", this.checkInResolutionToken)
                return __result
            }
    }

    companion object {
        fun actionSkillsRecruiterCheckInBottomSheetFragmentToSkillsFragment(
            mode: ProfileViewMode,
            isPartOfProfileBuilderFlow: Boolean,
            checkInResolutionToken: String? = null
        ): NavDirections =
            ActionSkillsRecruiterCheckInBottomSheetFragmentToSkillsFragment(mode, isPartOfProfileBuilderFlow,
                    checkInResolutionToken)
    }
}
