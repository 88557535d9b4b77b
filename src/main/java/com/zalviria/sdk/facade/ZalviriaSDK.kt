package com.zalviria.sdk.facade

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.MotionEvent
import com.zalviria.sdk.ActionType
import com.zalviria.sdk.DialogUtils
import com.zalviria.sdk.EventAction
import com.zalviria.sdk.SdkComponentHolder
import com.zalviria.sdk.intercept.custom.IShowCustomInterceptCallback
import com.zalviria.sdk.log.LOG_LEVEL
import java.io.File
import java.util.Properties
import org.json.JSONException
import org.json.JSONObject

/**
 * This class is the main class that must be used by client apps to work with the SDK and
 * to run studies.
 */
object ZalviriaSDK {
    private var customVars: JSONObject? = null
    private var clearingExpirationData = false
    private var iconResId = -1
    private var callback: ZalviriaSDKCallback? = null
    private var showCustomInterceptCallback: IShowCustomInterceptCallback? = null
    private var debugLevel = LOG_LEVEL.SILENT
    private var closeAppAlertMessage: String? =
        "Please go to the study email you received and tap on 'Start study' to begin. If you have already completed this study, you may uninstall the app."
    private var closeAppButton: String? = "Ok"
    private var recordBlocked = false
    private var studyManager: SdkComponentHolder? = null

    /**
     * add custom data
     * @param key of the custom data
     * @param value of the custom data to store
     */
    @JvmStatic
    fun addCustomVar(key: String, value: String) {
        // Created lazily; customVars() returns null until a var is added or the vars are cleared.
        if (customVars == null) {
            customVars = JSONObject()
        }
        try {
            customVars!!.put(key, value)
        } catch (e: JSONException) {
            Log.e(
                "ZalviriaSDK", "ERROR: Could not add custom var due to " +
                        e.message
            )
        }

    }

    /**
     * Sets a flag to deactivate the app at the end of a study started by URL.
     * Otherwise the close-app alert is shown.
     * @param context of the launching app
     */
    @JvmStatic
    fun deactivateAppAfterStudy(context: Context) {
        val studyManager = studyManager
        // Outside URL mode this falls through to the three-argument overload with nulls, which
        // keeps the current alert texts and shows the close-app alert.
        if (studyManager != null && studyManager.startedByUrl) {
            studyManager.logger().debug(
                "UZCoordinator", "L00E003",
                "Deactivate app after study mode: " + true
            )
            studyManager.deactivateAfterStudy = true
        } else {
            deactivateAppAfterStudy(context, null, null)
        }
    }

    /**
     * Init a study using the companion tag.
     * @param activity of the launching client
     */
    @JvmStatic
    fun init(activity: Activity) {
        val tag = loadDefaultTag()
        init(activity, tag)
    }

    /**
     * start or resume the study stored in memory by init
     * @param activity
     */
    @JvmStatic
    fun show(activity: Activity) {
        if (!isSdkEnabled()) {
            return
        }

        createStudyManager(activity)
        startStoredStudy()

    }

    /**
     * add an entire JSON of vars
     * @param jsonVars
     */
    @JvmStatic
    fun addCustomVar(jsonVars: JSONObject?) {
        if (customVars == null) {
            customVars = JSONObject()
        }

        // The map is created even when jsonVars is null, so customVars() returns an empty object
        // afterwards.
        if (jsonVars == null) {
            Log.w("ZalviriaSDK", "WARNING: Empty json.")
            return
        }

        try {
            val iterator = jsonVars.keys()

            while (iterator.hasNext()) {
                val key = iterator.next()
                // Every value is stored as its string form, so nested objects and numbers become
                // text.
                val value = if (jsonVars.get(key) != null) jsonVars.get(key).toString() else ""
                customVars!!.put(key, value)
            }
        } catch (e: JSONException) {
            Log.e(
                "ZalviriaSDK", "ERROR: Could not add custom var due to " +
                        e.message
            )
        }

    }

    /**
     * Init a given study related a companion tag
     * @param activity
     * @param tag
     */
    @JvmStatic
    fun init(activity: Activity, tag: String) {
        if (!isSdkEnabled()) {
            return
        }

        createStudyManager(activity)
        startStudy(tag)
    }

