package com.valsatix.android.pojos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The job an interview reminder is about.
 */
@Parcelize
data class ReminderJob(
    val name: String?,
    val company: String?,
    val jobListingKey: String?,
) : Parcelable
