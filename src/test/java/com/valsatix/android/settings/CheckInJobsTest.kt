package com.valsatix.android.settings

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.valsatix.android.R
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.pojos.checkin.Trigger
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Recruiter check-ins: a resume parsed into the seed's Jane's profile (which holds no skills) is a
 * trigger kept until the app comes to the front again; then the server opens a check-in and the
 * main screen shows the skills check-in sheet, whose cancelling resolves it as skipped.
 */
@RunWith(RobolectricTestRunner::class)
class CheckInJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  @Test
  fun theSkillsCheckInShowsWhenTheAppComesBackAndIsResolvedAsSkipped() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })
    val main = host.current as MainActivity
    main.localTriggersRepository.addTrigger(Trigger.ParseProfileComplete)

    // The app goes to the background and comes back.
    val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    process.handleLifecycleEvent(Lifecycle.Event.ON_START)

    val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
    assertTrue(host.waitFor { nav.navController.currentDestination?.id == R.id.skillsRecruiterCheckInBottomSheetFragment })
    val checkIn = host.backend.store.list("check_ins").last().asJsonObject
    assertTrue(checkIn["trigger"].asString == "parse_profile_complete")

    (nav.childFragmentManager.fragments.last() as DialogFragment).dialog!!.cancel()
    assertTrue(host.waitFor { checkIn["resolution"]?.asString == "SKIP" })
  }
}
