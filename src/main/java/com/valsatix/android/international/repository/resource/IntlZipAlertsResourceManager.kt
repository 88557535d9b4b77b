/*
 * Creates an email alert for a search and a location by wrapping each string as a multipart
 * request body and posting them through IntlZipAlertsApi. The returned Completable reports only
 * success or error.
 */
package com.valsatix.android.international.repository.resource

import com.valsatix.android.international.common.toMultiPartRequestBody
import com.valsatix.android.international.repository.api.IntlZipAlertsApi

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntlZipAlertsResourceManager @Inject constructor(private val api: IntlZipAlertsApi) : IntlZipAlertsResource {
    override fun createAlert(email: String, search: String, location: String): Completable {
        return api.createAlert(
                email.toMultiPartRequestBody(),
                search.toMultiPartRequestBody(),
                location.toMultiPartRequestBody()
        )
    }

}
