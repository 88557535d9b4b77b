/*
 * Analytics event marking the start of the contact info step.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object ContactInfoStart : IntlMixpanelEvent() {
    override val event = Event.CONTACT_INFO_START
}
