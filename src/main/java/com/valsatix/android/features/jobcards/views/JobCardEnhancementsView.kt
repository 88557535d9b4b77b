/*
 * Flow of enhancement chips on a job card: bind filters the job's enhancements, sets this view's
 * visibility, and rebuilds one JobCardEnhancementView per remaining item inside the flex
 * container.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import com.valsatix.android.utils.extension.show

class JobCardEnhancementsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FlexboxLayout(context, attrs, defStyle) {

    private val flexContainer: FlexboxLayout

    init {
        inflate(context, R.layout.view_job_card_enhancements, this)

        flexContainer = ViewCompat.requireViewById(this, R.id.flexContainer)
    }

    fun bind(job: Job) {
        // Drops entries whose title is null or empty, e.g. three enhancements with one blank title
        // produce two chips.
        val enhancements = job.enhancements?.filter {
            !it.title.isNullOrEmpty()
        }

        // Only a null list hides the view; a list that filters down to empty still passes true.
        show(enhancements != null)

        // Clearing first stops chips from piling up when the same view is bound again.
        flexContainer.removeAllViews()

        enhancements?.forEach {
            val ce = JobCardEnhancementView(context)
            ce.bind(it)
            flexContainer.addView(ce)
        }
    }
}
