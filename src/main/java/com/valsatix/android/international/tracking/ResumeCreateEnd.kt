/*
 * Analytics event for the end of resume creation, with the given origin string stored under
 * "origin".
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class ResumeCreateEnd(val origin: String) : IntlMixpanelEvent() {
    override val event = Event.RESUME_CREATE_END

    init {
        properties.run {
            store("origin", origin)
        }
    }
}
