/*
 * onCreate builds the UI on the toolbar layout and creates the presenter from the factory with
 * that UI, the navigator and lifecycleScope. It then gives the UI its presenter through forward
 * and passes the intent to the presenter. After that, the activity only relays results, back
 * presses and destruction to the presenter.
 */
package com.valsatix.android.features.interviewquestion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.valsatix.android.app.eventbus.EventBusProxy
import com.valsatix.android.databinding.ActivityInterviewQuestionBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenter
import com.valsatix.android.features.interviewquestion.presenter.InterviewQuestionPresenterFactory
import com.valsatix.android.features.interviewquestion.ui.InterviewQuestionUiImpl
import com.valsatix.android.pojos.Answer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The older interview questions, one page each, in a pager. */
@AndroidEntryPoint
class InterviewQuestionActivity : Hilt_InterviewQuestionActivity() {
  @Inject
  lateinit var presenterFactory: InterviewQuestionPresenterFactory

  @Inject
  lateinit var eventBus: EventBusProxy

  /**
   * Set in onCreate; the result, back and destroy callbacks read it, and this lateinit property
   * would throw if one of them ran first.
   */
  lateinit var presenter: InterviewQuestionPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityInterviewQuestionBinding.inflate(layoutInflater)
    setContentView(binding.root)
    configureToolbar(binding.toolbar)

    val ui = InterviewQuestionUiImpl(this, eventBus)
    // lifecycleScope ties the presenter's coroutines to this activity, so they are cancelled when
    // it is destroyed.
    presenter = presenterFactory.create(ui, navigator, lifecycleScope)
    ui.forward(presenter)
    // Runs last, after the UI has been given its presenter.
    presenter.onCreate(intent)
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    presenter.onActivityResult(requestCode, resultCode, data)
  }

  /**
   * Back goes to the presenter instead of super, so the activity closes only if the presenter does
   * it.
   */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() = presenter.onBackPressed()

  override fun onSupportNavigateUp(): Boolean {
    presenter.onBackPressed()
    return true
  }

  override fun onDestroy() {
    presenter.onDestroy()
    super.onDestroy()
  }

  companion object {
    /**
     * answers are copied into an ArrayList, which putParcelableArrayListExtra requires; a null
     * listingKey is stored as a null extra.
     */
    fun newIntent(context: Context, responseId: String, listingKey: String?, answers: List<Answer>, fromResumeUpload: Boolean): Intent =
      Intent(context, InterviewQuestionActivity::class.java)
        .putExtra("response_id", responseId)
        .putExtra("listing_key", listingKey)
        .putParcelableArrayListExtra("answers", ArrayList(answers))
        .putExtra("from_resume_upload", fromResumeUpload)
  }
}
