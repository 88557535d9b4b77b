/*
 * Retrofit service for the job search. It sends a form-encoded POST, and Gson maps the reply into
 * SearchResponse. SearchRepository.fetch fills the fields from SearchParams.
 */
package com.valsatix.android.features.search

import com.google.gson.annotations.SerializedName
import com.valsatix.android.repository.response.jobsapp.JobsResponseSection
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The job search of the jobs backend: the listings matching a keyword and a location, narrowed by
 * the filters, a page at a time (continue_from is a section's token). Null fields are left out.
 */
interface SearchApi {

    /**
     * Because the function is suspending, Retrofit runs the call itself and throws on network or
     * HTTP failure; the repository catches these with runCatching.
     */
    @FormUrlEncoded
    @POST("jobs/search")
    suspend fun search(
        @Field("keyword") keyword: String,
        @Field("location") location: String?,
        @Field("days_ago") daysAgo: Int?,
        @Field("radius") radius: Int?,
        @Field("min_salary") minSalary: Int?,
        @Field("employment_type") employmentType: String?,
        @Field("continue_from") continueFrom: String? = null,
    ): SearchResponse
}

/**
 * Every parameter has a default, so Kotlin gives the class a no-argument constructor, and a reply
 * without sections decodes to an empty list.
 */
data class SearchResponse(
    @SerializedName("sections") val sections: List<JobsResponseSection> = emptyList(),
)
