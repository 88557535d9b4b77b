/*
 * Navigation event that bundles a Job, origin and method. Profile info defaults to null and
 * resolveToken to empty.
 */
package com.valsatix.android.features.common

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.checkin.profileInfo.ProfileInfo

data class OpenContactInfo(
    val job: Job,
    val origin: String,
    val method: String,
    val profileInfo: ProfileInfo? = null,
    val resolveToken: String = ""
) : NavigationEvent()