    /**
     * Show a given study related to a companion tag
     * @param activity of the launching logic
     * @param tag of the launching logic
     */
    @JvmStatic
    fun show(activity: Activity, tag: String) {
        if (!isSdkEnabled()) {
            return
        }

        createStudyManager(activity)
        showStudy(tag)
    }

    /**
     * this assumes a tag for this study only
     * Show a study knowing previously the content of the URL and Variant and the related tag
     * @param activity of the launching URL
     * @param tag of the study
     * @param url to launch with the webview
     * @param variant of the launching chosen variant
     * @param mappings
     */
    @JvmStatic
    fun init(activity: Activity, tag: String, url: String, variant: Int, mappings: JSONObject) {
        if (!isSdkEnabled()) {
            return
        }

        createStudyManager(activity)

        val studyManager = studyManager
        studyManager!!.logger().info("UZCoordinator", "L00E009", "Study started by url. Tag: $tag")
        studyManager.studyStarted = true
        studyManager.startedByUrl = true

        studyManager.studyTag = tag
        // Clearing the stored study and marking it started by URL means the study comes from the
        // given url and mappings instead of a stored one.
        studyManager.storedStudy = null
        studyManager.urlGenerator.params.setVariant("$variant")

        val context = studyManager.context
        // Cleanup runs only with external storage mounted; otherwise old .jpeg files are left in
        // place.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED, ignoreCase = true)
        ) {
            val fileNames: Array<File>?

            val dir = context.getExternalFilesDir(null)
            if (dir != null && dir.exists()) {
                fileNames = dir.listFiles()
                if (fileNames != null) {
                    val length = fileNames.size
                    var i = 0
                    // Remove leftover screenshots from previous studies
                    while (i < length) {
                        val f = fileNames[i]
                        try {
                            // Only files ending in ".jpeg" are deleted; a failure on one file is
                            // printed and the loop continues with the next.
                            if (f.name.endsWith(".jpeg")) {
                                f.delete()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        i++
                    }
                }
            }
        }

        // The tag is written to studyConfig before load(mappings); if the mappings also set a tag,
        // load may replace it.
        studyManager.studyController().studyConfig.tag = tag
        val controller = studyManager.studyController()
        controller.componentHolder = studyManager
        controller.usingTag = false
        controller.urlMode = true
        controller.studyConfig.welcomeUrl =
            url + "/" + (if (controller.urlGenerator.settings.isNewVersion()) "3" else "2") + "/1"
        // recordConfig, serverUrl, studyId and recordId are read from studyConfig after load, so
        // load must come first.
        controller.studyConfig.load(mappings)
        controller.recorderSettings.configure(controller.studyConfig.recordConfig)
        controller.urlGenerator.serverUrl = controller.studyConfig.serverUrl
        val studyConfig = controller.studyConfig
        controller.urlGenerator.params.studyId = studyConfig.studyId
        controller.recorderSettings.recordId = studyConfig.recordId
        // Start only after the controller has its URL, config, server and ids set.
        controller.start()

    }

    /**
     * Set deactivation mode and specific alert message
     * @param context of the launching logic
     * @param customCloseAppAlertMessage to be shown
     * @param closeAppButtonText text to be shown on the button
     */
    @JvmStatic
    fun deactivateAppAfterStudy(
        context: Context, customCloseAppAlertMessage: String?,
        closeAppButtonText: String?
    ) {
        val studyManager = studyManager
        // In URL mode the flag is only recorded on the holder; the custom message and button text
        // are ignored.
        if (studyManager != null && studyManager.startedByUrl) {
            studyManager.logger().debug(
                "UZCoordinator", "L00E003",
                "Deactivate app after study mode: " + true
            )
            studyManager.deactivateAfterStudy = true
        } else {
            // Null arguments keep the previous texts, so the default message and "Ok" remain
            // unless replaced.
            if (customCloseAppAlertMessage != null) {
                this.closeAppAlertMessage = customCloseAppAlertMessage
            }

            if (closeAppButtonText != null) {
                this.closeAppButton = closeAppButtonText
            }

            showCloseAppAlert(context)
        }
    }

    /**
     * Blocks or unblocks recording.
     * If called before init, the flag is applied once the SDK is initialized.
     *
     * @param doBlock flag to block the record
     */
    @JvmStatic
    fun blockRecord(doBlock: Boolean) {
        if (!checkInitialized("blockRecord")) {
            // Only the stored flag changes here; createStudyManager applies it when the holder is
            // created.
            recordBlocked = doBlock
            return
        }

        recordBlocked = doBlock
        studyManager!!.blockRecord(doBlock)
    }

    /**
     * returns the default tag to be used coming from zalviria.properties
     *
     * @return default tag as a String
     */
    private fun loadDefaultTag(): String {
        // Any failure, including a missing properties file or absent defaultTag key, yields an
        // empty tag instead of throwing.
        var tag = ""
        try {
            val defaultTagFile = Properties()
            defaultTagFile.load(ZalviriaSDK::class.java.getResourceAsStream("/zalviria.properties"))
            tag = defaultTagFile.getProperty("defaultTag")
        } catch (e: Exception) {
            Log.d("ZalviriaSDK", "Exception: " + e.message)
            tag = ""
        }

        return tag
    }

    private fun startStudy(tag: String) {
        // The second argument is true for init and false for show, which is the only difference
        // between startStudy and showStudy.
        studyManager!!.startStudy(tag, true)
    }

    /**
     * Create a new instance of the StudyManager when there is none or the current one is finished,
     * and apply the stored settings to it: notification icon, pending expiration data clearing,
     * debug level, callbacks and record blocking.
     * @param act studying activity
     */
    private fun createStudyManager(act: Activity) {
        // A new holder is made only when none exists or the current one reports finished;
        // otherwise repeated init/show calls reuse it and keep its study state.
        if (studyManager == null || studyManager!!.finished) {
            studyManager = SdkComponentHolder(act.application, null)
            studyManager!!.activity = act

            // Settings made before a holder existed are stored in these fields and replayed here,
            // so each setter must be callable with a null studyManager.
            if (iconResId != -1) {
                setIconResourceNotification(iconResId)
            }

            // A clear requested before initialization left clearingExpirationData set; running it
            // now empties the stored preferences and resets the flag.
            if (clearingExpirationData) {
                clearExpirationData()
            }

            setDebugLevel(debugLevel)

            if (callback != null) {
                setCallback(callback!!)
            }

            showCustomInterceptCallback?.let {
                studyManager!!.interceptManager.customInterceptCallback = it
            }
            // Always applied, so a blockRecord call made before init takes effect on the new
            // holder; the default is unblocked.
            studyManager!!.blockRecord(recordBlocked)
        }
    }


    /**
     * clear custom data
     */
    @JvmStatic
    fun clearCustomVars() {
        customVars = JSONObject()
    }

    /**
     * Clears the stored expiration data; if the SDK is not initialized yet,
     * it is cleared on initialization.
     */
    @JvmStatic
    fun clearExpirationData() {
        if (!isSdkEnabled()) {
            return
        }

        // Set first so that, with no holder yet, the request stays pending until
        // createStudyManager replays it.
        clearingExpirationData = true
        val studyManager = studyManager
        if (studyManager != null) {
            studyManager.logger().warn("UZCoordinator", "L00E004", "Expiration data cleared")
            val tagPrefs = studyManager.context.getSharedPreferences(
                "PREF_UZ", Context.MODE_PRIVATE
            )

            // Every key in the PREF_UZ preferences file is removed, not only expiration entries.
            val entries = tagPrefs.all.keys
            val editor = tagPrefs.edit()
            for (entry in entries) {
                editor.remove(entry)
            }
            editor.apply()

            // Reset only when a holder existed and the clear actually ran.
            clearingExpirationData = false
        }
    }

    /**
     * get current instance of custom data JSON
     */
    @JvmStatic
    fun customVars(): JSONObject? {
        return customVars
    }

    private fun checkInitialized(operation: String): Boolean {
        val result = studyManager != null
        if (!result) {
            Log.e("ZalviriaSDK", "ERROR: Cannot perform " + operation + ". ZalviriaSDK not initialized.")
        }
        return result
    }

    private fun isSdkEnabled(): Boolean {
        return true
    }

    /**
     * start the study that should have been stored in memory
     */
    private fun startStoredStudy() {
        // studyTag is null until a study has been started by tag or URL, so show without a prior
        // init only logs a warning.
        val tag = studyManager!!.studyTag

        if (tag == null) {
            studyManager!!.logger().warn(
                "UZCoordinator", "L00E008",
                "'show' has been called before 'init:'. Study couldn't be started"
            )
        } else {
            studyManager!!.startStudy(tag, false)
        }

    }

    /**
     * call last if one wants to finish the study.
     */
    @JvmStatic
    fun finalizeStudy() {
        if (!isSdkEnabled()) {
            return
        }

        if (!checkInitialized("finalizeStudy")) {
            return
        }

        val recorder = studyManager!!.recorderController
        // Nothing happens when no recorder exists yet; finish is called with false.
        recorder?.finish(false)
    }

    private fun showStudy(tag: String) {
        studyManager!!.startStudy(tag, false)
    }

    @JvmStatic
    fun getCloseAppAlertMessageText(): String? {
        return closeAppAlertMessage
    }

    @JvmStatic
    fun getCloseAppButtonText(): String? {
        return closeAppButton
    }

    @JvmStatic
    fun getInfo(): String {
        return "Version: 22.3.25.324 Commit: SDK_COMMIT"
    }

    private fun showCloseAppAlert(context: Context) {
        DialogUtils.showAlert(
            context, null, getCloseAppAlertMessageText(),
            getCloseAppButtonText(), object : DialogUtils.AcceptActionListener {
                // Accepting the alert terminates the whole process with exit code 0.
                override fun onAcceptAction() {
                    System.runFinalization()
                    System.exit(0)
                }
            })
    }

    /**
     * send an event to the study manager
     * @param screenName of current canvas
     * @param elementName of the action
     * @param text to be stored
     */
    @JvmStatic
    fun sendEvent(screenName: String, elementName: String, text: String) {
        if (!isSdkEnabled()) {
            return
        }

        if (!checkInitialized("sendEvent")) {
            return
        }

        val studyManager = studyManager
        val action = studyManager!!.actionFactory.create(
            ActionType.EventReceived
        ) as EventAction
        action.event =
            studyManager.eventManager.createEvent(screenName, elementName, text)
        studyManager.stateMachine.process(action)
    }

    /**
     * Intercept touches
     * @param ev Touch
     */
    @JvmStatic
    fun sendTouches(ev: MotionEvent?) {
        if (!isSdkEnabled()) {
            return
        }

        if (!checkInitialized("sendTouches")) {
            return
        }

        // A null event throws here despite the nullable parameter type.
        studyManager!!.gestureManager.handleTouch(ev!!)
    }

    /**
     * set a callback for the studies
     * @param cb
     */
    @JvmStatic
    fun setCallback(cb: ZalviriaSDKCallback) {
        if (!isSdkEnabled()) {
            return
        }

        this.callback = cb

        // The callback is stored for future holders and also pushed to the current holder and its
        // recorder, if present.
        val studyManager = studyManager
        if (studyManager != null) {
            studyManager.callback = cb
            val recorder = studyManager.recorderController
            if (recorder != null) {
                recorder.callback = cb
            }
        }

    }

    @JvmStatic
    fun setDebugLevel(level: LOG_LEVEL) {
        if (!isSdkEnabled()) {
            return
        }

        debugLevel = level

        if (studyManager != null) {
            studyManager!!.logger().level = level
        }

    }

    /**
     * set icon resource for notification of the study
     * @param resId
     */
    @JvmStatic
    fun setIconResourceNotification(resId: Int) {
        if (!isSdkEnabled()) {
            return
        }

        iconResId = resId

        val studyManager = studyManager
        if (studyManager != null) {
            studyManager.notificationIntentManager.iconResId = resId
        }

    }

    /**
     * set a callback to a SHOW CUSTOM Intercept
     * @param cb
     */
    @JvmStatic
    fun setShowCustomInterceptCallback(cb: IShowCustomInterceptCallback) {
        showCustomInterceptCallback = cb

        // Stored for replay in createStudyManager as well as applied to the existing holder.
        if (studyManager != null) {
            studyManager!!.interceptManager.customInterceptCallback = cb
        }

    }
}
