/*
 * Represents the review screen as exactly one of four alternatives: a loading flag, an optional
 * error message, a save-enabled flag, or profile items.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review

import com.valsatix.android.features.profile.item.ProfileItem

sealed class ProfileReviewState {
    data class Loading(val loading: Boolean = false) : ProfileReviewState()
    data class Error(val message: String? = null) : ProfileReviewState()
    data class Saving(val enabled: Boolean = true) : ProfileReviewState()
    data class Data(val items: List<ProfileItem>) : ProfileReviewState()
}
