/*
 * Retrofit interface for the autocomplete endpoints, where each call returns an RxJava Single that
 * yields one parsed response or an error. Job-search and skill suggestions send the prefix as a
 * query parameter. Location suggestions post it as a form field instead.
 */
package com.valsatix.android.repository.api.jobsapp

import com.valsatix.android.repository.response.LocationAutoCompleteResponse
import com.valsatix.android.repository.response.jobsapp.AutoCompleteJobSearchResponse
import com.valsatix.android.repository.response.jobsapp.SkillsAutoCompleteResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AutoCompleteApi {

    @GET("autocomplete/job-searches")
    fun autoCompleteJobSearches(@Query("prefix") prefix: String): Single<AutoCompleteJobSearchResponse>

    /**
     * Retrofit leaves optional fields out of the form body when they are null, so callers can send
     * only the prefix.
     */
    @FormUrlEncoded
    @POST("autocomplete/location")
    fun autoCompleteLocations(
        @Field("q") prefix: String,
        @Field("limit") limit: Int? = null,
        @Field("latitude") latitude: Float? = null,
        @Field("longitude") longitude: Float? = null
    ): Single<LocationAutoCompleteResponse>

    @GET("autocomplete/skills")
    fun autoCompleteSkills(@Query("prefix") prefix: String): Single<SkillsAutoCompleteResponse>
}
