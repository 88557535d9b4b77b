/*
 * Turns a profile's job histories into experience list items and sets up the add-experience
 * action. addAction and map each read jobHistories on their own: addAction attaches a prompt
 * description only when the list is null or empty, while map builds, for each entry in order, a
 * position, employer, date range and optional description.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel

internal object ProfileExperienceUtil {
    fun addAction(
        profile: Profile?
    ): ProfileItem =
        ProfileItem.Action.AddExperience(
            description = if (profile?.jobHistories.isNullOrEmpty()) {
                StringWrapper.Resource(R.string.profile_add_experience_description)
            } else {
                null
            },
            actionText = StringWrapper.Resource(R.string.profile_add_experience_new)
        )

    fun map(profile: Profile?): Array<ProfileItem> =
        profile?.let { profileItem ->
            profileItem.jobHistories?.takeIf { it.isNotEmpty() }?.mapIndexed { index, history: JobHistory ->
                ProfileItem.Experience(
                    index = index,
                    name = StringWrapper.Plain(history.position ?: ""),
                    company = StringWrapper.Plain(history.employer ?: ""),
                    period = StringWrapper.Plain("${
                        YearMonthModel.parse(history.startDate)?.clientFormat()} " +
                            "- ${YearMonthModel.parse(history.endDate)?.clientFormat(history.current)}"
                    ),
                    description = history.description
                        .takeUnless { description -> description.isNullOrEmpty() }
                        ?.let { StringWrapper.Plain(it) }
                )
            }?.toTypedArray()
        } ?: emptyArray()
}
