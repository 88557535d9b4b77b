@file:JvmName("JobCardsDataKt")

package com.valsatix.android.pojos.jobcards

/**
 * True when no section holds a card.
 */
val JobCardsData.empty: Boolean
    get() = sectionModels.all { it.jobCards.isEmpty() }
