/*
 * Singleton analytics event carrying Event.SUBMIT_APPLICATION_CONFIRMATION for an application's
 * submit confirmation.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.tracking.IntlAnalytics.Event

object SubmitApplicationConfirmation : IntlMixpanelEvent() {
    override val event = Event.SUBMIT_APPLICATION_CONFIRMATION
}
