/*
 * Android view for the screen that starts an interview. forward connects the get-started and
 * remind-me-later buttons to the matching presenter callbacks. The presenter then fills in the
 * button labels and the number of questions, and it can show the reminder dialog or a toast. All
 * views are looked up in the activity at construction, so its layout must already be in place.
 */
package com.valsatix.android.features.interviewquestion.ui

import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.R
import com.valsatix.android.app.core.DeprecatedUiBaseActivity
import com.valsatix.android.design.ui.GhostButtonView
import com.valsatix.android.design.ui.PrimaryButtonView
import com.valsatix.android.features.interviewquestion.dialog.RemindInterviewDialog
import com.valsatix.android.features.interviewquestion.presenter.StartInterviewPresenter
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.show

@StabilityInferred(parameters = 0)
class StartInterviewUiImpl(val activity: DeprecatedUiBaseActivity) : StartInterviewUi {
    private val getStartedButton: PrimaryButtonView = activity.find(R.id.getStartedButton)
    private val remindButton: GhostButtonView = activity.find(R.id.remindButton)
    private val introText: TextView = activity.find(R.id.intro)

    override fun forward(presenter: StartInterviewPresenter) {
        getStartedButton.setOnClick { presenter.onGetStartedClick() }
        remindButton.setOnClick { presenter.onRemindMeLaterClick() }
    }

    /**
     * Sets the given label on the get-started button and calls show(true) on it. The remind button
     * always gets the fixed remind-me-later label, whatever text is passed.
     */
    override fun setActionButton(@StringRes text: Int) {
        getStartedButton.text = activity.applicationContext.getString(text)
        getStartedButton.show(true)
        remindButton.text = activity.applicationContext.getString(R.string.start_interview_remind_me_later)
    }

    /**
     * Skipped once the activity is finishing. The dialog is added to the activity's fragment
     * manager under the tag "remind", and onClick is handed to it.
     */
    override fun showReminderDialog(onClick: () -> Unit) {
        if (!activity.isFinishing) {
            RemindInterviewDialog.newDialog(onClick).show(activity.supportFragmentManager, "remind");
        }
    }

    override fun showToast(message: String) {
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    override fun showNumberQuestionText(count: Int) {
        // count is substituted into the start_interview_intro format string, for example 5 for a
        // five-question interview.
        introText.text = activity.getString(R.string.start_interview_intro, count)
    }
}
