/*
 * Produces the executive-summary section of the profile list. add returns a lone add action when
 * the summary is null, and edit returns the summary item when it is non-null, so exactly one of
 * them is non-empty for each profile.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileExecutiveSummaryUtil {
    fun add(profile: Profile?): Array<ProfileItem> =
        profile?.executiveSummary
            ?.let { emptyArray() }
            ?:arrayOf(
                ProfileItem.Action.AddExecutiveSummary(
                    StringWrapper.Resource(R.string.profile_executive_summary_add)
                )
            )

    fun edit(profile: Profile?): Array<ProfileItem> =
        profile?.executiveSummary
            ?.let { summaryText ->
                arrayOf(
                    ProfileItem.ExecutiveSummary(
                        StringWrapper.Plain(summaryText)
                    )
                )
            } ?: emptyArray()
}
