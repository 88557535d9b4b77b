package com.valsatix.android.pojos.jobcards

import androidx.annotation.DrawableRes

/**
 * One section of a job list: orthogonal sections scroll sideways as a carousel, the others list
 * their cards down the screen. A token means more cards can be fetched.
 */
data class JobCardsSection(
    val uniqueId: String,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @DrawableRes val imageResId: Int? = null,
    val orthogonal: Boolean = false,
    val jobCards: List<UiJobCard> = emptyList(),
    val token: String? = null,
)
