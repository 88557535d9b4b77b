// Stand-in for the part of the Zalviria study SDK that the vendored ZalviriaSDK facade calls and
// that the tree lacks (see README). The real SDK fetches a study from its server, records the
// screen and shows the study's pages. Here the study server is the backend stand-in's
// (StudyEndpoints), at the address the "server_url" setting of the "zalviria" preferences names:
// a tag's study opens ZalviriaActivity with its question, and the answer is sent back to the
// server. Nothing is recorded; the holder keeps the settings it is given, logs to Logcat and
// records the events it is sent.
package com.zalviria.sdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import com.zalviria.sdk.facade.ZalviriaSDKCallback
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback
import com.zalviria.sdk.log.LOG_LEVEL
import com.zalviria.sdk.presentation.ZalviriaActivity
import dagger.MembersInjector
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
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

    /** A holder is finished once its study ended, or when its tag had none to start. */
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

    /** Asks the study server for the study of [tag]; when there is one, its page opens. */
    fun startStudy(tag: String, fromInit: Boolean) {
        studyTag = tag
        val server = context.getSharedPreferences("zalviria", Context.MODE_PRIVATE).getString("server_url", null)
        thread {
            val study = server?.let { runCatching { call("GET", it + "studies/" + URLEncoder.encode(tag, "UTF-8")) }.getOrNull() }
            if (server == null || study == null) {
                logger.info("UZCoordinator", "L00E010", "No study for '$tag' (init=$fromInit)")
                finished = true
            } else {
                Handler(Looper.getMainLooper()).post { show(server, study) }
            }
        }
    }

    /** Opens ZalviriaActivity on the study's page: its question, then the answer sent back to [server]. */
    private fun show(server: String, study: JSONObject) {
        storedStudy = study
        studyStarted = true
        urlGenerator.serverUrl = server
        urlGenerator.params.studyId = study.getString("study_id")
        val presentation = PresentationManager().apply {
            showBaseViewImmediately = true
            showContainerImmediately = true
        }
        presentation.pendingActions.add { screen ->
            screen.applyContentBounds(ContentBounds(24, 24, 24, 24, contentWidth = 320, wrapContentHeight = true, cornerRadius = 8f))
            screen.showContent(ContentView(StudyPage(screen, study.optString("question")) { answer -> submit(answer) }))
            screen.content?.view?.animate()?.alpha(1f)
        }
        stateMachine.onBack = { endStudy() }
        component = AppComponentImpl(
            { presentation }, { stateMachine }, { CheckListManager() }, { MembersInjector<BoundsUtils> {} }, { RecordingProvider() },
        )
        callback?.onStudyStarted()
        val from = activity ?: context
        from.startActivity(Intent(from, ZalviriaActivity::class.java).apply { if (activity == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    /** Sends the answer to the study server; once it is kept, the study ends. */
    private fun submit(answer: String) {
        val url = urlGenerator.serverUrl + "studies/" + urlGenerator.params.studyId + "/answers"
        thread {
            val sent = runCatching { call("POST", url, "answer=" + URLEncoder.encode(answer, "UTF-8")) }.isSuccess
            if (sent) Handler(Looper.getMainLooper()).post { endStudy() }
            else logger.warn("UZCoordinator", "L00E012", "Answer not sent")
        }
    }

    private fun endStudy() {
        finished = true
        ((component as AppComponentImpl?)?.presentationManagerProvider?.get()?.activity)?.finish()
        component = null
        callback?.onStudyFinished()
    }

    private fun call(method: String, url: String, form: String? = null): JSONObject {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        try {
            check(connection.responseCode == 200) { "HTTP ${connection.responseCode}" }
            return JSONObject(connection.inputStream.bufferedReader().readText())
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** The SDK's own graph (an AppComponentImpl) while a study runs; ZalviriaActivity reads it. */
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

    /** The study would open its welcome page; the stand-in's server has no such pages, so it stops here. */
    fun start() {
        componentHolder?.logger()?.info("UZCoordinator", "L00E011", "${studyConfig.welcomeUrl} not opened: no study pages here")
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

/** Keeps the actions it is given, in order; the back button ends the study. */
class StateMachine {
    val processed = mutableListOf<Action>()
    var onBack: () -> Unit = {}

    fun process(action: Action) {
        processed += action
        if (action.type == ActionType.BackButtonPressed) onBack()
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
