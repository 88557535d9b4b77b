/*
 * Custom CardView that inflates the rating layout into itself and exposes its title, buttons and
 * inner card to RateAppUiImpl. It also has its own ask and switch methods that mirror the UI
 * class. ask sets the text and listeners directly. switch flips the inner card using two animators
 * loaded here, swapping the content between the halves.
 */
package com.valsatix.android.features.rateapp

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.valsatix.android.R

class RateAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    val negativeButton: Button
    val positiveButton: Button
    val titleView: TextView
    /**
     * An inner CardView from the layout, separate from this view; flips and elevation changes act
     * on it, not on this view.
     */
    val cardView: CardView
    private val cardFlipFirstHalf: AnimatorSet
    private val cardFlipSecondHalf: AnimatorSet

    init {
        // Inflating with this as the root attaches the layout's views as children.
        // View.requireViewById needs API 28 or later and throws if an id is missing, so the layout
        // must contain all four ids.
        LayoutInflater.from(context).inflate(R.layout.view_rate_app, this)
        negativeButton = requireViewById<Button>(R.id.rate_app_inline_btn_not_now)
        positiveButton = requireViewById<Button>(R.id.rate_app_inline_btn)
        titleView = requireViewById<TextView>(R.id.rate_app_inline_title)
        cardView = requireViewById<CardView>(R.id.rate_app_card_view)
        cardFlipFirstHalf = AnimatorInflater.loadAnimator(context, R.animator.card_flip_first_half) as AnimatorSet
        cardFlipSecondHalf = AnimatorInflater.loadAnimator(context, R.animator.card_flip_second_half) as AnimatorSet
    }

    fun ask(question: Question, onPositiveClick: View.OnClickListener, onNegativeClick: View.OnClickListener) {
        titleView.setText(question.question)
        positiveButton.setText(question.positive)
        positiveButton.setOnClickListener(onPositiveClick)
        negativeButton.setText(question.negative)
        negativeButton.setOnClickListener(onNegativeClick)
    }

    fun switch(question: Question, onPositiveClick: View.OnClickListener, onNegativeClick: View.OnClickListener) {
        // Captured before it is zeroed so the second half's end listener can restore it.
        val cardElevation = cardView.cardElevation

        cardFlipFirstHalf.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cardFlipSecondHalf.start()
                ask(question, onPositiveClick, onNegativeClick)
            }
        })

        cardFlipSecondHalf.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                cardView.cardElevation = cardElevation
            }
        })

        cardView.cardElevation = 0f
        // The first half's end listener starts the second half and fills in the new question.
        cardFlipFirstHalf.start()
    }
}
