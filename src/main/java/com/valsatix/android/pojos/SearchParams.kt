package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valsatix.android.features.search.filter.DateSearchFilter
import com.valsatix.android.features.search.filter.DistanceSearchFilter
import com.valsatix.android.repository.response.jobsapp.EmploymentType
import kotlinx.parcelize.Parcelize

/**
 * A job search: what and where, with its filters. The defaults are an unfiltered search of any
 * date at any distance; a null minSalary or employmentType leaves that filter off.
 */
@Parcelize
data class SearchParams(
    @SerializedName("keyword")
    val keyword: String = "",
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("date_search_filter")
    val dateSearchFilter: DateSearchFilter = DateSearchFilter.ANYTIME,
    @SerializedName("distance_search_filter")
    val distanceSearchFilter: DistanceSearchFilter = DistanceSearchFilter.ANY_DISTANCE,
    @SerializedName("min_salary")
    val minSalary: Int? = null,
    @SerializedName("employment_type")
    val employmentType: EmploymentType? = null,
) : Parcelable
