/*
 * Single enhancement chip for a job card: bind writes the enhancement's title as text and, when
 * its name matches a known key, puts the matching icon at the start of the text, looked up through
 * getIconResId.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.google.android.material.textview.MaterialTextView
import com.valsatix.android.R
import com.valsatix.android.utils.extension.setStartDrawable
import com.valsatix.model.JobEnhancement

class JobCardEnhancementView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val titleView: MaterialTextView

    init {
        inflate(context, R.layout.view_job_card_enhancement, this)
        titleView = ViewCompat.requireViewById(this, R.id.titleText)
    }

    /**
     * Keys on the name, not the displayed title; "remote" yields the remote icon, while any
     * unlisted string gives null.
     */
    private fun getIconResId(enhancementTitle: String): Int? = when (enhancementTitle) {
        "signing_bonus" -> R.drawable.ic_enhancement_bonus
        "relocation" -> R.drawable.ic_enhancement_relocation
        "willing_to_train" -> R.drawable.ic_enhancement_training
        "remote" -> R.drawable.ic_enhancement_remote
        "urgent" -> R.drawable.ic_enhancement_urgent
        "veteran_friendly" -> R.drawable.ic_enhancement_veteran
        else -> null
    }

    fun bind(enhancement: JobEnhancement) {
        titleView.text = enhancement.title

        // For an unmatched name no drawable is set here.
        getIconResId(enhancement.name)?.let {
            titleView.setStartDrawable(it)
        }
    }
}
