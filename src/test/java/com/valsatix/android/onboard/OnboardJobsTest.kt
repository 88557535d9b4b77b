/*
 * Robolectric tests of start-up routing and the sign-in and sign-up flows, started through AppHost
 * against its backend store. Start-up tests read Robolectric's queue of started activities through
 * the application's shadow, and retry dialogs are read through ShadowDialog. Flow tests tap and
 * type by visible text. They then check the backend store's lists and the "login" shared
 * preferences for what was sent and whether a contact was kept. Some tests select a flow by
 * writing a flag to the default shared preferences before the launch.
 */
package com.valsatix.android.onboard

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.gson.JsonPrimitive
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.onboarding.activity.ConfirmMagicLinkActivity
import com.valsatix.android.features.onboarding.activity.ForgotPasswordActivity
import com.valsatix.android.features.onboarding.activity.OnboardingActivity
import com.valsatix.android.features.onboarding.activity.SignInActivity
import com.valsatix.android.features.password.TypePasswordActivity
import com.valsatix.android.start.AppHost
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Start-up and sign-in from the launcher, against the backend stand-in (the seed's Jane,
 * jane@example.com / secret123).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardJobsTest {

  /**
   * A new host for each test instance, closed after every test.
   */
  private val host = AppHost()
  /**
   * The application as a Context, used for the shared preferences.
   */
  private val context: Context = RuntimeEnvironment.getApplication()
  /**
   * The application's shadow gives the queue of started activities and permission grants.
   */
  private val app = shadowOf(RuntimeEnvironment.getApplication())

  @After
  fun close() = host.close()

  /** The contact the app keeps as signed in (LoginRepository's store), as JSON, or null. */
  private fun signedInContact(): String? =
    context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("contact", null)

  /**
   * Polls with peekNextStartedActivity, which leaves the queue untouched, until a start is
   * recorded. nextStartedActivity then removes it, so a later call sees the following start.
   */
  private fun nextStartedClass(): String {
    assertTrue("start-up never moved on", host.waitFor { app.peekNextStartedActivity() != null })
    // Prints each started class name to the test output.
    return app.nextStartedActivity.component!!.className.also { println("started: $it") }
  }

  /** What a person sees in the dialog on top, if any. */
  private fun dialogTexts(): List<String> {
    // The latest dialog can already be dismissed, so one not showing counts as no dialog.
    val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return emptyList()
    if (!dialog.isShowing) return emptyList()
    val out = mutableListOf<String>()
    fun collect(view: View) {
      // Blank TextViews are skipped so that only readable labels are returned.
      if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
      if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
    }
    collect(dialog.window!!.decorView)
    return out
  }

  private fun tapInDialog(text: String) {
    // Unlike dialogTexts, this does not check that the latest dialog is still showing.
    val dialog = ShadowDialog.getLatestDialog()
    fun find(view: View): View? {
      // Matches the whole text exactly, not a part of it.
      if (view is TextView && view.text.toString() == text) return view
      if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
      return null
    }
    // Fails the test with the missing text named when the dialog has no such label.
    var target = find(dialog.window!!.decorView) ?: error("the dialog shows no \"$text\"")
    // A label is often not clickable itself, so the loop climbs to its first clickable ancestor.
    while (!target.isClickable) target = target.parent as View
    target.performClick()
    // settle lets the click's work run before the test goes on.
    host.settle()
  }

  // Start-up decisions.

  @Test
  fun aSignedInUserStartsOnTheMainScreen() {
    // Jane signed in on an earlier run of the app.
    val app = RuntimeEnvironment.getApplication() as ValsaTixApp
    // Signing in before launch means the splash finds a signed-in user.
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.hasUser() })

    // launch returns the splash activity, kept to check that it finishes.
    val splash = host.launch()

    nextStartedClass().let { assertTrue(it, it.endsWith(".features.main.MainActivity")) }
    // The splash finishes itself after routing on.
    assertTrue(splash.isFinishing)
  }

  @Test
  fun aUserOutsideTheUsAndCanadaGetsTheInternationalHome() {
    // No SIM or network country under Robolectric: the inferred-location call decides.
    host.backend.store.`object`("location").addProperty("country_code", "FR")

    host.launch()

    nextStartedClass().let { assertTrue(it, it.endsWith(".international.features.home.IntlHomeActivity")) }
  }

  @Test
  fun aServerErrorShowsTheRetryDialogAndRetryGoesOn() {
    // The original location object is kept so it can be put back before Retry.
    val location = host.backend.store.`object`("location")
    // The inferred-location call fails: the mode can't be told.
    host.backend.store.data.add("location", JsonPrimitive("broken"))

    host.launch()

    assertTrue(dialogTexts().toString(), host.waitFor { "Retry" in dialogTexts() })
    // While the dialog waits, no activity has been started.
    assertEquals(null, app.peekNextStartedActivity())

    // Restores the location, so the call repeated by Retry succeeds.
    host.backend.store.data.add("location", location)
    tapInDialog("Retry")

    // With no user signed in, the restored call routes to onboarding.
    nextStartedClass().let { assertTrue(it, it.endsWith("OnboardingActivity")) }
  }

  // Sign in with email and password (the Activity flow, USE_COMPOSE_FOR_SIGN_UP_FLOW off).

  private fun openPasswordScreen(): List<Activity> {
    // Walks onboarding, the email step and the link confirmation to the password screen. It
    // returns the four activities in that order for the destructuring in the tests.
    host.launch()
    val onboarding = host.current
    assertTrue(onboarding is OnboardingActivity)

    host.tap("Continue with email")
    val signIn = host.current
    assertTrue(signIn is SignInActivity)
    host.type("Email", "jane@example.com")
    host.tap("Continue")

    assertTrue(host.waitFor { host.current is ConfirmMagicLinkActivity })
    val confirm = host.current
    // A known address gets a mailed link.
    assertEquals(1, host.backend.store.list("magic_links").size())

    host.tap("Type password instead")
    assertTrue(host.current is TypePasswordActivity)
    // The list order is the order the screens were opened, which the callers' destructuring relies
    // on.
    return listOf(onboarding, signIn, confirm, host.current)
  }

  @Test
  fun signInWithEmailAndPasswordThenTheMainScreen() {
    // Destructures the list's first four entries.
    val (onboarding, signIn, confirm, password) = openPasswordScreen()

    host.type("Password", "secret123")
    host.tap("Continue")

    assertTrue(host.waitFor { signedInContact() != null })
    assertTrue(signedInContact()!!.contains("jane@example.com"))
    assertTrue(password.isFinishing)
    // The password screen finishes with RESULT_OK, which carries the sign-in back down the chain
    // of screens.
    assertEquals(Activity.RESULT_OK, shadowOf(password).resultCode)

    // The screens started for a result hand it back down to the onboarding screen.
    assertTrue(host.waitFor { host.current.javaClass.name.endsWith(".features.main.MainActivity") })
    // Every screen opened along the way has finished once the main screen is on top.
    assertTrue(onboarding.isFinishing && signIn.isFinishing && confirm.isFinishing)
  }

  @Test
  fun aWrongPasswordShowsItsMessage() {
    val (_, _, _, password) = openPasswordScreen()

    host.type("Password", "not-her-password")
    host.tap("Continue")

    assertTrue(host.visibleText().toString(), host.waitFor { "Wrong email or password" in host.visibleText() })
    // A refused password keeps no contact and leaves the password screen open.
    assertEquals(null, signedInContact())
    assertFalse(password.isFinishing)
  }

  @Test
  fun anEmptyPasswordIsRefusedWithoutACall() {
    openPasswordScreen()

    host.tap("Continue")

    // The field's error under the title of the same words.
    assertEquals(2, host.visibleText().count { it == "Enter your password" })
    // The app is still on the password screen.
    assertNotNull(host.current as? TypePasswordActivity)
    assertEquals(null, signedInContact())
  }

  // A sign-in link by email; the confirmation screen resends it.

  @Test
  fun aKnownAddressGetsASignInLinkAndCanHaveItResent() {
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "jane@example.com")
    host.tap("Continue")

    assertTrue(host.waitFor { host.current is ConfirmMagicLinkActivity })
    assertTrue(host.visibleText().toString(), "We sent a sign-in link to jane@example.com" in host.visibleText())
    // Resend asks the backend for another link, so the list grows to two.
    host.tap("Resend link")

    assertTrue(host.waitFor { host.backend.store.list("magic_links").size() == 2 })
    // Both links were sent to the same address.
    assertTrue(host.backend.store.list("magic_links").all { it.asJsonObject.get("email").asString == "jane@example.com" })
    assertEquals(null, signedInContact())
  }

  @Test
  fun aKnownAddressIsNotSignedInWhenTheLinkCantBeSent() {
    // The stand-in can't mail the link (its store of links is broken): not a 404, so not a new address.
    host.backend.store.data.add("magic_links", JsonPrimitive("broken"))
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "jane@example.com")
    host.tap("Continue")

    // The snackbar is short-lived: looked for at once.
    assertTrue(host.waitFor { "We couldn't sign you in. Please try again." in host.visibleText() })
    // The app stays on the email step and does not go on to the confirmation.
    assertTrue(host.current is SignInActivity)
    assertEquals(null, signedInContact())
  }

  @Test
  fun theConfirmationOpensTheEmailApp() {
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "jane@example.com")
    host.tap("Continue")

    assertTrue(host.waitFor { host.current is ConfirmMagicLinkActivity })
    host.tap("Open email app")
    val mail = app.nextStartedActivity
    // The mail app is opened with ACTION_MAIN and the CATEGORY_APP_EMAIL category.
    assertEquals(Intent.ACTION_MAIN, mail.action)
    assertTrue(mail.hasCategory(Intent.CATEGORY_APP_EMAIL))
  }

  @Test
  fun anInvalidEmailIsRefusedOnTheEmailStep() {
    host.launch()
    host.tap("Continue with email")
    // An address without an @ sign.
    host.type("Email", "jane.example.com")
    host.tap("Continue")

    assertTrue(host.current is SignInActivity)
    // The error is set on the email field itself, and no link is requested.
    assertEquals("Enter a valid email address", host.current.findViewById<EditText>(R.id.emailEditor)!!.error?.toString())
    assertEquals(0, host.backend.store.list("magic_links").size())
  }

  // Forgot password (from the password screen).

  @Test
  fun forgotPasswordSendsTheResetLink() {
    openPasswordScreen()

    host.tap("Forgot password?")
    assertTrue(host.current is ForgotPasswordActivity)
    // The address comes along from the sign-in steps.
    assertTrue(host.visibleText().toString(), "[Email: jane@example.com]" in host.visibleText())
    host.tap("Continue")

    // The confirmation comes as a dialog, so it is read through dialogTexts.
    assertTrue(host.waitFor { "Check your email" in dialogTexts() })
    val resets = host.backend.store.list("password_resets")
    assertEquals(1, resets.size())
    // The reset was requested for the address carried over from the sign-in steps.
    assertEquals("jane@example.com", resets[0].asJsonObject.get("email").asString)
  }

  // A new address makes an account (the Compose flow, USE_COMPOSE_FOR_SIGN_UP_FLOW on), then the onboarding intro.

  @Test
  fun aNewAddressCreatesAnAccountThenTheOnboardingIntro() {
    // commit writes at once, so the flag is stored before the app reads it at launch.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_compose_for_sign_up_flow", true).commit()
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "new.person@example.com")
    host.tap("Continue")

    // An unknown address gets a new contact and the form to complete it.
    assertTrue(host.visibleText().toString(), host.waitFor { "Create your account" in host.visibleText() })
    host.type("First name", "Nora")
    host.type("Last name", "Quill")
    host.type("Password", "hunter22")
    host.tap("Continue")

    assertTrue(host.visibleText().toString(), host.waitFor { "Hi Nora Quill, let's find your next job" in host.visibleText() })
    // single fails unless exactly one user row has the new address.
    val user = host.backend.store.list("users").map { it.asJsonObject }.single { it.get("email").asString == "new.person@example.com" }
    assertEquals("Nora", user.get("first_name").asString)
    assertEquals("Quill", user.get("last_name").asString)
    // The store keeps the first name, last name and password that the form sent.
    assertEquals("hunter22", user.get("password").asString)
  }

  // Google sign-in makes a new account, then the job-alerts opt-in.

  @Test
  fun googleSignInMakesANewAccountThenAsksForJobAlerts() {
    // With this flag set, the app asks before turning on job alerts.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("require_explicit_email_opt_in", true).commit()
    host.launch()
    val onboarding = host.current
    host.tap("Sign in with Google")

    // Google's account chooser can't run here: it answers as Google's sign-in hub does.
    val request = app.nextStartedActivity
    // The started request is Google's sign-in hub, whose result is given back by hand below.
    assertTrue(request.component!!.className, request.component!!.className.endsWith("SignInHubActivity"))
    // The account is built directly with the library's zaa factory. It carries the ID token that
    // the new user row is checked for below.
    val account = GoogleSignInAccount.zaa("g1", "google-id-token", "nora@example.com", "Nora Quill", "Nora", "Quill", null, 4102444800L, "g1", emptySet<Scope>())
    // Delivers the account to the onboarding activity as the hub's result, under the extra key the
    // app reads.
    shadowOf(onboarding).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    // settle runs the work that the result starts.
    host.settle()

    assertTrue(dialogTexts().toString(), host.waitFor { "Send job alerts to nora@example.com?" in dialogTexts() })
    val user = host.backend.store.list("users").map { it.asJsonObject }.single { it.get("email").asString == "nora@example.com" }
    assertEquals("google-id-token", user.get("google_id_token").asString)
    // Asked first: no alerts until the answer.
    assertFalse(user.get("get_job_alerts").asBoolean)
    tapInDialog("Yes, send them")

    // user is the row object from the store's list, so the poll sees the flag change on it.
    assertTrue(host.waitFor { user.get("get_job_alerts").asBoolean })
    // After the answer, the flow goes on to the main screen.
    nextStartedClass().let { assertTrue(it, it.endsWith(".features.main.MainActivity")) }
    assertTrue(signedInContact()!!.contains("nora@example.com"))
  }

  // Leaving the new account's form asks for push notifications, then welcomes.

  @Test
  fun leavingTheNewAccountFormAsksForPushThenWelcomes() {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_compose_for_sign_up_flow", true).commit()
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "new.person@example.com")
    host.tap("Continue")
    assertTrue(host.waitFor { "Create your account" in host.visibleText() })

    host.tap("Back")
    assertTrue(host.visibleText().toString(), host.waitFor { "Don't miss a job" in host.visibleText() })
    // Granting the permission first means Notify me finds it already granted.
    app.grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    host.tap("Notify me")

    assertTrue(host.visibleText().toString(), host.waitFor { "Welcome to ValsaTix!" in host.visibleText() })
    // Continue on the welcome screen leads to the main screen.
    host.tap("Continue")
    assertTrue(host.waitFor { host.current.javaClass.name.endsWith(".features.main.MainActivity") })
  }

  // The privacy (CCPA) link on the sign-in screen opens the opt-out.

  @Test
  fun thePrivacyLinkOpensTheOptOut() {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_compose_for_sign_up_flow", true).commit()
    host.launch()

    // The link is on the first screen of the Compose flow.
    host.tap("Do not sell or share my personal information")
    assertTrue(host.waitFor { host.current.javaClass.name.endsWith(".features.ccpa.optout.CcpaOptOutActivity") })
  }

  // In the Compose flow: the link's confirmation, a password instead, then the reset link's.

  @Test
  fun theComposeFlowSendsALinkThenOnForgotPasswordAResetLink() {
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("use_compose_for_sign_up_flow", true).commit()
    host.launch()
    host.tap("Continue with email")
    host.type("Email", "jane@example.com")
    host.tap("Continue")

    assertTrue(host.visibleText().toString(), host.waitFor { "Type password instead" in host.visibleText() })
    // The Compose flow also mails one sign-in link before offering a password.
    assertEquals(1, host.backend.store.list("magic_links").size())
    host.tap("Type password instead")
    assertTrue(host.visibleText().toString(), host.waitFor { "Forgot password?" in host.visibleText() })
    host.tap("Forgot password?")

    // Forgot password sends the reset right away, with no further screen.
    assertTrue(host.waitFor { host.backend.store.list("password_resets").size() == 1 })
    // The confirmation replaces the password step, so its Forgot password link is gone.
    assertTrue(host.visibleText().toString(), host.waitFor { "Check your email" in host.visibleText() && "Forgot password?" !in host.visibleText() })
    assertEquals(null, signedInContact())
  }
}
