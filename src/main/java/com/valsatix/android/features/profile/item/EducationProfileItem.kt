/*
 * Profile entry of type EDUCATION that wraps one SchoolHistory, with last and expanded both
 * defaulting to false.
 */
package com.valsatix.android.features.profile.item

import com.valsatix.android.pojos.SchoolHistory

@Deprecated("Old item which will be replaced with compose ui")
data class EducationProfileItem(
    val education: SchoolHistory,
    val last: Boolean = false,
    var expanded: Boolean = false
) : ProfileItem(ViewType.EDUCATION)
