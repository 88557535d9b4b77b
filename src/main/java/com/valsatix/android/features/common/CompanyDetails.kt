/*
 * Navigation event that carries a Job, with data class equality and copy.
 */
package com.valsatix.android.features.common

import com.valsatix.android.pojos.Job

data class CompanyDetails(val job: Job) : NavigationEvent()
