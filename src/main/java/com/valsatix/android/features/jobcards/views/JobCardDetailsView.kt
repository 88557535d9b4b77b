/*
 * Custom section of a job card that shows compensation, benefits and employment type. bind stores
 * the UiJob, checks hasDetails, and either hides the whole details container or fills each line
 * through its setter. The host supplies a UiJobListener through setClickListener, and
 * setCompensation decides on each bind whether taps on this view reach that listener as a
 * pay-estimate click or are forwarded to the enclosing row.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.utils.extension.show

class JobCardDetailsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val detailsContainer: ViewGroup

    private val compensationLabel: MaterialTextView
    private val compensationValue: MaterialTextView
    private val benefitsLine: Group
    private val benefitsValue: MaterialTextView
    private val employmentTypeLine: Group
    private val employmentTypeValue: MaterialTextView

    private var boundJob: UiJob? = null

    /**
     * Receives pay-estimate taps; while it is null those taps are dropped.
     */
    private var listener: UiJobListener? = null

    init {
        // Inflates into this view itself, so the lookups below must run after it to find the
        // children.
        inflate(context, R.layout.view_job_card_details, this)

        detailsContainer = ViewCompat.requireViewById(this, R.id.detailsContainer)

        compensationLabel = ViewCompat.requireViewById(this, R.id.compensationLabel)
        compensationValue = ViewCompat.requireViewById(this, R.id.compensationValue)
        benefitsLine = ViewCompat.requireViewById(this, R.id.benefitsLine)
        benefitsValue = ViewCompat.requireViewById(this, R.id.benefitsValue)
        employmentTypeLine = ViewCompat.requireViewById(this, R.id.employmentTypeLine)
        employmentTypeValue = ViewCompat.requireViewById(this, R.id.employmentTypeValue)
    }

    private fun handlePayEstimateClick(@Suppress("UNUSED_PARAMETER") v: View) {
        listener?.onPayEstimateClick()
    }

    /**
     * Requires this view to sit two levels below a View, otherwise the cast throws; the pressed
     * flag is set and cleared before performClick on that row.
     */
    private fun clickParentView(@Suppress("UNUSED_PARAMETER") v: View) {
        // pass click up to parent
        val rowFrame = parent.parent as View
        rowFrame.isPressed = true
        rowFrame.isPressed = false
        rowFrame.performClick()
    }

    /**
     * True when any one of the three lines has content, e.g. no compensation and no benefits but
     * an employment type still gives true.
     */
    private fun hasDetails(uiJob: UiJob): Boolean {
        return uiJob.job.benefitsPerks.hasBenefits() ||
            uiJob.job.hasCompensation() ||
            uiJob.job.displayEmploymentType != null
    }

    private fun setBenefits(job: Job) {
        val benefits = job.benefits()
        // A null from benefits() hides the whole benefits group, label included.
        benefitsLine.show(benefits != null)
        benefitsValue.text = benefits
    }

    private fun setCompensation(uiJob: UiJob) {
        val compensation = uiJob.job.displayCompensation(context)

        // Label and value hide together when displayCompensation returns null.
        compensationLabel.isVisible = compensation != null
        compensationValue.isVisible = compensation != null

        compensationValue.text = compensation
        
        // The click listener is replaced on every call, so a reused view does not keep the
        // previous job's handler: an estimated figure routes taps to the listener, and anything
        // else, including no compensation, sends them to the row.
        if (compensation != null && uiJob.job.compensationIsEstimate) {
            setOnClickListener { handlePayEstimateClick(it) }
        } else {
            setOnClickListener { clickParentView(it) }
        }
    }

    private fun setEmploymentType(job: Job) {
        employmentTypeLine.show(job.displayEmploymentType != null)
        employmentTypeValue.text = job.displayEmploymentType
    }

    fun bind(uiJob: UiJob) {
        boundJob = uiJob

        // When nothing is present the setters are skipped and only the container is hidden.
        if (hasDetails(uiJob)) {
            detailsContainer.show(true)
            setCompensation(uiJob)
            setBenefits(uiJob.job)
            setEmploymentType(uiJob.job)
        } else {
            detailsContainer.show(false)
        }
    }

    /**
     * Can be called before or after bind, since the listener is only read when a tap happens.
     */
    fun setClickListener(listener: UiJobListener?) {
        this.listener = listener
    }
}
