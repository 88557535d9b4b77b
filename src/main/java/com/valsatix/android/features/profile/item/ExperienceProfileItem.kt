/*
 * Profile entry of type EXPERIENCE that wraps one JobHistory, with last and expanded both
 * defaulting to false.
 */
package com.valsatix.android.features.profile.item

import com.valsatix.android.pojos.JobHistory

@Deprecated("Old item which will be replaced with compose ui")
data class ExperienceProfileItem(
    val experience: JobHistory,
    val last: Boolean = false,
    var expanded: Boolean = false
) : ProfileItem(ViewType.EXPERIENCE)
