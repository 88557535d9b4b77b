/*
 * Builds the profile items shown when reviewing a parsed profile. Education and experience entries
 * come from the profile mapping utilities. Only items of the matching type are kept, and entries
 * whose position is in the caller's skipped set are dropped. An empty result becomes a single
 * add-action card, and skills always become exactly one item.
 */
package com.valsatix.android.features.parseprofile.review

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.features.profile.ui.internal.ProfileEducationUtil
import com.valsatix.android.features.profile.ui.internal.ProfileExperienceUtil
import com.valsatix.android.pojos.Profile

internal object ParseToProfileReviewUtil {

    fun education(profile: Profile, skippedEducation: Set<Int>): List<ProfileItem> =
        ProfileEducationUtil
            .map(profile)
            .filterIsInstance<ProfileItem.Education>()
            .filterIndexed { index, _ -> index !in skippedEducation }
            .ifEmpty {
                // This card is shown whenever nothing is left, including when every entry is
                // skipped. For example, two entries with skipped {0, 1} yield only this card.
                listOf(
                    ProfileItem.Action.AddEducation(
                        title = StringWrapper.Resource(R.string.profile_missing_education_card_content),
                        description = StringWrapper.Plain(""),
                        actionText = StringWrapper.Resource(R.string.profile_missing_education_card_action),
                    )
                )
            }

    fun experiences(profile: Profile, skippedExperiences: Set<Int>): List<ProfileItem> =
        ProfileExperienceUtil
            .map(profile)
            .filterIsInstance<ProfileItem.Experience>()
            .filterIndexed { index, _ -> index !in skippedExperiences }
            .ifEmpty {
                listOf(
                    ProfileItem.Action.AddExperience(
                        title = StringWrapper.Resource(R.string.profile_missing_experience_card_content),
                        description = StringWrapper.Plain(""),
                        actionText = StringWrapper.Resource(R.string.profile_missing_experience_card_action),
                    )
                )
            }

    /**
     * Returns one item rather than a list: the add-skills action when the profile has no skills,
     * otherwise every skill name.
     */
    fun skills(profile: Profile): ProfileItem =
        if (profile.skills.isEmpty()) {
            ProfileItem.Action.AddSkills(
                actionText = StringWrapper.Resource(R.string.profile_add_skills),
            )
        } else {
            ProfileItem.Skills(
                items = profile.skills.map { it.name ?: "" },
            )
        }
}
