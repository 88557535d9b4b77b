/*
 * Records EDIT_WEBSITES_SAVE with no properties, so toString shows the event followed by null.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class EditWebsitesSaveEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.EDIT_WEBSITES_SAVE
}
