/*
 * Describes one selectable workplace option: location type, title and description string
 * resources, click callback and selected flag.
 */
package com.valsatix.android.features.onboarding.workplacetype

import androidx.annotation.StringRes
import com.valsatix.android.pojos.onboarding.LocationType

data class WorkplaceType(
    val locationType: LocationType = LocationType.IN_PERSON,
    val onClick: () -> Unit = {},
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val selected: Boolean = false,
)
