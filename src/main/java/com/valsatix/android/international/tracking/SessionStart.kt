/*
 * Singleton analytics event carrying Event.SESSION_START for a new session.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object SessionStart : IntlMixpanelEvent() {
    override val event = Event.SESSION_START
}
