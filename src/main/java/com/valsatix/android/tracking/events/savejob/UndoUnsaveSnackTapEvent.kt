/*
 * Reports the UNDO_UNSAVE_SNACK_TAP event with the caller's origin string as its "origin"
 * property.
 */
package com.valsatix.android.tracking.events.savejob

import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class UndoUnsaveSnackTapEvent(val origin: String) : TrackingEvent() {
    override fun event() = Event.UNDO_UNSAVE_SNACK_TAP

    /**
     * Each call builds a new JSONObject.
     */
    override fun properties() = JSONObject().also {
        it.putProperty("origin", origin)
    }
}
