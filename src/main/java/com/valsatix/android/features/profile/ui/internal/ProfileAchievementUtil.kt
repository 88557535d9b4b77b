/*
 * Turns a profile's achievements into profile list items in one of two shapes. map builds the item
 * array, and add and edit both call it and branch on whether it is empty: add gives a single small
 * add action when there are no achievements, and edit wraps existing ones between a header and a
 * full-size add action. So for any profile exactly one of the two returns a non-empty array.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileAchievementUtil {
    fun add(profile: Profile?): Array<ProfileItem> =
        map(profile)
            .takeIf { it.isEmpty() }
            ?.let {
                arrayOf(
                    ProfileItem.Action.AddAchievement(
                        actionText = StringWrapper.Resource(R.string.profile_add_achievements),
                        smallVariant = true
                    )
                )
            }
            ?: emptyArray()

    fun edit(profile: Profile?): Array<ProfileItem> =
        map(profile)
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                arrayOf(
                    ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_achievements)),
                    *items,
                    ProfileItem.Action.AddAchievement(
                        actionText = StringWrapper.Resource(R.string.profile_add_achievements),
                        smallVariant = false
                    )
                )
            }
            ?: emptyArray()

    /**
     * A null profile or list gives an empty array, a null name becomes empty text, and each index
     * is the entry's list position.
     */
    fun map(profile: Profile?): Array<ProfileItem> =
        profile?.achievements?.mapIndexed { index, achievement ->
            ProfileItem.Achievement(
                index = index,
                name = StringWrapper.Plain(achievement.name.orEmpty())
            )
        }?.toTypedArray()
            ?: emptyArray()
}
