/*
 * Keeps two JSON strings in private SharedPreferences. capture writes both with one editor.
 * current reads the first and drops it once it is older than lifetime. eventProperties turns the
 * second into tracking properties, and resetEvent or the process onStop removes only the second.
 * The reading and writing methods are synchronized on this singleton, so they never interleave.
 */
package com.valsatix.android.app.attribution

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTimeUtils

/**
 * Where the user came from. A capture (from a deeplink or an install referrer) sets two values:
 * the current attribution, kept for [lifetime] and synced to the web cookie, and the event
 * attribution, added to every tracked event until [resetEvent] or the app goes to the background.
 */
@Singleton
class Attribution @Inject constructor(
  @ApplicationContext context: Context
) : DefaultLifecycleObserver {

  private val preferences: SharedPreferences =
    context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  /**
   * Stores the attribution; with neither a traffic source nor utm parameters nothing is captured.
   */
  @Synchronized
  fun capture(trafficSourceId: Int?, utm: Map<String, String>?) {
    val utmParams = utm.orEmpty()
    // Example: capture(null, null) or capture(null, emptyMap()) returns without touching storage,
    // so an earlier capture stays; capture(5, null) stores the value with empty utm.
    if (trafficSourceId == null && utmParams.isEmpty()) return
    // The time comes from Joda's DateTimeUtils, which tests can fix. Both keys get the same
    // string, so the two attributions start out equal.
    val value = AttributionValue(trafficSourceId, utmParams, DateTimeUtils.currentTimeMillis()).toString()
    preferences.edit()
      .putString(KEY_CURRENT, value)
      .putString(KEY_EVENT, value)
      .apply()
  }

  /**
   * The last capture while it is younger than [lifetime]; null otherwise.
   */
  @Synchronized
  fun current(): AttributionValue? {
    // A missing key, or a string that parse cannot read, gives null.
    val value = AttributionValue.parse(preferences.getString(KEY_CURRENT, null)) ?: return null
    // Example: a value captured at 0 and read at 29 days is returned. At exactly 2,592,000,000 ms
    // it is null because the comparison is strict. A clock set back gives a negative age, which
    // counts as current.
    return if (DateTimeUtils.currentTimeMillis() - value.capturedAt < lifetime()) value else null
  }

  /**
   * How long a capture stays current, in milliseconds.
   */
  fun lifetime(): Long = LIFETIME_MILLIS

  /**
   * The event attribution as tracking properties, empty when there is none.
   */
  @Synchronized
  fun eventProperties(): Map<String, Any> =
    AttributionValue.parse(preferences.getString(KEY_EVENT, null))?.properties() ?: emptyMap()

  /**
   * Ends the event attribution; the current attribution stays.
   */
  @Synchronized
  fun resetEvent() {
    preferences.edit().remove(KEY_EVENT).apply()
  }

  /**
   * The app went to the background: the visit that the link started is over.
   */
  override fun onStop(owner: LifecycleOwner) {
    resetEvent()
  }

  companion object {
    private const val PREFERENCES_NAME = "attribution"
    private const val KEY_CURRENT = "current"
    private const val KEY_EVENT = "event"
    /**
     * 30 days, or 2,592,000,000 ms. The Long first factor keeps the product from overflowing Int,
     * whose range it exceeds.
     */
    private const val LIFETIME_MILLIS = 30L * 24 * 60 * 60 * 1000
  }
}
