/*
 * Contract between the interview question presenter and its screen, which pages through one
 * question at a time. The presenter reads answers back from the pages, moves between them, updates
 * the progress bar and the continue button, and asks the screen for dialogs, toasts, a snackbar
 * and a document picker. The result of a file pick comes back in through setFileInfo.
 */
package com.valsatix.android.features.interviewquestion.ui

import android.net.Uri
import androidx.annotation.StringRes
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenter
import com.valsatix.android.pojos.Answer

interface InterviewQuestionUi {
    /**
     * Hands over the presenter that receives this screen's click events, so it is meant to be
     * called before the user interacts.
     */
    fun forward(presenter: InterviewQuestionPresenter)
    fun getAllAnswers(): List<AnswerViewModel?>
    fun getAnswer(position: Int): AnswerViewModel?
    fun getCurrentQuestionIndex(): Int
    fun hideKeyboardIfExists(position: Int)
    fun jumpToQuestion(position: Int)

    /** Swaps the continue button for the progress bar while [show] is true. */
    fun showProgress(show: Boolean)
    fun setAnswer(answer: List<Answer>)
    fun setBarPercent(percent: Int)
    fun setContinueButtonEnabled(enabled: Boolean)
    fun setContinueButtonText(@StringRes text: Int)
    fun setFileInfo(uri: Uri)
    /**
     * Returns whether the page actually changed; the implementation here returns false at the last
     * page, and showPreviousQuestion does the same at the first page.
     */
    fun showNextQuestion(): Boolean
    fun showPreviousQuestion(): Boolean
    fun showQuitConfirmDialog(onQuit: () -> Unit)
    fun showSnackBar(@StringRes message: Int, onTimeout: () -> Unit)
    fun showToast(message: String)
    fun startDocumentPickerActivity(requestCode: Int)
}
