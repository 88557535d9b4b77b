/*
 * Shows a card with one button whose label comes from a string resource and whose click forwards
 * to the onUploadClick callback prop.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.valsatix.android.R
import com.valsatix.android.design.ui.SecondaryButtonView

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class UploadResumeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.item_upload_resume_card, this)
    }

    private val actionButton: SecondaryButtonView = requireViewById(R.id.actionButton)

    /**
     * Epoxy sets callback props to null when the view is recycled, so a click after that does
     * nothing.
     */
    @set:CallbackProp
    var onUploadClick: (() -> Unit)? = null

    @AfterPropsSet
    fun useProps() {
        val buttonText = context.getString(R.string.home_card_upload_resume_action)
        actionButton.setText(buttonText)
        // The lambda reads onUploadClick at click time rather than capturing it, so it uses
        // whatever callback was set last.
        actionButton.setOnClick { onUploadClick?.invoke() }
    }
}
