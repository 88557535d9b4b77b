/*
 * Routes analytics events to the event backend and to AppsFlyer. track dispatches on the kind of
 * event. Tracking events get A/B test bucket properties merged in, then attribution properties
 * added, and are renamed through mobileEventNames. They are then queued via eventTracker and
 * mapped to an AppsFlyer event. Custom events track themselves through this instance, and
 * attribution-only events go to AppsFlyer alone. Each backend result is logged, and failures also
 * show a toast in debug mode.
 */
package com.valsatix.android.tracking

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.event.core.EventTracker
import com.valsatix.android.features.appsflyer.AppsFlyerManager
import com.valsatix.android.runtime.abtest.AbTestConfig
import com.valsatix.android.runtime.abtest.AbTestData
import com.valsatix.android.runtime.abtest.AbTests
import com.valsatix.android.tracking.Analytics.Event.ATTRIBUTION_SIGN_IN
import com.valsatix.android.tracking.Analytics.Event.FIRST_APPLICANT
import com.valsatix.android.tracking.Analytics.Event.JOBSEEKER_REG
import com.valsatix.android.tracking.Analytics.Event.JOB_APPLY
import com.valsatix.android.tracking.Analytics.Event.JOB_TAP
import com.valsatix.android.tracking.events.AnalyticsEvent
import com.valsatix.android.tracking.events.AttributionOnlyEvent
import com.valsatix.android.tracking.events.CustomEvent
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import dagger.hilt.android.qualifiers.ApplicationContext
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import timber.log.Timber
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZrTracker @Inject constructor(
    @ApplicationContext private val context: Context,
    abTestData: AbTestData,
    val preferencesManager: PreferencesManager,
    private val eventTracker: EventTracker,
    private val attribution: Attribution,
    private val appsFlyerManager: AppsFlyerManager,
) {
    private val gson = Gson()

    /**
     * Built once per tracker, so every event uses the same bucket lookup.
     */
    private val abTestConfig = AbTestConfig(
        4191,
        AbTests.TestDefinition.values(),
        abTestData,
        preferencesManager
    )

    /**
     * Adds one property per test the user is bucketed into. Each key is abtest_ plus the test
     * name, and each value is the variant, with hyphens turned into underscores in both. For
     * example, test "new-apply" with variant "b-1" gives abtest_new_apply = b_1. Unbucketed tests
     * add nothing. A null input starts from an empty object; a non-null one is changed in place.
     */
    private fun addAbTestProperties(properties: JSONObject?): JSONObject {
        return (properties ?: JSONObject()).apply json@{
            AbTests.TestDefinition.values().forEach {
                abTestConfig.bucketedVariant(it)?.apply {
                    this@json.putProperty(
                        "abtest_${it.testName.replace("-", "_")}",
                        replace(
                            "-",
                            "_"
                        )
                    )
                }
            }
        }
    }

    private fun trackAppsFlyerEvent(eventName: String) {
        // Names missing from appsFlyerEventNames are ignored here.
        appsFlyerEventNames[eventName]?.apply {
            appsFlyerManager.track(this)
        }
    }

    private fun trackEvent(event: Analytics.Event, properties: JSONObject?) {
        val eventName = event.lowerCaseName()
        // Attribution properties are added after the parsed ones, so on a key clash the
        // attribution value wins.
        val eventProperties: Map<String, @JvmSuppressWildcards Any> = (
            if (properties != null) {
                val pops: Map<String, Any>  = gson.fromJson(properties.toString(), mapTypeToken)
                pops + attribution.eventProperties()
            } else attribution.eventProperties())
        // Renaming happens first, so the AppsFlyer lookup in sendToZr sees the renamed name; for
        // example, onboarding_start is sent and looked up as mobile_onboarding_start.
        val mobileEventName = mobileEventNames[eventName] ?: eventName
        sendToZr(mobileEventName, eventProperties)
    }

    private fun sendToZr(eventName: String, eventProperties: Map<String, @JvmSuppressWildcards Any>) {
        // Every value is turned into a string. The result is handled on the main thread, and the
        // AppsFlyer call below runs at once without waiting for it.
        eventTracker.trackOrQueue(eventName, eventProperties.mapValues { it.value.toString() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success is logged as a warning, and failure as an error with a long toast
                    // only in debug mode.
                    if (it.success) {
                        Timber.w(it.message)
                    } else {
                        Timber.e(IllegalArgumentException(), it.message)
                        if (preferencesManager.debugMode)
                            Toasty.error(context, it.message, Toasty.LENGTH_LONG).show()
                    }
                }
            )
        trackAppsFlyerEvent(eventName)
    }

    fun track(event: AnalyticsEvent) {
        Timber.w("track $event")
        // Events of any other kind are dropped.
        when(event) {
            is TrackingEvent -> trackEvent(event.event(), addAbTestProperties(event.properties()))
            is CustomEvent -> event.track(this)
            is AttributionOnlyEvent -> trackAppsFlyerEvent(event.eventName())
            else -> {}
        }
    }

    companion object {
        private var mapTypeToken: Type = object : TypeToken<Map<String, String>>() {}.type
        /**
         * The names these events are sent under; an event not listed keeps its own name.
         */
        private val mobileEventNames = mapOf(
            "onboarding_start" to "mobile_onboarding_start",
            "onboarding_end" to "mobile_onboarding_end",
            "page_view" to "mobile_notification_page_view",
            "js-account_notification_edit" to "js_account_notification_edit",
            "js-chat_notification_edit" to "js_chat_notification_edit",
            "js-application-viewed_notification_edit" to "js_application_viewed_notification_edit",
            "js-great-match_notification_edit" to "js_great_match_notification_edit",
            "js-job-suggestion_notification_edit" to "js_job_suggestion_notification_edit",
            /* messages */
            "messages_page_view" to "mobile_messages_page_view",
            "messages_send_message" to "mobile_messages_send_messages",
            "messages_change_thread" to "mobile_messages_change_thread",
            "messages_close_conversation" to "mobile_messages_close_conversation"
        )

        /**
         * Keys are lower-cased Analytics.Event names, compared against names after
         * mobileEventNames renaming.
         */
        private val appsFlyerEventNames = mapOf(
            JOBSEEKER_REG.lowerCaseName() to "af_add_to_cart",
            FIRST_APPLICANT.lowerCaseName() to "af_initiated_checkout",
            JOB_APPLY.lowerCaseName() to "af_add_to_wishlist",
            ATTRIBUTION_SIGN_IN.lowerCaseName() to "af_login",
            JOB_TAP.lowerCaseName() to "af_content_view"
        )
    }
}
