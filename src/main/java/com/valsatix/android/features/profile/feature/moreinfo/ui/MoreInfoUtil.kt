/*
 * Builds the list of profile fields that the more-info screen offers for a Profile in a given view
 * mode. Each private builder pairs a label with a key array and a value array, and takes the
 * profile's current answer as the selection. The fields method chooses builders by mode: PROFILE
 * gets five fields and CHECKIN gets only desired salary. A null profile yields an empty list.
 */
package com.valsatix.android.features.profile.feature.moreinfo.ui

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringArrayWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoType
import com.valsatix.android.features.profile.feature.moreinfo.MoreInfoViewMode
import com.valsatix.android.pojos.Profile

object MoreInfoUtil {
    private fun educationField(profile: Profile): MoreInfoField =
        MoreInfoField(
            label = StringWrapper.Resource(R.string.profile_more_info_education_title),
            keys = StringArrayWrapper.Resource(R.array.profile_education_enum),
            values = StringArrayWrapper.Resource(R.array.profile_education),
            selection = profile.education,
            type = MoreInfoType.EDUCATION,
        )

    private fun experienceField(profile: Profile) =
        MoreInfoField(
            label = StringWrapper.Resource(R.string.profile_more_info_experience_title),
            keys = StringArrayWrapper.Resource(R.array.profile_experience_enum),
            values = StringArrayWrapper.Resource(R.array.profile_experience),
            selection = profile.experience,
            type = MoreInfoType.EXPERIENCE,
        )

    /**
     * Industry passes the same array as both keys and values, unlike the other fields, which pair
     * an _enum key array with a separate display array.
     */
    private fun industryField(profile: Profile) =
        MoreInfoField(
            label = StringWrapper.Resource(R.string.profile_more_info_industry_title),
            keys = StringArrayWrapper.Resource(R.array.profile_industry),
            values = StringArrayWrapper.Resource(R.array.profile_industry),
            selection = profile.industry,
            type = MoreInfoType.INDUSTRY,
        )

    /**
     * This is the only builder that takes the mode, and the mode is used only to pick the label:
     * CHECKIN gets its own title string.
     */
    private fun desiredSalaryField(
        profile: Profile,
        mode: MoreInfoViewMode,
    ) = MoreInfoField(
        label =
            StringWrapper.Resource(
                when (mode) {
                    MoreInfoViewMode.CHECKIN -> R.string.profile_more_info_desired_salary_title_checkin
                    MoreInfoViewMode.PROFILE -> R.string.profile_more_info_desired_salary_title
                },
            ),
        keys = StringArrayWrapper.Resource(R.array.profile_salary_enum),
        values = StringArrayWrapper.Resource(R.array.profile_salary),
        selection = profile.desiredSalary,
        type = MoreInfoType.DESIRED_SALARY,
    )

    /**
     * isVeteran is a nullable value that becomes a string, so true gives "true", false gives
     * "false", and an unset value stays null.
     */
    private fun veteranStatusField(profile: Profile) =
        MoreInfoField(
            label = StringWrapper.Resource(R.string.profile_more_info_veteran_status_title),
            keys = StringArrayWrapper.Resource(R.array.profile_veteran_status_enum),
            values = StringArrayWrapper.Resource(R.array.profile_veteran_status),
            selection = profile.isVeteran?.toString(),
            type = MoreInfoType.VETERAN_STATUS,
        )

    /**
     * A null profile skips the when, and orEmpty turns the null result into an empty list instead
     * of throwing.
     */
    fun fields(
        profile: Profile?,
        mode: MoreInfoViewMode,
    ): List<MoreInfoField> = profile?.let {
        when (mode) {
            MoreInfoViewMode.PROFILE -> {
                // In PROFILE mode the list starts with desired salary, followed by experience,
                // education, industry and veteran status.
                listOf(
                    desiredSalaryField(it, mode),
                    experienceField(it),
                    educationField(it),
                    industryField(it),
                    veteranStatusField(it),
                )
            }
            // In CHECKIN mode the list holds only desired salary, built with the CHECKIN label.
            MoreInfoViewMode.CHECKIN -> {
                listOf(desiredSalaryField(it, mode))
            }
        }
    }.orEmpty()
}
