/*
 * Holds one partner search's inputs as a Parcelable value that can be passed between Android
 * components.
 */
package com.valsatix.model.partnersearch

import android.os.Parcelable
import com.valsatix.model.partnersearch.filters.PartnerSearchDateFilter
import com.valsatix.model.partnersearch.filters.PartnerSearchDistanceFilter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartnerSearchParams(
    val keyword: String? = null,
    val location: String? = null,
    val date: PartnerSearchDateFilter = PartnerSearchDateFilter.ANYTIME,
    val distance: PartnerSearchDistanceFilter = PartnerSearchDistanceFilter.WITHIN_25
) : Parcelable
