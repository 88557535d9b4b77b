/*
 * Reports the EDIT_EDUCATION_SAVE analytics event; event() uses a block body but, like the
 * one-line overrides, returns a single fixed constant.
 */
package com.valsatix.android.tracking.events.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class EditEducationSaveEvent: TrackingEvent() {

    override fun event(): Analytics.Event {
        return Analytics.Event.EDIT_EDUCATION_SAVE
    }
}
