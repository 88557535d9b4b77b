package com.valsatix.android.settings

import android.content.Intent
import android.view.View
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.rateapp.Question
import com.valsatix.android.features.rateapp.RateAppPresenterImpl
import com.valsatix.android.features.rateapp.RateAppUi
import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenterImpl
import com.valsatix.android.features.userfeedback.ui.UserFeedbackUiImpl
import com.valsatix.android.features.customersupport.CustomerSupport
import com.valsatix.android.pojos.Job
import com.valsatix.android.start.AppHost
import com.google.gson.Gson
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.valsatix.android.features.settings.SettingsFragment
import com.valsatix.android.tracking.ZrTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The rate-app card's three questions (its page, the older layout job page, is out of the build:
 * README): a yes leads to the store, a no to the feedback e-mail with its technical info; only an
 * applied job asks, and only until the user answered.
 */
@RunWith(RobolectricTestRunner::class)
class RateAppFlowTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp
  private lateinit var presenter: RateAppPresenterImpl
  private val asked = mutableListOf<Question>()
  private var shown = false
  private var storeOpened = false
  private lateinit var yes: View.OnClickListener
  private lateinit var no: View.OnClickListener

  private val ui = object : RateAppUi {
    override fun askQuestion(question: Question, onPositiveClick: View.OnClickListener, onNegativeClick: View.OnClickListener) {
      asked += question
      yes = onPositiveClick
      no = onNegativeClick
    }

    override fun switchQuestion(question: Question, onPositiveClick: View.OnClickListener, onNegativeClick: View.OnClickListener) =
      askQuestion(question, onPositiveClick, onNegativeClick)

    override fun showRateAppCard(show: Boolean) {
      shown = show
    }

    override fun openAppStore() {
      storeOpened = true
    }

    override fun showToast(message: Int) = Unit
  }

  /** Jane, signed in, has applied to enough jobs; the presenters get the app's own tracker. */
  @Before
  fun start() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })
    val activity = host.current as MainActivity
    app.prefsManager.plusAppliedCount(10)
    val tracker = appTracker()
    val feedback = UserFeedbackPresenterImpl(UserFeedbackUiImpl(activity), app.userManager, tracker, CustomerSupport(app))
    presenter = RateAppPresenterImpl(ui, feedback, app.prefsManager, tracker)
  }

  /** The app's tracker, as Hilt gave it to the settings (reached from the profile). */
  private fun appTracker(): ZrTracker {
    host.tap("Profile")
    assertTrue(host.waitFor { runCatching { host.tap("Settings") }.isSuccess })
    fun find(fm: FragmentManager): SettingsFragment? =
      fm.fragments.firstNotNullOfOrNull { it as? SettingsFragment ?: find(it.childFragmentManager) }
    var found: SettingsFragment? = null
    assertTrue(host.waitFor { find((host.current as FragmentActivity).supportFragmentManager)?.also { found = it } != null })
    return found!!.tracker
  }

  @After
  fun close() = host.close()

  private fun job(applied: Boolean): Job =
    Gson().fromJson(host.backend.store.list("jobs")[0].asJsonObject.deepCopy().apply { addProperty("applied", applied) }, Job::class.java)

  @Test
  fun twoYesesOpenTheStoreAndTheCardIsNotShownAgain() {
    presenter.onJobReceived(job(applied = false))
    assertFalse(shown)

    presenter.onJobReceived(job(applied = true))
    assertTrue(shown)
    yes.onClick(null)
    assertEquals(R.string.rate_app_q2, asked.last().question)
    yes.onClick(null)
    assertTrue(storeOpened && !shown && app.prefsManager.hasRated())

    presenter.onJobReceived(job(applied = true))
    assertFalse(shown)
  }

  @Test
  fun aNoLeadsToTheFeedbackEmailWithTheTechnicalInfo() {
    presenter.onJobReceived(job(applied = true))
    no.onClick(null)
    assertEquals(R.string.rate_app_q3, asked.last().question)
    yes.onClick(null)
    assertTrue(app.prefsManager.hasRated())

    val chooser = shadowOf(app).nextStartedActivity
    val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    assertEquals("mailto:", mail.dataString)
    val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
    assertTrue(body, "Contact id: ${app.userManager.getLoggedInContact()!!.contactId}" in body && "Screen: RatingAsk" in body)
  }
}
