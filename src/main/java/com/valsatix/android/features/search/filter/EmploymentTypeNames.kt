/*
 * Gives each employment type the fixed English label listed among the filter's options; the
 * unspecified type has no label.
 */
package com.valsatix.android.features.search.filter

import com.valsatix.android.repository.response.jobsapp.EmploymentType

/**
 * The name the employment type filter shows for a chosen type.
 */
val EmploymentType.displayName: String?
    get() = when (this) {
        EmploymentType.FULL_TIME -> "Full time"
        EmploymentType.PART_TIME -> "Part time"
        EmploymentType.OTHER -> "Other"
        EmploymentType.EMPLOYMENT_TYPE_UNSPECIFIED -> null
    }
