/*
 * Android view for the interview question screen, backed by a pager with one page per Answer and
 * no swiping, so the page changes only when these methods move it. The presenter is wired in
 * through forward: continue clicks go to it with the current page index, and the adapter also gets
 * a reference to it. Answers are read back by asking the adapter for each page's view holder. The
 * same continue-button slot is shared by the button and a progress bar, and showProgress and
 * showSnackBar switch which of them is visible.
 */
package com.valsatix.android.features.interviewquestion.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.constants.Constants
import com.valsatix.android.app.core.DeprecatedUiBaseActivity
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.design.ui.PrimaryButtonView
import com.valsatix.android.features.interviewquestion.adapter.QuestionPagerAdapter
import com.valsatix.android.features.interviewquestion.model.AnswerViewModel
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenter
import com.valsatix.android.features.interviewquestion.viewholder.UploadQuestionViewHolder
import com.valsatix.android.features.interviewquestion.viewpager.parallax.FixedSpeedParallaxViewPager
import com.valsatix.android.features.interviewquestion.viewpager.transformer.QuestionPageTransformer
import com.valsatix.android.features.interviewquestion.widget.PercentBar
import com.valsatix.android.pojos.Answer
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.getColorCompat
import com.valsatix.android.utils.extension.getUriInfo
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

@StabilityInferred(parameters = 0)
class InterviewQuestionUiImpl(
    val activity: DeprecatedUiBaseActivity,
    val eventBus: EventBusProxy
) : InterviewQuestionUi {
    /**
     * The views are looked up in the activity when this object is constructed, so the activity's
     * layout has to be in place before then.
     */
    private val percentBar: PercentBar = activity.find(R.id.percentBar)
    private val continueButton: PrimaryButtonView = activity.find(R.id.continueButton)
    private val progressBar: MaterialProgressBar = activity.find(R.id.progressBar)
    private val pagerAdapter = QuestionPagerAdapter(activity, eventBus = eventBus)

    private val viewPager: FixedSpeedParallaxViewPager = activity.find(R.id.viewPager)
    private val rootLayout: RelativeLayout = activity.find(R.id.rootLayout)

    /**
     * Swiping is turned off and the scroll speed is fixed at 300, so the continue button and the
     * presenter control every page change. The bar starts at 0 percent.
     */
    init {
        viewPager.adapter = pagerAdapter
        viewPager.setFixedSpeed(300)
        viewPager.setSwipeEnabled(false)
        viewPager.setPageTransformer(false, QuestionPageTransformer())
        percentBar.setPercent(0)
    }

    override fun forward(presenter: InterviewQuestionPresenter) {
        // The current page is read when the click happens, not when this listener is set.
        continueButton.setOnClick { presenter.onContinueClick(viewPager.currentItem) }
        pagerAdapter.presenter = presenter
    }

    /**
     * Returns one entry per adapter position, in page order. An entry is null when that page has
     * no view holder or its view holder has no answer. An empty adapter gives an empty list.
     */
    override fun getAllAnswers(): List<AnswerViewModel?> {
        return (0 until pagerAdapter.count).map { getAnswer(it) }
    }

    override fun hideKeyboardIfExists(position: Int) {
        val viewHolder = pagerAdapter.getViewHolder(position)
        if (viewHolder != null && viewHolder.hasKeyboard()) {
            viewHolder.hideKeyboard()
        }
    }

    override fun setAnswer(answer: List<Answer>) {
        pagerAdapter.setItems(answer)
        // Raising the offscreen limit to the number of items keeps every page alive in the pager,
        // not just the pages next to the current one.
        viewPager.offscreenPageLimit = answer.size
    }

    /**
     * Only the current page is updated, and only when it is an upload question. For any other kind
     * of page the uri is ignored.
     */
    override fun setFileInfo(uri: Uri) {
        val index = viewPager.currentItem
        val viewHolder = pagerAdapter.getViewHolder(index)

        if (viewHolder is UploadQuestionViewHolder) {
            viewHolder.setUriInfo(activity.getUriInfo(uri))
        }
    }

    /**
     * For example, with 5 questions and the pager on index 3, it moves to 4 and returns true. On
     * index 4 it returns false and stays put. With no questions the check is 0 < -1, so it returns
     * false.
     */
    override fun showNextQuestion(): Boolean {
        return if (viewPager.currentItem < pagerAdapter.count - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
            true
        } else {
            false
        }
    }

    override fun showPreviousQuestion(): Boolean {
        // On index 0 this is -1 >= 0, so the pager stays on the first question and the method
        // returns false.
        return if (viewPager.currentItem - 1 >= 0) {
            viewPager.currentItem = viewPager.currentItem - 1
            true
        } else {
            false
        }
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            continueButton.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        } else {
            continueButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Nothing is shown once the activity is finishing. onQuit runs only when the positive button
     * is pressed, and a tap outside the dialog does not dismiss it.
     */
    override fun showQuitConfirmDialog(onQuit: () -> Unit) {
        if (!activity.isFinishing) {
            MaterialDialog.Builder(activity)
                .title(R.string.interview_question_dialog_quit_title)
                .titleColorRes(R.color.gray83)
                .content(R.string.interview_question_dialog_quit_content)
                .contentColorRes(R.color.gray55)
                .positiveText(R.string.interview_question_dialog_quit_positive)
                .negativeText(R.string.interview_question_dialog_quit_negative)
                .positiveColorRes(R.color.redText)
                .negativeColorRes(R.color.gray55)
                .onPositive { dialog, action -> onQuit() }
                .canceledOnTouchOutside(false)
                .show()
        }
    }

    /**
     * The snackbar lasts 5000 ms. onTimeout runs only when it is dismissed because that time ran
     * out; a swipe or any other dismissal does not call it.
     */
    override fun showSnackBar(@StringRes message: Int, onTimeout: () -> Unit) {
        val snackBar = Snackbar.make(rootLayout, message, 5000)
        val view = snackBar.view
        val textView = view.find<TextView>(R.id.snackbar_text)
        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        textView.setTextColor(Color.WHITE)
        snackBar.view.setBackgroundColor(activity.getColorCompat(R.color.blue07))
        snackBar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (event == Snackbar.Callback.DISMISS_EVENT_TIMEOUT) {
                    onTimeout()
                }
            }
        })
        snackBar.show()
        // Both the continue button and the progress bar are hidden, and nothing here brings them
        // back. A later showProgress(false) makes the continue button visible again.
        continueButton.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    override fun showToast(message: String) {
        Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
    }

    override fun startDocumentPickerActivity(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, Constants.QUESTION_MIME_TYPES)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Returns null when the adapter has no view holder at that position.
     */
    override fun getAnswer(position: Int): AnswerViewModel? {
        val viewHolder = pagerAdapter.getViewHolder(position)
        return viewHolder?.getAnswer()
    }

    override fun getCurrentQuestionIndex(): Int = viewPager.currentItem

    override fun jumpToQuestion(position: Int) {
        // Unlike showNextQuestion and showPreviousQuestion, the position is passed straight to the
        // pager without a bounds check here.
        viewPager.currentItem = position
    }

    override fun setBarPercent(percent: Int) {
        percentBar.setPercent(percent)
    }

    override fun setContinueButtonEnabled(enabled: Boolean) {
        continueButton.setEnabledState(enabled)
    }

    override fun setContinueButtonText(text: Int) {
        continueButton.text = activity.applicationContext.getString(text)
    }
}
