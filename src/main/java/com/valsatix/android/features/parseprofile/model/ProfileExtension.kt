/*
 * Helpers that count only school and job entries not marked skipped, plus a generic changed-value
 * check.
 */
package com.valsatix.android.features.parseprofile.model

import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory
import kotlin.reflect.KProperty1

fun Profile.selectedJobs(): List<JobHistory> = jobHistories.filterNot { it.skipped }

fun Profile.selectedSchools(): List<SchoolHistory> = schoolHistories.filterNot { it.skipped }

/**
 * True only when both lists have no unskipped entry.
 */
fun Profile.empty() = selectedSchools().isEmpty() && selectedJobs().isEmpty()

/**
 * True when either list has none, so every empty profile is also missing.
 */
fun Profile.missing() = selectedSchools().isEmpty() || selectedJobs().isEmpty()

/**
 * Uses !=, so equals decides, and null against null counts as unchanged.
 */
fun <T> T.propertyChanged(property: KProperty1<T, Any?>, value: Any?) = property.get(this) != value
