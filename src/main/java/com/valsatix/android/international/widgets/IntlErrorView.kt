/*
 * Shows an error state, meaning an icon, a title, a message and a call-to-action button, inflated
 * from a layout into this ConstraintLayout. setError fills it from an IntlError. Button clicks are
 * exposed as a stream for callers to subscribe to; the view itself does not act on them.
 */
package com.valsatix.android.international.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.valsatix.android.R
import com.valsatix.android.international.model.IntlError
import com.valsatix.android.utils.widgets.DrawableView
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class IntlErrorView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr)
{
    private val ctaButton: Button
    private val icon: DrawableView
    private val titleText: TextView
    private val messageText: TextView

    init
    {
        LayoutInflater.from(context).inflate(R.layout.intl_view_error, this)

        // Each `!!` throws at construction if the inflated layout lacks that id.
        ctaButton = findViewById(R.id.ctaButton)!!
        icon = findViewById(R.id.icon)!!
        titleText = findViewById(R.id.titleText)!!
        messageText = findViewById(R.id.messageText)!!
    }

    // This must stay declared after the init block. Kotlin runs initializers in source order, so
    // ctaButton is only assigned once init has run. Each click is emitted as Unit.
    val ctaClicks: Observable<Unit> = RxView.clicks(ctaButton).map(AnyToUnit)

    fun setError(error: IntlError)
    {
        icon.setImageResource(error.icon)
        // The tint is the same fixed color for every error and is reapplied on each call.
        icon.setDrawableColor(R.color.intl_orange08)
        titleText.setText(error.titleText)
        messageText.setText(error.messageText)
        ctaButton.setText(error.ctaText)
    }
}
