/*
 * Records ZR_AB_TEST with the test and variant names; equal pairs give equal events.
 */
package com.valsatix.android.tracking.events.abtest

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * The variant a user was bucketed into for one A/B test.
 */
data class AbTestEvent(
    val testName: String,
    val variantName: String
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.ZR_AB_TEST

    /**
     * Holds one test per event, so a user bucketed into several tests needs one event for each.
     */
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty(Analytics.Key.TEST_NAME, testName)
        putProperty(Analytics.Key.TEST_VARIANT, variantName)
    }
}
