/*
 * View operations the presenter drives. askQuestion fills the card in place and switchQuestion
 * replaces it with a flip animation. The rest cover card visibility, opening the store and toasts.
 */
package com.valsatix.android.features.rateapp

import android.view.View
import androidx.annotation.StringRes

interface RateAppUi {
    fun askQuestion(
        question: Question,
        onPositiveClick: View.OnClickListener,
        onNegativeClick: View.OnClickListener
    )

    fun showRateAppCard(show: Boolean)
    fun switchQuestion(
        question: Question,
        onPositiveClick: View.OnClickListener,
        onNegativeClick: View.OnClickListener
    )
    fun openAppStore()
    fun showToast(@StringRes message: Int)
}
