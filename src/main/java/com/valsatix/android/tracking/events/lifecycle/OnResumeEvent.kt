/*
 * Records SCREEN_VIEW for an activity. It uses the same event as ScreenViewEvent but carries only
 * the screen name, with no category.
 */
package com.valsatix.android.tracking.events.lifecycle

import android.app.Activity
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * A screen view for each resumed activity, named by the activity's class.
 */
class OnResumeEvent(activity: Activity) : TrackingEvent() {

    /**
     * Only the simple class name is kept, so the event holds no reference to the activity after it
     * is built.
     */
    private val screen: String = activity.javaClass.simpleName

    override fun event(): Analytics.Event = Analytics.Event.SCREEN_VIEW

    override fun properties(): JSONObject = JSONObject().apply {
        putProperty(Analytics.Key.SCREEN_VIEW_NAME, screen)
    }
}
