/*
 * Full-screen activity that hosts presented content. It builds a background base view holding a
 * container wrapper, a container view and a loading view. It then registers itself with the
 * injected PresentationManager and runs the actions that were queued there before it existed.
 * Later calls such as applyContentBounds, showContent and showAccessory rearrange that hierarchy.
 * Taps, back presses and permission results become StateMachine actions or check list steps. When
 * launched with link data or an intent action it builds no views, handles the link or reports the
 * return, and finishes at once; recordLayoutOwned tells finish whether this instance may undo a
 * registration.
 */
package com.zalviria.sdk.presentation

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.zalviria.sdk.ActionType
import com.zalviria.sdk.AccessoryView
import com.zalviria.sdk.AppComponentImpl
import com.zalviria.sdk.BoundsUtils
import com.zalviria.sdk.CheckListManager
import com.zalviria.sdk.ColorUtils
import com.zalviria.sdk.ContainerView
import com.zalviria.sdk.ContentBounds
import com.zalviria.sdk.ContentView
import com.zalviria.sdk.DensityUtils
import com.zalviria.sdk.LoadingView
import com.zalviria.sdk.PayloadCodec
import com.zalviria.sdk.PresentationManager
import com.zalviria.sdk.RecordingBinder
import com.zalviria.sdk.RecordingProvider
import com.zalviria.sdk.SdkComponentHolder
import com.zalviria.sdk.StateMachine
import com.zalviria.sdk.facade.ZalviriaSDK
import com.zalviria.sdk.screenRecorder.display.VirtualDisplayService

