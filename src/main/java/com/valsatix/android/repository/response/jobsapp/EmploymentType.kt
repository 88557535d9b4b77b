package com.valsatix.android.repository.response.jobsapp

/**
 * The jobs API's employment types are the onboarding ones.
 */
typealias EmploymentType = com.valsatix.android.pojos.onboarding.EmploymentType
