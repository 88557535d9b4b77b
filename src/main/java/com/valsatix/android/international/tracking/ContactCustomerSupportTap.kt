/*
 * Analytics event for a tap on contact customer support.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object ContactCustomerSupportTap : IntlMixpanelEvent() {
    override val event = Event.CONTACT_CUSTOMER_SUPPORT_TAP
}
