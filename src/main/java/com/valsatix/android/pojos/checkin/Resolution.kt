/*
 * Two outcomes; @Parcelize lets the enum itself be put into a Bundle or a fragment result.
 */
package com.valsatix.android.pojos.checkin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the user left a recruiter check-in; Parcelable so it can travel back in a fragment result.
 */
@Parcelize
enum class Resolution : Parcelable {
    COMPLETE,
    SKIP,
}
