package com.valsatix.android.onboard

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import com.valsatix.android.R
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.features.onboarding.location.OnboardingLocationFragmentDirections
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The onboarding wizard from the launcher, after a new account, against the stand-in's steps. */
@RunWith(RobolectricTestRunner::class)
class OnboardingWizardJobsTest {

  private val host = AppHost()
  private val context: Context = RuntimeEnvironment.getApplication()

  @After
  fun close() = host.close()

  private fun see(text: String) =
    assertTrue(shown().toString(), host.waitFor { text in shown() })

  /** The texts of every window's Compose content: the activity's and its dialogs'. */
  private fun shown(): List<String> = host.windows.flatMap(::roots).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

  private fun texts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

  private fun roots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
  }

  /** A new account through the wizard's first step ("As soon as possible") to its job title step. */
  private fun toTheJobTitleStep() {
    newAccountOnTheIntro()
    host.tap("Get started")
    see("How soon do you want a new job?")
    host.tap("As soon as possible")
    host.tap("Next")
    see("What job are you looking for?")
  }

  /** A new address makes an account (the Compose flow) and lands on the wizard's intro. */
  private fun newAccountOnTheIntro() {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_compose_for_sign_up_flow", true).commit()
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "new.person@example.com")
    host.tap("Continue")
    see("Create your account")
    host.type("First name", "Nora")
    host.type("Last name", "Quill")
    host.type("Password", "hunter22")
    host.tap("Continue")
    see("Hi Nora Quill, let's find your next job")
  }

  /** Answers the step on screen, then Next; tells whether a step was there. */
  private fun answer(): Boolean {
    val texts = host.visibleText()
    when {
      "Only this exact job title?" in texts -> host.tap("Yes, only this title")
      "From home" in texts -> host.tap("From home")
      "Where do you want to work?" in texts -> host.tap("Any location")
      "What type of job do you want?" in texts -> host.tap("Full-time")
      "Minimum pay" in texts -> host.type("Minimum pay", "50000")
      // The last of the industries (the list has a row for each the view model holds).
      "Which industries interest you?" in texts -> host.tap("Caregiving")
      "Do these jobs fit you?" in texts -> host.tap("Looks good")
      "Next" !in texts -> return false
    }
    // Next is enabled once the step has taken its answer.
    assertTrue(host.visibleText().toString(), host.waitFor { runCatching { host.tap("Next") }.isSuccess })
    return true
  }

  @Test
  fun keepGoingClosesTheLeaveDialog() {
    newAccountOnTheIntro()
    host.tap("Get started")
    see("How soon do you want a new job?")
    host.tap("Close")
    see("Leave the set-up?")
    host.tap("Keep going")
    assertTrue(shown().toString(), host.waitFor { "Leave the set-up?" !in shown() })
    see("How soon do you want a new job?")
  }

  @Test
  fun theWizardFromTheIntroToCompletion() {
    toTheJobTitleStep()
    // Back returns to the step before, with its answer.
    host.tap("Back")
    see("How soon do you want a new job?")
    host.tap("Next")
    see("What job are you looking for?")
    // Close asks first; keep going stays on the step.
    host.tap("Close")
    see("Leave the set-up?")
    host.tap("Keep going")
    see("What job are you looking for?")
    host.tap("Job title")
    host.type("", "Nurse")
    host.tap("Done")
    host.tap("Next")
    var steps = 0
    while (steps < 12 && "You are all set!" !in shown() && answer()) steps++
    see("You are all set!")
    host.tap("See my jobs")
    assertTrue(host.waitFor { runCatching { host.current is MainActivity }.getOrDefault(false) })
    // The completion worker saves the answers into the profile: home work means remote.
    assertTrue(host.waitFor {
      host.backend.store.find("profiles", "email_address", "new.person@example.com")?.get("will_work_remotely")?.asBoolean == true
    })
  }

  /** After location access is refused, the location search's Settings sheet opens the app's details in Settings and closes. */
  @Test
  fun theLocationSheetOpensTheAppsSettings() {
    toTheJobTitleStep()
    host.tap("Job title")
    host.type("", "Nurse")
    host.tap("Done")
    host.tap("Next")
    while ("Any location" !in shown() && answer()) continue
    see("Any location")
    // Nothing in the app takes the location step's action to the location search: the test takes it.
    val navHost = (host.current as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    navHost.navController.navigate(OnboardingLocationFragmentDirections.actionOnboardingLocationFragmentToOnboardingLocationSearchFragment())
    host.tap("Use my current location")
    host.answerPermission(false)
    host.tap("Open Settings")
    see("Location access is off")
    host.tap("Open Settings")
    val app = shadowOf(RuntimeEnvironment.getApplication())
    assertTrue(shown().toString(), host.waitFor { app.peekNextStartedActivity()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
    assertEquals(Uri.fromParts("package", context.packageName, null), app.nextStartedActivity.data)
    assertTrue(shown().toString(), host.waitFor { "Location access is off" !in shown() })
  }
}
