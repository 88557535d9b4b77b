/*
 * Analytics event marking the end of the contact info step.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object ContactInfoEnd : IntlMixpanelEvent() {
    override val event = Event.CONTACT_INFO_END
}
