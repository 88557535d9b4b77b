/*
 * Contract for the interview start screen: button labels, the question-count intro, the reminder
 * dialog and toasts, driven by its presenter.
 */
package com.valsatix.android.features.interviewquestion.ui

import androidx.annotation.StringRes
import com.valsatix.android.features.interviewquestion.presenter.StartInterviewPresenter

interface StartInterviewUi {
    fun forward(presenter: StartInterviewPresenter)
    fun setActionButton(@StringRes text: Int)
    fun showReminderDialog(onClick: () -> Unit)
    fun showToast(message: String)
    fun showNumberQuestionText(count: Int)
}
