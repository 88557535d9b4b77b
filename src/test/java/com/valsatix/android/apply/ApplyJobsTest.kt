package com.valsatix.android.apply

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollster
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The apply part's jobs from the launcher, for the seed's Jane Doe (contact 1) signed in against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ApplyJobsTest {
  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @Before
  fun signIn() {
    // WorkManager runs network work (the job view's tracking) only on a validated network.
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
  }

  @After
  fun tearDown() = host.close()

  /** While the main screen is in front, the app polls the stand-in and learns of Jane's waiting interview. */
  @Test
  fun theAppPollsForAnInstantInterviewWhileInFront() {
    host.backend.store.`object`("instant_interviews").addProperty("1", true)
    host.launch()
    assertTrue(host.waitFor(60000) { host.current is MainActivity })
    val observer = (host.current as MainActivity).instantInterviewPollingLifecycleObserver
    val pollster = observer.javaClass.getDeclaredField("pollster").apply { isAccessible = true }
      .get(observer) as InstantInterviewPollster
    assertTrue(host.waitFor(20000) { pollster.interviewAvailableFlow.value })
  }
}
