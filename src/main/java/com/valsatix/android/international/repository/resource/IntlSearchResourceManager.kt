/*
 * Runs a paged partner search through IntlSearchApi. It passes the keyword, the location and the
 * query forms of distance and date, together with a key read from string resources.
 */
package com.valsatix.android.international.repository.resource

import android.app.Application

import com.valsatix.android.R
import com.valsatix.android.international.repository.api.IntlSearchApi
import com.valsatix.model.partnersearch.PartnerSearchParams
import com.valsatix.model.partnersearch.PartnerSearchResponse

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntlSearchResourceManager @Inject constructor(
        private val app: Application,
        private val api: IntlSearchApi) : IntlSearchResource {
    override fun search(page: Int, searchParams: PartnerSearchParams): Observable<PartnerSearchResponse> {
        // The key is looked up again on each search and sent as the first argument.
        val key = app.getString(R.string.intl_zipsearch_key)
        return api.search(key, page, searchParams.keyword, searchParams.location, searchParams.distance.queryValue,
                searchParams.date.queryValue)
    }

}
