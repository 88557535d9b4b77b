/*
 * Offers a choice between replace and merge, with continue disabled until one is picked. Tapping
 * either radio button or its surrounding container checks that option, unchecks the other and
 * enables continue. Separately, each radio button's checked state drives its container's
 * background. All four subscriptions are made in init, so the wiring exists as soon as the view is
 * constructed.
 */
package com.valsatix.android.features.parseprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.valsatix.android.R
import com.valsatix.android.utils.clicksThrottle
import io.reactivex.Observable
import kotlin.Unit
import kotlin.jvm.JvmOverloads

class ParseOptionBottomSheetView
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        private val continueButton: Button

        init {
            val view = LayoutInflater.from(context).inflate(R.layout.view_parse_profile_option_bottom_sheet, this)
            continueButton = view.requireViewById(R.id.continueButton)
            // Stays disabled until a replace or merge tap enables it; nothing disables it again
            // afterwards.
            continueButton.isEnabled = false
            view.apply {
                val replaceContainer = requireViewById<View>(R.id.replaceContainer)
                val replaceRadioButton = requireViewById<RadioButton>(R.id.replaceRadioButton)
                val mergeContainer = requireViewById<View>(R.id.mergeContainer)
                val mergeRadioButton = requireViewById<RadioButton>(R.id.mergeRadioButton)
                // Merging both sources lets a tap anywhere on the row select it, with each source
                // throttled.
                Observable.merge(replaceRadioButton.clicksThrottle(), replaceContainer.clicksThrottle())
                    .doAfterNext {
                        // Both buttons are set explicitly so exactly one ends up checked; the
                        // checked-change streams below then update both backgrounds.
                        replaceRadioButton.isChecked = true
                        mergeRadioButton.isChecked = false
                    }
                    .doAfterNext { continueButton.isEnabled = true }
                    .subscribe()
                // checkedChanges emits the current state on subscription, so the container gets
                // its unchecked background straight away, not only after the first tap.
                replaceRadioButton.checkedChanges()
                    .doAfterNext { updateContainerBackground(replaceContainer, it) }
                    .subscribe()
                Observable.merge(mergeRadioButton.clicksThrottle(), mergeContainer.clicksThrottle())
                    .doAfterNext {
                        mergeRadioButton.isChecked = true
                        replaceRadioButton.isChecked = false
                    }
                    .doAfterNext { continueButton.isEnabled = true }
                    .subscribe()
                mergeRadioButton.checkedChanges()
                    .doAfterNext { updateContainerBackground(mergeContainer, it) }
                    .subscribe()
            }
        }

        fun continueClicks(): Observable<Unit> = continueButton.clicksThrottle()

        // Used for both the replace and the merge container.
        private fun updateContainerBackground(
            container: View,
            isChecked: Boolean
        ) {
            // Green frame marks the selected option, gray the other.
            if (isChecked)
                container.setBackgroundResource(R.drawable.rounded_rectangle_frame_green)
            else
                container.setBackgroundResource(R.drawable.rounded_rectangle_frame_gray10)
        }
    }
