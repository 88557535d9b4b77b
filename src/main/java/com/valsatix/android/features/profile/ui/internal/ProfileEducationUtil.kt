/*
 * Turns a profile's school histories into education list items and sets up the add-education
 * action. addAction and map each read schoolHistories on their own: addAction attaches a prompt
 * description only when the list is null or empty, while map builds a degree line, school, date
 * range and optional description for each entry, indexed by list position.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel

internal object ProfileEducationUtil {
    fun addAction(
        profile: Profile?
    ): ProfileItem =
        ProfileItem.Action.AddEducation(
            description = if (profile?.schoolHistories.isNullOrEmpty()) {
                StringWrapper.Resource(R.string.profile_add_education_description)
            } else {
                null
            },
            actionText = StringWrapper.Resource(R.string.profile_add_education)
        )

    fun map(profile: Profile?): Array<ProfileItem> =
        profile?.schoolHistories?.mapIndexed { index, history: SchoolHistory ->
            ProfileItem.Education(
                index = index,
                degree = StringWrapper.Plain(
                    "${history.name?.let { "$it${history.major?.let { " - $it" } ?: ""}" }
                        ?: history.major ?: ""}"
                ),
                school = StringWrapper.Plain(history.school ?: ""),
                period = StringWrapper.Plain("${
                    YearMonthModel.parse(
                        history.startDate
                    )?.clientFormat()
                } " +
                        "- ${
                            YearMonthModel.parse(
                                history.endDate
                            )?.clientFormat(current = history.current)
                        }"
                ),
                description = history.description
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { StringWrapper.Plain(it) }
            )
        }?.toTypedArray() ?: emptyArray()
}
