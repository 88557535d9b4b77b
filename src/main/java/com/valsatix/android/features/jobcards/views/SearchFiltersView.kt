/*
 * Hosts the search filter bar as a full-width Epoxy row. Epoxy writes searchParams and listener
 * through their annotated setters and then calls useProps, which is the only place either value
 * reaches the FilterBar, so setting a property alone changes nothing on screen.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.valsatix.android.R
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.search.filter.FilterBar
import com.valsatix.android.pojos.SearchParams

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SearchFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    @set:ModelProp
    var searchParams: SearchParams? = null

    @set:CallbackProp
    var listener: UiJobCardsListener? = null

    private val filterBar: FilterBar

    init {
        inflate(context, R.layout.item_search_filters, this)
        filterBar = requireViewById(R.id.filterBar)
    }

    /**
     * Runs after all props are set, so the bar receives parameters and listener in one pass. For a
     * null value no call is made at all, leaving the bar with whatever it was given before.
     */
    @AfterPropsSet
    fun useProps() {
        searchParams?.let { filterBar.setSearchFilterParams(it) }
        listener?.let { filterBar.setJobCardListener(it) }
    }
}
