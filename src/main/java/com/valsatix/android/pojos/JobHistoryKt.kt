/*
 * Tells whether a job history has an employer, position or start date filled.
 */
@file:JvmName("JobHistoryKt")

package com.valsatix.android.pojos

fun JobHistory.hasAnyField(): Boolean {
    return !(employer.isNullOrEmpty() && position.isNullOrEmpty() && startDate == null)
}
