/*
 * Robolectric test of DefaultHappySadStream. RxJava's computation scheduler is swapped for a
 * TestScheduler, and the clock is read from the mutable now, so both the settle delay and the
 * 30-day gap are stepped by hand. Each test starts the stream, subscribes through show(SEARCH) and
 * records every pair it emits.
 */
package com.valsatix.android.features.happysad

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.utility.TimeProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The happy/sad prompt: shown once scrolling settles, at most once in 30 days, not while paused. */
@RunWith(RobolectricTestRunner::class)
class HappySadIntervalTest {

  private val scheduler = TestScheduler()
  /**
   * The fake clock; tests move it forward by whole days.
   */
  private var now = TimeUnit.DAYS.toMillis(400)
  /**
   * Real preferences on Robolectric's application, so the close time is stored as the app stores
   * it.
   */
  private val preferences = PreferencesManager(RuntimeEnvironment.getApplication())
  private val stream = DefaultHappySadStream(preferences, object : TimeProvider {
    override fun currentMillis() = now
  })
  private val shown = mutableListOf<Pair<Boolean, HappySadScreen>>()

  @Before
  fun start() {
    // Set before start() and show(), so any timers they create run on the test scheduler.
    RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    stream.start()
    stream.show(HappySadScreen.SEARCH).subscribe { shown += it }
  }

  @After
  fun reset() = RxJavaPlugins.reset()

  private fun scrollAndSettle() {
    stream.on(HappySadEvent.USER_SCROLL_ON_SUGGESTED_JOB)
    // 3 s is longer than the settle delay, since the first test's prompt appears after it.
    scheduler.advanceTimeBy(3, TimeUnit.SECONDS)
  }

  @Test
  fun promptsOnceAndNotAgainWithinThirtyDaysOfAClose() {
    scrollAndSettle()
    // The prompt names the suggested-job screen, where the scroll happened.
    assertEquals(listOf(true to HappySadScreen.SUGGESTED_JOB), shown)

    stream.on(HappySadEvent.USER_CLOSE)
    // Closing stores the current time as the last feedback time.
    assertEquals(now, preferences.happySadFeedbackTimestamp)
    shown.clear()
    // 29 days after the close is still inside the 30-day gap.
    now += TimeUnit.DAYS.toMillis(29)
    scrollAndSettle()
    assertEquals(emptyList<Pair<Boolean, HappySadScreen>>(), shown)

    // 29 + 2 = 31 days after the close is past the gap, so the prompt shows again.
    now += TimeUnit.DAYS.toMillis(2)
    scrollAndSettle()
    assertEquals(listOf(true to HappySadScreen.SUGGESTED_JOB), shown)
  }

  @Test
  fun aRecentSearchPausesThePromptUntilANewSearch() {
    stream.on(HappySadEvent.USER_CLICK_RECENT_SEARCH)
    scrollAndSettle()
    assertEquals(emptyList<Pair<Boolean, HappySadScreen>>(), shown)

    // A new search lifts the pause that the recent search set.
    stream.on(HappySadEvent.USER_RUN_NEW_SEARCH)
    scrollAndSettle()
    assertEquals(listOf(true to HappySadScreen.SUGGESTED_JOB), shown)
  }
}
