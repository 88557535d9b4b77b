package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.YearMonthModel

/**
 * Same pattern as education: the description prompt shows only when job history is null or empty.
 */
internal object ProfileExperienceUtil {
    fun addAction(
        profile: Profile?
    ): ProfileItem =
        ProfileItem.Action.AddExperience(
            descWrapper = if (profile?.jobHistories.isNullOrEmpty()) {
                StringWrapper.Resource(R.string.profile_add_experience_description)
            } else {
                null
            },
            actionText = StringWrapper.Resource(R.string.profile_add_experience_new)
        )

    /**
     * Index follows jobHistories order; a null position or employer becomes an empty string.
     */
    fun map(profile: Profile?): Array<ProfileItem> =
        profile?.let { profileItem ->
            profileItem.jobHistories?.takeIf { it.isNotEmpty() }?.mapIndexed { index, history: JobHistory ->
                ProfileItem.Experience(
                    index = index,
                    headerWrapper = StringWrapper.Plain(history.position ?: ""),
                    companyWrapper = StringWrapper.Plain(history.employer ?: ""),
                    timespanWrapper = StringWrapper.Plain("${
                        YearMonthModel.parse(history.startDate)?.clientFormat()} " +
                            "- ${YearMonthModel.parse(history.endDate)?.clientFormat(history.current)}"
                    ),
                    workWrapper = history.description
                        .takeUnless { description -> description.isNullOrEmpty() }
                        ?.let { StringWrapper.Plain(it) }
                )
            }?.toTypedArray()
        } ?: emptyArray()
}
