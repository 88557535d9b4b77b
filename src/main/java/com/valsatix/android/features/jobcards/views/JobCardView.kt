/*
 * Builds a full job card as an Epoxy list row from header, enhancements, qualification grade,
 * details, description and action sub-views, all inflated once in init. Epoxy calls
 * setJobCardModel to push one UiJobCard into every sub-view, and setClickListener to share a
 * single listener with the actions, grade and details views. The card's own tap handler is
 * attached during model binding but reads the listener field only when tapped, so the two props
 * work in either order.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.View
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
class JobCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Read at tap time, so the card always uses the listener set most recently; while it is null,
     * card taps do nothing.
     */
    private var listener: UiJobCardsListener? = null

    private val cardContainer: MaterialCardView
    private val headerView: JobCardHeaderView
    private val enhancementsView: JobCardEnhancementsView
    private val qualificationGradeView: QualificationGradeView
    private val detailsView: JobCardDetailsView
    private val descriptionText: MaterialTextView
    private val actionsView: JobCardActionsView


    init {
        inflate(context, R.layout.item_job_card_framed, this)
        cardContainer = ViewCompat.requireViewById(this, R.id.job_card_container)
        headerView = ViewCompat.requireViewById(this, R.id.headerView)
        enhancementsView = ViewCompat.requireViewById(this, R.id.enhancementsView)
        qualificationGradeView = ViewCompat.requireViewById(this, R.id.qualificationGradeView)
        detailsView = ViewCompat.requireViewById(this, R.id.detailsView)
        descriptionText = ViewCompat.requireViewById(this, R.id.descriptionText)
        actionsView = ViewCompat.requireViewById(this, R.id.actionsView)
    }

    /**
     * Only the first 600 characters are rendered, so the cut can fall inside a tag, and a null
     * description falls back to EMPTY_HTML. API 24 and later parse in compact mode; older releases
     * use the single-argument form.
     */
    private fun bindDescription(view: MaterialTextView, job: Job) {
        val html = job.jobDescription?.take(600) ?: EMPTY_HTML
        view.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * Forwards a tap anywhere on the card to the listener, together with the job card bound at
     * that moment.
     */
    private fun onCardClicked(jobCard: UiJobCard, view: View) {
        listener?.onViewClick(jobCard)
    }

    @CallbackProp
    fun setClickListener(clickListener: UiJobCardsListener?) {
        listener = clickListener
        actionsView.setClickListener(clickListener)
        qualificationGradeView.setClickListener(clickListener)
        detailsView.setClickListener(clickListener)
    }

    @ModelProp
    fun setJobCardModel(jobCard: UiJobCard) {
        headerView.bind(jobCard)
        enhancementsView.bind(jobCard.job)
        qualificationGradeView.bind(jobCard)
        detailsView.bind(jobCard)
        bindDescription(descriptionText, jobCard.job)
        actionsView.bind(jobCard)
        // The click handler is replaced on each bind so that its lambda captures the card now
        // shown, not one from before recycling.
        cardContainer.setOnClickListener { onCardClicked(jobCard, it) }
    }

    companion object {
        const val EMPTY_HTML = "<div> </div"
    }
}
