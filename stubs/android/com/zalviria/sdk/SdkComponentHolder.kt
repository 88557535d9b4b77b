// Stand-in for the part of the Zalviria study SDK that the vendored ZalviriaSDK facade calls and
// that the tree lacks (see README). The real SDK fetches a study from its server, records the
// screen and shows the study's pages; here there is no study server, so a study never starts:
// the holder keeps the settings it is given, logs to Logcat and records the events it is sent.
package com.zalviria.sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import com.zalviria.sdk.facade.ZalviriaSDKCallback
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback
import com.zalviria.sdk.log.LOG_LEVEL
import org.json.JSONObject

class SdkComponentHolder(val application: Application, @Suppress("UNUSED_PARAMETER") config: Any?) {
    val context: Context get() = application
    var activity: Activity? = null
    var callback: ZalviriaSDKCallback? = null
    var startedByUrl = false
    var deactivateAfterStudy = false
    var studyStarted = false
    var studyTag: String? = null
    var storedStudy: Any? = null

    /** A holder is finished once its study ended; the stand-in's never starts, so never ends. */
    var finished = false
    var recordBlocked = false
        private set

    val urlGenerator = UrlGenerator()
    val interceptManager = InterceptManager()
    val notificationIntentManager = NotificationIntentManager()
    val gestureManager = GestureManager()
    val actionFactory = ActionFactory()
    val eventManager = EventManager()
    val stateMachine = StateMachine()
    val recorderController: RecorderController? = null
    private val logger = Logger()
    private val controller = StudyController(urlGenerator)

    fun logger(): Logger = logger

    fun studyController(): StudyController = controller

    fun blockRecord(block: Boolean) {
        recordBlocked = block
    }

    /** Without a study server there is no study for [tag]: nothing is shown. */
    fun startStudy(tag: String, fromInit: Boolean) {
        studyTag = tag
        logger.info("UZCoordinator", "L00E010", "No study server here; study '$tag' not started (init=$fromInit)")
    }

    companion object {
        /** The SDK's own graph (an AppComponentImpl); none is made here, as no study runs. */
        var component: Any? = null
    }
}

class Logger {
    var level: LOG_LEVEL = LOG_LEVEL.SILENT

    fun debug(tag: String, code: String, message: String) = log(LOG_LEVEL.DEBUG, tag, code, message)

    fun info(tag: String, code: String, message: String) = log(LOG_LEVEL.INFO, tag, code, message)

    fun warn(tag: String, code: String, message: String) = log(LOG_LEVEL.WARNING, tag, code, message)

    private fun log(at: LOG_LEVEL, tag: String, code: String, message: String) {
        if (level != LOG_LEVEL.SILENT && at.ordinal <= level.ordinal) Log.println(Log.INFO, tag, "$code $message")
    }
}

class UrlGenerator {
    val params = Params()
    val settings = Settings()
    var serverUrl: String? = null

    class Params {
        var variant: String? = null
            private set
        var studyId: String? = null

        fun setVariant(variant: String) {
            this.variant = variant
        }
    }

    class Settings {
        fun isNewVersion(): Boolean = true
    }
}

class StudyController(val urlGenerator: UrlGenerator) {
    val studyConfig = StudyConfig()
    val recorderSettings = RecorderSettings()
    var componentHolder: SdkComponentHolder? = null
    var usingTag = true
    var urlMode = false

    /** The study would open its welcome page; without a server the stand-in stops here. */
    fun start() {
        componentHolder?.logger()?.info("UZCoordinator", "L00E011", "No study server here; ${studyConfig.welcomeUrl} not opened")
    }
}

class StudyConfig {
    var tag: String? = null
    var welcomeUrl: String? = null
    var recordConfig: JSONObject? = null
    var serverUrl: String? = null
    var studyId: String? = null
    var recordId: String? = null

    /** Reads the study's settings from the mappings of its url. */
    fun load(mappings: JSONObject) {
        mappings.optString("tag").takeIf { it.isNotEmpty() }?.let { tag = it }
        recordConfig = mappings.optJSONObject("record_config")
        serverUrl = mappings.optString("server_url").takeIf { it.isNotEmpty() } ?: serverUrl
        studyId = mappings.optString("study_id").takeIf { it.isNotEmpty() } ?: studyId
        recordId = mappings.optString("record_id").takeIf { it.isNotEmpty() } ?: recordId
    }
}

class RecorderSettings {
    var recordId: String? = null
    var recordConfig: JSONObject? = null
        private set

    fun configure(config: JSONObject?) {
        recordConfig = config
    }
}

class RecorderController {
    var callback: ZalviriaSDKCallback? = null

    fun finish(@Suppress("UNUSED_PARAMETER") upload: Boolean) = Unit
}

class InterceptManager {
    var customInterceptCallback: IShowCustomInterceptCallback? = null
}

class NotificationIntentManager {
    var iconResId: Int = -1
}

class GestureManager {
    var touches = 0
        private set

    fun handleTouch(@Suppress("UNUSED_PARAMETER") event: MotionEvent) {
        touches++
    }
}

enum class ActionType {
    EventReceived,
    OverlayTapped,
    AppReturnByNotification,
    BackButtonPressed,
}

open class Action(val type: ActionType)

class EventAction : Action(ActionType.EventReceived) {
    var event: Event? = null
}

data class Event(val screenName: String, val elementName: String, val text: String)

class ActionFactory {
    fun create(type: ActionType): Action = when (type) {
        ActionType.EventReceived -> EventAction()
        else -> Action(type)
    }
}

class EventManager {
    fun createEvent(screenName: String, elementName: String, text: String) = Event(screenName, elementName, text)
}

/** Keeps the actions it is given, in order. */
class StateMachine {
    val processed = mutableListOf<Action>()

    fun process(action: Action) {
        processed += action
    }

    fun dispatch(type: ActionType) = process(Action(type))
}

object DialogUtils {
    interface AcceptActionListener {
        fun onAcceptAction()
    }

    fun showAlert(context: Context, title: String?, message: String?, buttonText: String?, listener: AcceptActionListener) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(buttonText) { _, _ -> listener.onAcceptAction() }
            .show()
    }
}
