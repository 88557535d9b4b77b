/*
 * Has the same SchoolHistory, last and expanded fields as EducationProfileItem, but passes
 * PARSED_EDUCATION as its type.
 */
package com.valsatix.android.features.profile.item

import com.valsatix.android.pojos.SchoolHistory

@Deprecated("Old item which will be replaced with compose ui")
data class ParsedEducationProfileItem(
    val education: SchoolHistory,
    val last: Boolean = false,
    var expanded: Boolean = false
) : ProfileItem(ViewType.PARSED_EDUCATION)
