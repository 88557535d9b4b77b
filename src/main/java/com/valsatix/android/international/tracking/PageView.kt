/*
 * Analytics event for a screen view, recording the given page name under "page".
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

class PageView(val page: String) : IntlMixpanelEvent() {
    override val event = Event.PAGE_VIEW

    init {
        properties.run {
            store("page", page)
        }
    }
}
