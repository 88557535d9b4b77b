/*
 * Has the same JobHistory, last and expanded fields as ExperienceProfileItem, but passes
 * PARSED_EXPERIENCE as its type.
 */
package com.valsatix.android.features.profile.item

import com.valsatix.android.pojos.JobHistory

@Deprecated("Old item which will be replaced with compose ui")
data class ParsedExperienceProfileItem(
    val experience: JobHistory,
    val last: Boolean = false,
    var expanded: Boolean = false
) : ProfileItem(ViewType.PARSED_EXPERIENCE)
