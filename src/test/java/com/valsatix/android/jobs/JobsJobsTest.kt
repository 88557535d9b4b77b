package com.valsatix.android.jobs

import android.content.Context
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The main screen and the jobs, as a signed-in user (the seed's Jane Doe, contact 1) walks them
 * against the backend stand-in. The main screen is opened as the splash opens it for a signed-in
 * user (MainActivity.Builder).
 */
@RunWith(RobolectricTestRunner::class)
class JobsJobsTest {
  private lateinit var host: AppHost

  @Before
  fun setUp() {
    host = AppHost()
    val context = RuntimeEnvironment.getApplication()
    context.getSharedPreferences("login", Context.MODE_PRIVATE).edit()
      .putString("contact", """{"contact_id":"1","email_address":"jane@example.com"}""")
      .commit()
  }

  @After
  fun tearDown() = host.close()

  private fun openMain() {
    val context = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(MainActivity::class.java, MainActivity.Builder().build(context)).setup()
    host.settle()
  }

  @Test
  fun homeShowsTheSuggestedJobsAndSavingOneListsItInMyJobs() {
    openMain()
    assertTrue(host.waitFor { "Barista" in host.visibleText() })
    assertTrue("Warehouse Associate" in host.visibleText())

    host.tap("Save job")
    assertTrue(host.waitFor {
      host.backend.store.`object`("saved_jobs").getAsJsonArray("1")?.any { it.asString == "listing-1-v1" } == true
    })

    host.tap("My Jobs")
    assertTrue(host.waitFor { "Barista" in host.visibleText() })
  }
}
