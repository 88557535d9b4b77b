/*
 * Single shared entry point that sends analytics events to the injected Mixpanel instance and
 * decides when a new session begins. onStart reads the stored last screen view time and then
 * overwrites it, so the gap it measures runs from the previous write.
 */
package com.valsatix.android.international.tracking

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.common.INTL_TIME_TO_RESET_SESSION
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class IntlTracker @Inject constructor(
    private val preferencesManager: IntlPreferencesManager,
    @Named("intl_mixpanel") private val mixpanel: MixpanelAPI
) {
    fun onStart() {
        val now = Date().time
        val timeSince = now - preferencesManager.lastScreenViewTime
        // A new session starts after 20 minutes without a screen view.
        if (timeSince >= INTL_TIME_TO_RESET_SESSION) track(SessionStart)
        preferencesManager.lastScreenViewTime = now
    }

    fun track(event: IntlMixpanelEvent) {
        // Send all events to mixpanel.
        Timber.v("⇢ track($event)")
        Timber.v("mixpanel superProperties: ${mixpanel.superProperties}")
        // Mixpanel receives the lowercased, space-separated name together with the event's
        // properties object.
        mixpanel.track(event.trackingName(), event.properties)
    }
}
