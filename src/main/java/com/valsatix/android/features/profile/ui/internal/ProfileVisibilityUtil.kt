package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

/**
 * Utility for mapping the profile visibility toggle into a UI item.
 */
internal object ProfileVisibilityUtil {
    /**
     * A null profile or unset flag shows the toggle as off.
     */
    fun map(profile: Profile?): List<ProfileItem> = listOf(
        ProfileItem.ProfileVisibility(profile?.resumeSearchable ?: false)
    )
}
