/*
 * Provides checks that tell whether a job or school entry has been touched at all and whether it
 * is complete, plus a list helper that swaps out the final element.
 */
package com.valsatix.android.features.resumebuilder.presenter

import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.SchoolHistory

fun JobHistory.hasChanges() =
        !employer.isNullOrBlank() || !position.isNullOrBlank() ||
                !startDate.isNullOrBlank() || !endDate.isNullOrBlank()

/**
 * An empty end date is accepted only when the job is marked current.
 */
fun JobHistory.isValid() =
        !employer.isNullOrBlank() &&
                !position.isNullOrBlank() && !startDate.isNullOrBlank() &&
                (!endDate.isNullOrBlank() || current)

/**
 * On an empty list it returns a one-element list instead of replacing anything.
 */
fun <T> List<T>.replaceLast(o: T) =
        if (isNotEmpty()) dropLast(1) + o else listOf(o)

fun SchoolHistory.hasChanges() =
        !name.isNullOrBlank() || !school.isNullOrBlank() ||
                !major.isNullOrBlank() || !startDate.isNullOrBlank() || !endDate.isNullOrBlank()

fun SchoolHistory.isValid() =
        !name.isNullOrBlank() && !school.isNullOrBlank()
