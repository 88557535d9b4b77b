/*
 * Renders a heading row with a title and an optional subtitle as an Epoxy model view, and setModel
 * is the single prop that fills both text views from a SectionHeaderModel.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.pojos.jobcards.SectionHeaderModel
import com.valsatix.android.utils.extension.setHeading

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflation must run before the property initializers below, since requireViewById only finds
     * children once the layout is attached to this view.
     */
    init {
        inflate(context, R.layout.item_section_header, this)
    }

    /**
     * Both views are looked up once at construction, and requireViewById throws if the inflated
     * layout lacks the id.
     */
    private val titleView: MaterialTextView = requireViewById(R.id.titleView)
    private val subtitleView: MaterialTextView = requireViewById(R.id.subtitleView)

    @ModelProp
    fun setModel(model: SectionHeaderModel) {
        // A null title collapses the view to GONE instead of leaving empty space, and the text is
        // still assigned so a rebound view never keeps an old title.
        titleView.isVisible = model.title != null
        titleView.text = model.title
        // The subtitle follows the same null rule, written with isGone.
        subtitleView.isGone = model.subtitle == null
        subtitleView.text = model.subtitle
        setHeading()
    }
}
