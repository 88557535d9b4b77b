/*
 * Builds the profile screen's "more information" section as a single item holding five fields in
 * fixed order: desired salary, experience, education, industry and veteran status. Each field is
 * answered when its profile value is non-null; otherwise it shows the shared not-answered string.
 * Values that need localized arrays or formatting are wrapped in callbacks that receive a context,
 * so they resolve only when the text is rendered. A null profile yields all five fields
 * unanswered.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.mapOf
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.veteranIndex
import com.valsatix.android.utils.CurrencyFormatter

/**
 * Utility for mapping profile "more information" fields into [ProfileItem.MoreInformation] UI
 * models, preserving unanswered states, label/value formatting, and help text.
 */
internal object ProfileMoreInformationUtil {
    /**
     * Always returns a one-element list; only the salary and veteran status fields carry an info
     * text.
     */
    fun map(profile: Profile?): List<ProfileItem> = listOf(
        ProfileItem.MoreInformation(
            listOf(
                ProfileItem.MoreInformation.Field(
                    title = StringWrapper.Resource(R.string.profile_more_info_desired_salary_title),
                    value = if (profile?.desiredSalary != null) {
                        // The lambda cannot rely on the earlier null check, so it reads the salary
                        // again with null-safe calls and ends in an empty string.
                        StringWrapper.Callback { context ->
                            val salary = profile?.desiredSalary
                            // The resolver is built from the salary enum array and the salary
                            // label array and is looked up by the raw salary value.
                            val salaryResolver = context.mapOf(R.array.profile_salary_enum, R.array.profile_salary)
                            // A salary with a resolver entry shows that label. Otherwise it is
                            // formatted with CurrencyFormatter and inserted into the per-year
                            // string. The empty string is reached only if the salary is null when
                            // the callback runs.
                            salary
                                ?.let { salaryResolver[salary] }
                                ?: salary?.let { context.getString(R.string.profile_more_info_desired_salary_per_year, CurrencyFormatter.format(salary)) }
                                ?: ""
                        }
                    } else {
                        StringWrapper.Resource(R.string.profile_not_answered)
                    },
                    info = StringWrapper.Resource(R.string.profile_more_info_desired_salary_info),
                    answered = profile?.desiredSalary != null
                ),
                ProfileItem.MoreInformation.Field(
                    title = StringWrapper.Resource(R.string.profile_more_info_experience_title),
                    value = if (profile?.experience != null) {
                        // Experience has no formatted fallback, unlike salary: a null lookup
                        // result becomes an empty string.
                        StringWrapper.Callback { context ->
                            profile?.experience?.let {
                                context.mapOf(R.array.profile_experience_enum, R.array.profile_experience)[it]
                            } ?: ""
                        }
                    } else {
                        StringWrapper.Resource(R.string.profile_not_answered)
                    },
                    answered = profile?.experience != null
                ),
                ProfileItem.MoreInformation.Field(
                    title = StringWrapper.Resource(R.string.profile_more_info_education_title),
                    value = if (profile?.education != null) {
                        // Education follows the same lookup pattern as experience, with its own
                        // pair of arrays.
                        StringWrapper.Callback { context ->
                            profile?.education?.let {
                                context.mapOf(R.array.profile_education_enum, R.array.profile_education)[it]
                            } ?: ""
                        }
                    } else {
                        StringWrapper.Resource(R.string.profile_not_answered)
                    },
                    answered = profile?.education != null
                ),
                ProfileItem.MoreInformation.Field(
                    title = StringWrapper.Resource(R.string.profile_more_info_industry_title),
                    value = profile?.industry
                        ?.let { StringWrapper.Plain(it) }
                        ?: StringWrapper.Resource(R.string.profile_not_answered),
                    answered = profile?.industry != null
                ),
                ProfileItem.MoreInformation.Field(
                    title = StringWrapper.Resource(R.string.profile_more_info_veteran_status_title),
                    value = if (profile?.isVeteran != null) {
                        // Veteran status reads a plain string array and picks an entry by the
                        // index that veteranIndex derives from the nullable flag.
                        StringWrapper.Callback { context ->
                            val veteranStatus = context.resources.getStringArray(R.array.profile_veteran_status)
                            // getOrNull turns an index outside the array into an empty string
                            // instead of throwing.
                            veteranStatus.getOrNull(veteranIndex(profile?.isVeteran)) ?: ""
                        }
                    } else {
                        StringWrapper.Resource(R.string.profile_not_answered)
                    },
                    info = StringWrapper.Resource(R.string.profile_more_info_veteran_status_info),
                    answered = profile?.isVeteran != null,
                ),
            )
        )
    )
}
