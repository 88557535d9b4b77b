/*
 * Defines the three resume builder steps, each tied to a child position, a navigation index and a
 * title string, and works out the direction of a move between two steps.
 */
package com.valsatix.android.features.resumebuilder.presenter

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.features.resumebuilder.presenter.Direction.CURRENT
import com.valsatix.android.features.resumebuilder.presenter.Direction.NEXT
import com.valsatix.android.features.resumebuilder.presenter.Direction.PREVIOUS
import com.valsatix.android.features.resumebuilder.view.ResumeBuilderNavigationView.Index
import kotlin.math.abs

enum class Content(
        val child: Int,
        val index: Index,
        @StringRes internal val title: Int) {

    EXPERIENCE(0, Index.EXPERIENCE, R.string.resume_builder_experience_title),
    EDUCATION(1, Index.EDUCATION, R.string.resume_builder_education_title),
    REVIEW(2, Index.REVIEW, R.string.resume_builder_review_title);

    /**
     * Returns NEXT or PREVIOUS only when the two steps are adjacent, and CURRENT for any other
     * gap, including zero. For example, EXPERIENCE to EDUCATION is 1 - 0 = 1, which gives NEXT,
     * while REVIEW to EXPERIENCE is 0 - 2 = -2, which gives CURRENT.
     */
    fun transition(next: Content): Direction =
            when ({ next.child - child }()) {
                0 -> CURRENT
                in 1..Int.MAX_VALUE -> if (abs(next.child - child) == 1) NEXT else CURRENT
                in Int.MIN_VALUE..-1 -> if (abs(next.child - child) == 1) PREVIOUS else CURRENT
                else -> CURRENT
            }
}
