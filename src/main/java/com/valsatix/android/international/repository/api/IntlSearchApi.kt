/*
 * Retrofit interface for a paged job search that returns an Observable of partner search results.
 */
package com.valsatix.android.international.repository.api

import com.valsatix.model.partnersearch.PartnerSearchResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface IntlSearchApi {

    /**
     * Retrofit drops each null filter from the query string. Only apiKey, page and jobsPerPage
     * (default 50) are always sent.
     */
    @GET("jobs/v1")
    fun search(
        @Query("api_key") apiKey: String,
        @Query("page") page: Int,
        @Query("search") keyword: String? = null,
        @Query("location") location: String? = null,
        @Query("radius_miles") radius: Int? = null,
        @Query("days_ago") days: Int? = null,
        @Query("refine_by_salary") minSalary: Int? = null,
        @Query("jobs_per_page") jobsPerPage: Int = 50
    ): Observable<PartnerSearchResponse>
}
