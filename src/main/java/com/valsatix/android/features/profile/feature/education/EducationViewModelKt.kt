@file:JvmName("EducationViewModelKt")

package com.valsatix.android.features.profile.feature.education

import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.pojos.DatePrecision
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.SchoolHistory

// Replaces the school history at the given index and appends the updated entry with year precision dates.
fun Profile.update(index: Int, school: SchoolHistory): Profile =
    copy(
        schoolHistories = schoolHistories.dropAt(index) + school.copy(
            startDatePrecision = DatePrecision.YEAR,
            endDatePrecision = DatePrecision.YEAR,
        )
    )
