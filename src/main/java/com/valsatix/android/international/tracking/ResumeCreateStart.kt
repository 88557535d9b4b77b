/*
 * Analytics event for the start of resume creation, with the given origin string stored under
 * "origin".
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class ResumeCreateStart(val origin: String) : IntlMixpanelEvent() {
    override val event = Event.RESUME_CREATE_START

    init {
        properties.run {
            store("origin", origin)
        }
    }
}