import java.net.URLDecoder

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ZalviriaActivity : Activity() {
    lateinit var baseView: RelativeLayout
    lateinit var containerView: ContainerView
    lateinit var containerWrapper: RelativeLayout
    lateinit var loadingView: LoadingView
    var content: ContentView? = null
    var accessory: AccessoryView? = null
    var contentBounds: ContentBounds? = null

    /**
     * These fields are filled by hand in onCreate from SdkComponentHolder, so they stay
     * uninitialized on the early-exit paths that finish before that point.
     */
    @Inject
    lateinit var presentationManager: PresentationManager

    @Inject
    lateinit var stateMachine: StateMachine

    @Inject
    lateinit var checkListManager: CheckListManager

    @Inject
    lateinit var boundsUtils: BoundsUtils

    @Inject
    lateinit var studyManager: RecordingProvider

    /**
     * Cleared by both early-exit paths in onCreate so that finish neither reads an uninitialized
     * presentationManager nor unregisters a view that belongs to another registered instance.
     */
    var recordLayoutOwned = true

    companion object {
        /**
         * Fixed ids of the container wrapper and the container view,
         * so that accessories can be laid out relative to the container view.
         */
        private const val CONTAINER_WRAPPER_ID = 71338
        private const val CONTAINER_VIEW_ID = 71337

        /**
         * Taps on the background become an OverlayTapped action unless the presentation manager
         * says to ignore them.
         */
        private fun onBaseViewClick(activity: ZalviriaActivity, v: View) {
            with(activity) {
                if (!presentationManager.isOverlayTapIgnored) {
                    stateMachine.dispatch(ActionType.OverlayTapped)
                }
            }
        }
    }

    /**
     * Lay out the container wrapper and the container view for the given bounds
     */
    fun applyContentBounds(contentBounds: ContentBounds) {
        // Kept so the bounds last applied stay readable after layout.
        this.contentBounds = contentBounds
        with(containerWrapper) {
            // A null marginBottom selects the top-bar layout and any other value selects the
            // centered layout. In the bar case with topBarOffset 10 px and contentHeight 40 dp,
            // the wrapper is 20 px plus 40 dp tall and its top sits 10 px above marginTop, so the
            // bar reaches the offset past the content on both sides.
            layoutParams = when (contentBounds.marginBottom){
                null -> {
                    // Without a bottom margin the content is shown as a bar at the top
                    val barSize =
                            2 * boundsUtils.topBarOffset(contentBounds)

                    // Set the bounds of the container
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        barSize + DensityUtils.dpToPx(contentBounds.contentHeight ?: 0)
                    ).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        topMargin =
                            DensityUtils.dpToPx(contentBounds.marginTop ?: 0) - boundsUtils.topBarOffset(contentBounds)
                    }
                }
                else -> with(contentBounds) {
                    // Set the bounds of the container
                    RelativeLayout.LayoutParams(
                        contentWidth?.let {
                            // Width grows by the absolute horizontal offset so the container can
                            // be shifted inside without clipping; contentWidth 300 with offset -12
                            // gives 312 dp. Here the offsets are treated as dp, while topBarOffset
                            // above is added to pixel values. Without a contentWidth the wrapper
                            // wraps its content.
                            DensityUtils.dpToPx(it + abs(boundsUtils.horizontalOffset(contentBounds)))
                        } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                        contentHeight?.let {
                            DensityUtils.dpToPx(it + abs(boundsUtils.verticalOffset(contentBounds)))
                        } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply{
                        // With marginLeft 16 and marginRight 24, both side margins become 16 dp.
                        // Missing margins count as 0, so one unset side yields 0 on both sides.
                        addRule(RelativeLayout.CENTER_IN_PARENT)

                        // Use the smaller of the left/right and of the top/bottom margins on both sides
                        setMargins(
                            DensityUtils.dpToPx(min(marginLeft ?: 0, marginRight ?: 0)),
                            DensityUtils.dpToPx(min(marginTop ?: 0, marginBottom ?: 0)),
                            DensityUtils.dpToPx(min(marginLeft ?: 0, marginRight ?: 0)),
                            DensityUtils.dpToPx(min(marginTop ?: 0, marginBottom ?: 0))
                        )
                    }
                }
            }
        }
        // Uses the same marginBottom switch, so the container layout always matches the wrapper
        // layout chosen above.
        containerView.layoutParams = when (contentBounds.marginBottom) {
            null -> {
                // In the bar layout the container is a square of contentHeight dp, or 60 when that
                // is unset. It is pushed down by topBarOffset to line up with the content inside
                // the enlarged bar. marginLeft wins over marginRight, and with neither set the
                // square stays at the left edge.
                RelativeLayout.LayoutParams(
                    DensityUtils.dpToPx(contentBounds.contentHeight ?: 60),
                    DensityUtils.dpToPx(contentBounds.contentHeight ?: 60)
                ).apply {
                    topMargin = boundsUtils.topBarOffset(contentBounds)
                    contentBounds.marginLeft?.let {
                        leftMargin = DensityUtils.dpToPx(it)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    } ?: contentBounds.marginRight?.let {
                        rightMargin = DensityUtils.dpToPx(it)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
            }
            else -> {
                // Fills the wrapper's width; its height follows wrapContentHeight.
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    if (contentBounds.wrapContentHeight) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

                ).apply {
                    // A negative offset becomes a margin on the opposite side
                    val horizontal = boundsUtils.horizontalOffset(contentBounds)
                    val vertical = boundsUtils.verticalOffset(contentBounds)
                    // A horizontal offset of 8 gives left 8 and right 0, and -8 gives left 0 and
                    // right 8. Because the wrapper was enlarged by the absolute offset, the
                    // container keeps its content size and only moves by the offset.
                    val left = if (horizontal < 0) 0 else horizontal
                    val top = if (vertical < 0) 0 else vertical
                    val right = if (horizontal < 0) -horizontal else 0
                    val bottom = if (vertical < 0) -vertical else 0

                    // Place the container at the appropriate offset
                    setMargins(
                        DensityUtils.dpToPx(left),
                        DensityUtils.dpToPx(top),
                        DensityUtils.dpToPx(right),
                        DensityUtils.dpToPx(bottom)
                    )
                }
            }
        }
        containerView.setCornerRadius(contentBounds.cornerRadius)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opened from a link: start the study the link describes
        val deepLinkData = intent.data
        // On this path the activity only hands the link on: nothing is injected and no views are
        // built.
        if (deepLinkData != null) {
            var csToken = ""
            var studyId = 0
            var version = ""
            var payload = deepLinkData.toString()
            // Any exception during parsing, decoding, study start or relaunch is caught here, and
            // the activity then finishes as usual.
            try {
                // Decode the payload carried by the link
                payload = PayloadCodec.decode(payload)
                val jsonObject = JSONObject(payload)
                // Keys are read with empty or zero defaults, so a missing key fails the start
                // check below rather than throwing.
                val versionId = URLDecoder.decode(jsonObject.optString("wu", ""), "UTF-8")
                version = URLDecoder.decode(jsonObject.optString("vl", ""), "UTF-8")
                studyId = jsonObject.optInt("dt", 0)
                var firstVersion: JSONObject?

                try {
                    // The vl value must itself parse as a JSON array and only its first element is
                    // used. An empty or unparsable array leaves firstVersion null, so no token is
                    // derived.
                    val versionsArray = JSONArray(version)
                    firstVersion = if (versionsArray.length() > 0) {
                        versionsArray[0] as JSONObject
                    } else null
                } catch (ex: JSONException) {
                    firstVersion = null
                    ex.printStackTrace()
                }
                if (firstVersion != null) {
                    // Base64 of the token without the trailing line break
                    csToken = firstVersion.optString("cs", "")
                    csToken = String(Base64.encode(csToken.toByteArray(), Base64.DEFAULT))
                    csToken = csToken.substring(0, csToken.length - 1)
                }
                // The study starts only when all three values are present. firstVersion!! holds
                // because csToken can only become non-empty inside the branch where firstVersion
                // was non-null.
                if (versionId?.isEmpty() == false &&
                    csToken.isEmpty() == false &&
                    studyId != 0
                ) {
                    // finalizeStudy is always called before init whenever a new start passes the
                    // check.
                    ZalviriaSDK.finalizeStudy()
                    ZalviriaSDK.init(this, csToken, versionId, studyId, firstVersion!!)
                }

                // Relaunch the app if none of its tasks holds more than one activity
                val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // Only tasks whose base activity belongs to this package count. If none of them
                // holds more than one activity, including when there are none, a new
                // ZalviriaActivity and then the app's launch intent are started before this
                // instance finishes.
                val taskList = activityManager.getRunningTasks(Integer.MAX_VALUE)
                val appTasks = taskList.filter {
                    it.baseActivity?.packageName == this.packageName
                }

                if (appTasks.any {
                        it.numActivities > 1
                    }.not()) {
                    startActivity(
                        Intent(
                            this, ZalviriaActivity::class.java
                        )
                    )
                    startActivity(
                        packageManager.getLaunchIntentForPackage(
                            packageName
                        )
                    )
                }
            } catch (e: Exception) {
            }

            // presentationManager was never injected on this path, and finish would read it unless
            // this flag is false.
            recordLayoutOwned = false
            finish()
            return
        }

        (SdkComponentHolder.component as AppComponentImpl?)?.apply {
            // BoundsUtils is created here rather than taken from a provider, and its members are
            // injected by a separate injector.
            presentationManager = presentationManagerProvider.get()
            stateMachine = stateMachineProvider.get()
            checkListManager = checkListManagerProvider.get()
            val boundsUtilsInjector = boundsUtilsInjectorProvider.get()
            boundsUtils = BoundsUtils()
            boundsUtilsInjector.injectMembers(boundsUtils)
            studyManager = studyManagerProvider.get()
        } ?: kotlin.run {
            // super.finish bypasses the override, whose cleanup would read the uninitialized
            // presentationManager.
            super.finish()
            return
        }

        // An intent action means the app was reopened from a notification: report it and close
        if (intent.action != null) {
            with(stateMachine) {
                dispatch(ActionType.AppReturnByNotification)
            }
            // This instance never registered itself, so the manager's current activity and its
            // recorded view must stay untouched.
            recordLayoutOwned = false
            finish()
            return
        }


        // Fills the screen with the manager's background color. It starts at alpha 0 unless
        // showBaseViewImmediately is set, and showContent later raises it to 1.
        baseView = RelativeLayout(this).apply {
            with(presentationManager.background) {
                setBackgroundColor(ColorUtils.toColor(color, opacity))
            }

            // Setup layout parameters
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )

            // Set the on-click listener
            setOnClickListener { view ->
                onBaseViewClick(this@ZalviriaActivity, view)
            }

            // Start transparent unless the base view is to be shown right away
            if (!presentationManager.showBaseViewImmediately) {
                alpha = 0f
            }
        }

        // Set content view
        setContentView(baseView)

        // Wrapper around the container view, accessories are added to it as well
        containerWrapper = RelativeLayout(this).apply {
            id = CONTAINER_WRAPPER_ID
            // A transparent wrapper lets only the base view's color show around the content.
            setBackgroundColor(0x00000000)
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
        }
        baseView.addView(containerWrapper)

        // Create the container view
        containerView = ContainerView(this).apply {
            id = CONTAINER_VIEW_ID

            // Show the container right away or keep it hidden for now
            if (presentationManager.showContainerImmediately) {
                visibility = View.VISIBLE
                alpha = 1.0f
            } else {
                // INVISIBLE rather than GONE keeps the container taking part in layout, so its
                // size and the accessory positions stay valid while it is hidden.
                visibility = View.INVISIBLE

                // Remain invisible
                alpha = 0f
            }
        }
        containerWrapper.addView(
            containerView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // These are initial full-size params; applyContentBounds replaces them when bounds
                // arrive.
                addRule(RelativeLayout.CENTER_IN_PARENT)
            })

        loadingView = LoadingView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            visibility = View.GONE
        }
        baseView.addView(loadingView)

        // Registration comes last, after every view exists, because queued actions receive this
        // activity and may call methods such as showContent that need those views. The list is
        // cleared afterwards so no action runs twice.
        presentationManager.apply {
            activity = this@ZalviriaActivity
            pendingActions.forEach {
                it(this@ZalviriaActivity)
            }
            pendingActions.clear()
            recordManager.registerView(baseView)
        }
    }

    override fun finish() {
        super.finish()

        // Removes the manager's current baseView from the record manager and clears the manager's
        // activity, whichever instance the manager holds.
        if (recordLayoutOwned) {
            with(presentationManager) {
                recordManager.unregisterView(activity?.baseView)
                activity = null
            }
        }

        // Zero animation resources make the close instant.
        overridePendingTransition(0, 0)
    }

    /**
     * Replace the current content display with the new one
     */
    fun showContent(content: ContentView) {

        // Before adding content view, clear what was presented before it (if any)
        clearContent()

        // Detach the view from a previous parent, if it still has one
        content.view.parent?.let {
            (it as ViewGroup).removeView(content.view)
        }

        // After being added, the content is left at alpha 0 while the base view becomes fully
        // visible; this class never raises the content's alpha itself.
        this.content = content
        containerView.addView(
            content.view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // Immediately after the content view in, make it transparent
        content.view.alpha = 0f

        // Make the base view visible
        baseView.alpha = 1f

        // Invalidate for safe measure
        containerView.invalidate()
    }

    /**
     * Remove the content view from the main container
     */
    fun clearContent() {

        // Remove all views that may still be there
        containerView.removeAllViews()

        // Clean up local content reference
        content = null
    }

    /**
     * Show the accessory view next to the container view
     */
    fun showAccessory(accessory: AccessoryView) {

        // A previous accessory is not removed here. Because the field is overwritten,
        // removeAccessory only takes out the most recently shown one.
        this.accessory = accessory

        // Add the new view into the view hierarchy
        accessory.view.apply {
            // Added to the wrapper, as a sibling of the container view, because RelativeLayout
            // rules that refer to CONTAINER_VIEW_ID only resolve among siblings.
            layoutParams = accessory.layoutParamsFor(CONTAINER_VIEW_ID)
            containerWrapper.addView(this)
        }

        // Keep the container above the accessory
        containerView.bringToFront()
    }

    /**
     * Remove the accessory view from the main container
     */
    fun removeAccessory() {

        // Remove the accessory view from the container wrapper
        containerWrapper.removeView(accessory?.view)

        // Clean up local content reference
        accessory = null
    }

    /**
     * super is not called, so back never closes the activity directly; the state machine decides
     * what happens.
     */
    override fun onBackPressed() {
        // Forward the back press to the state machine
        stateMachine.dispatch(ActionType.BackButtonPressed)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handle screen recording permissions flow
        if (requestCode != 1001 || resultCode != Activity.RESULT_OK || data == null) {
            // A cancelled result, any other request code or missing data stops here and leaves the
            // check list where it was.
            return
        }

        checkListManager.apply {
            // The result data goes to the virtual display handler before the check list continues.
            virtualDisplayHandler.handleResult(data)
            continueCheckList()
        }

        studyManager.apply {
            // Binds only while the provider reports the display as not ready; the connection below
            // completes the hand-off.
            if (isVirtualDisplayReady().not()) {
                // Bind to the virtual display service to hand it the listener (unbinds once connected)
                bindService(
                    Intent(this@ZalviriaActivity, VirtualDisplayService::class.java),
                    virtualDisplayConnection,
                    Context.BIND_AUTO_CREATE
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The check list continues whatever the grant results are; neither the permissions nor the
        // request code is inspected.
        checkListManager.continueCheckList()
    }

    /**
     * Created together with the activity. studyManager is read only when the service connects, by
     * which time onCreate has assigned it.
     */
    val virtualDisplayConnection: ServiceConnection = object : ServiceConnection {
        // If the binder's service reference still yields a VirtualDisplayService, that service
        // receives the provider's listener. The binding is dropped right after, whether or not the
        // listener was set.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            (service as RecordingBinder).apply {
                (serviceReference?.get() as VirtualDisplayService?)?.apply {
                    listener =
                            studyManager.virtualDisplayListener
                }
                unbindService(this@ZalviriaActivity.virtualDisplayConnection)
            }
        }

        // Nothing to release here, because the listener was handed over and the binding dropped on
        // connect.
        override fun onServiceDisconnected(className: ComponentName) {
        }
    }
}
