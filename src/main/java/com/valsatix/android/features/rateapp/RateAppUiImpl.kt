/*
 * Carries out the rating card UI on a RateAppView hosted by a fragment. Two flip animators loaded
 * from resources target the view's inner card. switchQuestion runs the first half, swaps in the
 * new text and listeners when it ends, then runs the second half and restores the card's
 * elevation. The store is opened through the fragment for a result, so the request code comes back
 * to the fragment.
 */
package com.valsatix.android.features.rateapp

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.valsatix.android.R

class RateAppUiImpl(private val rateAppView: RateAppView, private val fragment: Fragment) : RateAppUi {

    /**
     * requireContext throws if the fragment is not attached, so this class can only be built after
     * attachment.
     */
    private val cardFlipFirstHalf: AnimatorSet = AnimatorInflater.loadAnimator(fragment.requireContext(), R.animator.card_flip_first_half) as AnimatorSet
    private val cardFlipSecondHalf: AnimatorSet = AnimatorInflater.loadAnimator(fragment.requireContext(), R.animator.card_flip_second_half) as AnimatorSet

    init {
        cardFlipFirstHalf.setTarget(rateAppView.cardView)
        cardFlipSecondHalf.setTarget(rateAppView.cardView)
    }

    override fun askQuestion(
        question: Question,
        onPositiveClick: View.OnClickListener,
        onNegativeClick: View.OnClickListener
    ) {
        rateAppView.titleView.setText(question.question)
        rateAppView.positiveButton.setText(question.positive)
        rateAppView.positiveButton.setOnClickListener(onPositiveClick)
        rateAppView.negativeButton.setText(question.negative)
        rateAppView.negativeButton.setOnClickListener(onNegativeClick)
    }

    override fun openAppStore() {
        try {
            // Tries the market scheme first, and if no activity handles it, falls back to the
            // https store page. Both launches use the same request code.
            fragment.startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.valsatix.android.release")
                ),
                REQUEST_CODE_OPEN_APP_STORE
            )
        } catch (e: ActivityNotFoundException) {
            fragment.startActivityForResult(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.valsatix.android.release")
                ),
                REQUEST_CODE_OPEN_APP_STORE
            )
        }
    }

    override fun showRateAppCard(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden card takes no layout space.
        rateAppView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun switchQuestion(
        question: Question,
        onPositiveClick: View.OnClickListener,
        onNegativeClick: View.OnClickListener
    ) {
        // Saved before it is zeroed so the end of the second half can put it back; for example 4
        // is saved, the card is 0 during the flip, and it returns to 4.
        val cardElevation = rateAppView.cardView.cardElevation

        cardFlipFirstHalf.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cardFlipSecondHalf.start()
                // The old question stays on screen until the first half ends, and then the content
                // is swapped as the second half begins.
                askQuestion(question, onPositiveClick, onNegativeClick)
            }
        })

        cardFlipSecondHalf.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                rateAppView.cardView.cardElevation = cardElevation
            }
        })

        // Elevation stays at 0 for the whole flip and is restored only by the second half's end
        // listener.
        rateAppView.cardView.cardElevation = 0f
        cardFlipFirstHalf.start()
    }

    override fun showToast(@StringRes message: Int) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Must equal the presenter's REQUEST_CODE_OPEN_APP_STORE so the store result is recognised
         * there.
         */
        private const val REQUEST_CODE_OPEN_APP_STORE = 300
    }
}
