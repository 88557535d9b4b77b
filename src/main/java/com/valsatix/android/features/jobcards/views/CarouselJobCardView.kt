/*
 * An Epoxy model view that shows one job card in a carousel. It inflates a layout into itself,
 * looks up six child views, and binds a UiJobCard to each of them. Epoxy calls setClickListener
 * and setJobCardModel from its generated model. The listener is kept in a field, so the card's own
 * click handler uses whichever listener is current when the tap happens, not the one present at
 * bind time.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.features.qualificationgrades.QualificationGradeView
import com.valsatix.android.features.qualificationgrades.bind
import com.valsatix.android.features.qualificationgrades.setClickListener
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.jobcards.UiJobCard

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarouselJobCardView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Markup parsed in place of the description when a job's description is null.
         */
        const val EMPTY_HTML = "<div> </div"
    }

    // The layout must be inflated before the child views below are looked up.
    init {
        inflate(context, R.layout.item_job_card_framed_carousel, this)
    }

    // Each lookup throws IllegalArgumentException if its id is missing from the inflated layout,
    // so a layout mismatch fails when the view is constructed rather than at bind time.
    private val cardView: MaterialCardView = ViewCompat.requireViewById(this, R.id.job_card_container)

    private val headerView: JobCardHeaderView = ViewCompat.requireViewById(this, R.id.headerView)

    private val enhancementsView: JobCardEnhancementsView = ViewCompat.requireViewById(this, R.id.enhancementsView)

    private val qualificationGradeView: QualificationGradeView = ViewCompat.requireViewById(this, R.id.qualificationGradeView)

    private val detailsView: JobCardDetailsView = ViewCompat.requireViewById(this, R.id.detailsView)

    private val descriptionText: MaterialTextView = ViewCompat.requireViewById(this, R.id.descriptionText)

    private val actionsView: JobCardActionsView = ViewCompat.requireViewById(this, R.id.actionsView)

    // Read lazily by the card click lambda set in setJobCardModel; while it is null, taps on the
    // card do nothing.
    private var clickListener: UiJobCardsListener? = null

    // Only the first 600 characters of the description are rendered as HTML.
    private fun MaterialTextView.bindDescription(job: Job) {
        // The 600-character cut counts raw markup, so tags use up part of the limit; a null
        // description falls back to EMPTY_HTML.
        val description = job.jobDescription?.take(600) ?: EMPTY_HTML
        this.text = when {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24; older
            // devices use the single-argument form.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
            else -> Html.fromHtml(description)
        }
    }

    // The same listener goes to the actions, grade and details views, which wire their own clicks;
    // the header, enhancements and description views receive none.
    @CallbackProp
    fun setClickListener(listener: UiJobCardsListener?) {
        this.clickListener = listener
        actionsView.setClickListener(listener)
        qualificationGradeView.setClickListener(listener)
        detailsView.setClickListener(listener)
    }

    @ModelProp
    fun setJobCardModel(jobCard: UiJobCard) {
        headerView.bind(jobCard)
        enhancementsView.bind(jobCard.job)
        qualificationGradeView.bind(jobCard)
        detailsView.bind(jobCard)
        descriptionText.bindDescription(jobCard.job)
        actionsView.bind(jobCard)
        // The handler is replaced on every bind, so a recycled view reports the card it currently
        // shows.
        cardView.setOnClickListener { clickListener?.onViewClick(jobCard) }
    }
}
