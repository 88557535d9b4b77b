/*
 * Records EDIT_OBJECTIVE_SAVE; it carries nothing beyond the event, so properties() returns null.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class EditObjectiveSaveEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.EDIT_OBJECTIVE_SAVE
}
