/*
 * Inflates the overwrite bottom-sheet layout into this view and exposes its continue and cancel
 * buttons as throttled click streams. It holds no other state, and callers decide what each click
 * does by subscribing.
 */
package com.valsatix.android.features.parseprofile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import com.valsatix.android.R
import com.valsatix.android.utils.clicksThrottle
import io.reactivex.Observable
import kotlin.Unit
import kotlin.jvm.JvmOverloads

class OverwriteBottomSheetView
    @JvmOverloads
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {
        private val continueButton: Button
        private val cancelButton: Button

        init {
            // Passing this as root attaches the layout's children to this LinearLayout.
            // requireViewById throws if either button id is missing.
            val view = LayoutInflater.from(context).inflate(R.layout.view_parse_profile_overwrite_bottom_sheet, this)
            continueButton = view.requireViewById(R.id.continueButton)
            cancelButton = view.requireViewById(R.id.cancelButton)
        }

        fun continueClicks(): Observable<Unit> = continueButton.clicksThrottle()

        fun cancelClicks(): Observable<Unit> = cancelButton.clicksThrottle()
    }
