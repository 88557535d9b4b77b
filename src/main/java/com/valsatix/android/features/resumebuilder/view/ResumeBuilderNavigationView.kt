/*
 * Draws a three-step progress strip for the resume builder, with one bar each for experience,
 * education and review. The bars fill cumulatively: the selected step and every step before it
 * turn green, and the later steps stay gray. Each Index constant carries its own select logic,
 * which calls fill on the view's bars. setIndex only delegates to that logic. After inflation, the
 * strip starts on the first step.
 */
package com.valsatix.android.features.resumebuilder.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.valsatix.android.R

class ResumeBuilderNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val experienceBar: View
    private val educationBar: View
    private val reviewBar: View

    private val selectedColor: Int
    private val unselectedColor: Int

    init {
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout, which lets the requireViewById calls below find the bars.
        LayoutInflater.from(context).inflate(R.layout.view_resume_builder_navigation, this)

        experienceBar = requireViewById(R.id.experienceBar)
        educationBar = requireViewById(R.id.educationBar)
        reviewBar = requireViewById(R.id.reviewBar)

        // Both colours are resolved once here and reused by every call to fill.
        selectedColor = ContextCompat.getColor(context, R.color.greenPrimary)
        unselectedColor = ContextCompat.getColor(context, R.color.gray10)

        setIndex(Index.EXPERIENCE)
    }

    /**
     * This method is internal so the enum constants, which live outside the instance, can recolour
     * the bars.
     */
    internal fun fill(view: View, selected: Boolean) {
        if (selected) {
            view.setBackgroundColor(selectedColor)
        } else {
            view.setBackgroundColor(unselectedColor)
        }
    }

    fun setIndex(index: Index) {
        index.select(this)
    }

    /**
     * For example, EDUCATION colours the experience and education bars green and leaves the review
     * bar gray.
     */
    enum class Index {
        EXPERIENCE {
            override fun select(view: ResumeBuilderNavigationView) {
                view.fill(view.experienceBar, true)
                view.fill(view.educationBar, false)
                view.fill(view.reviewBar, false)
            }
        },
        EDUCATION {
            override fun select(view: ResumeBuilderNavigationView) {
                view.fill(view.experienceBar, true)
                view.fill(view.educationBar, true)
                view.fill(view.reviewBar, false)
            }
        },
        REVIEW {
            override fun select(view: ResumeBuilderNavigationView) {
                view.fill(view.experienceBar, true)
                view.fill(view.educationBar, true)
                view.fill(view.reviewBar, true)
            }
        }
        ;
        /**
         * Each new constant must implement this method and set all three bars, or stale colours
         * from the previous step remain.
         */
        internal abstract fun select(view: ResumeBuilderNavigationView)
    }
}
