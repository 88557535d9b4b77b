/*
 * Two screen modes, parcelable so they can be carried in arguments or saved state.
 */
package com.valsatix.android.features.profile.feature.moreinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@Suppress("SpellCheckingInspection")
enum class MoreInfoViewMode: Parcelable {
  PROFILE,
  CHECKIN
}
