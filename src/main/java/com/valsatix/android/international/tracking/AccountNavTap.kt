/*
 * Analytics event sent for a tap on account navigation.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object AccountNavTap : IntlMixpanelEvent() {
    override val event = Event.ACCOUNT_NAV_TAP
}
