/*
 * Enumerates four filter kinds: date, distance, employment type and salary.
 */
package com.valsatix.android.features.jobcards

enum class FilterType { DATE, DISTANCE, EMPLOYMENT_TYPE, SALARY }
