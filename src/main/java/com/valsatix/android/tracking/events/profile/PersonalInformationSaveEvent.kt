/*
 * Records PERSONAL_INFORMATION_SAVE with no properties, keeping TrackingEvent's default of
 * returning null.
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

class PersonalInformationSaveEvent : TrackingEvent() {
    override fun event(): Analytics.Event = Analytics.Event.PERSONAL_INFORMATION_SAVE
}
