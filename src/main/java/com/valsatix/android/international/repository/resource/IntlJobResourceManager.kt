/*
 * Turns job applications and job-detail lookups into IntlJobApi calls. apply encodes the résumé
 * bytes as Base64 text before sending, and getJobDetails unwraps the detail object from its
 * response wrapper.
 */
package com.valsatix.android.international.repository.resource

import android.util.Base64

import com.valsatix.android.international.model.IntlJobDetails
import com.valsatix.android.international.model.IntlJobDetailsResponse
import com.valsatix.android.international.repository.api.IntlJobApi

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntlJobResourceManager
@Inject constructor(
    private val api: IntlJobApi,
) : IntlJobResource {

    override fun apply(
        jobId: String,
        firstName: String,
        lastName: String,
        email: String,
        resume: ByteArray,
        optionalField1: String?,
        optionalField2: String?
    ): Completable {
        // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the text sent
        // carries line breaks.
        val resumeBase64 = Base64.encodeToString(resume, Base64.DEFAULT)
        // The API takes email before the names, unlike the order of this method's parameters.
        return api.apply(jobId, email, firstName, lastName, resumeBase64, optionalField1,
            optionalField2)
    }

    override fun getJobDetails(id: String): Single<IntlJobDetails> {
        return api.getJobDetails(id).map { it.extractJobDetails() }
    }

    private fun IntlJobDetailsResponse.extractJobDetails(): IntlJobDetails {
        return jobDetails
    }

}
