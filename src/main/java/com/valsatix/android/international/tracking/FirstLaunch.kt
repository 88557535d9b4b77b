/*
 * Singleton analytics event carrying Event.FIRST_LAUNCH for a first launch.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object FirstLaunch : IntlMixpanelEvent() {
    override val event = Event.FIRST_LAUNCH
}
