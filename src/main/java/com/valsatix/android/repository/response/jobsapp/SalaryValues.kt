package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName

/**
 * One choice of the salary filter: the minimum yearly salary it asks for.
 */
data class SalaryValues(
    @SerializedName("min_salary") val minSalary: Int,
)
