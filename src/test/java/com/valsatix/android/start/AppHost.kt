package com.valsatix.android.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.material.textfield.TextInputLayout
import com.valsatix.android.features.deeplink.ui.DeeplinkActivity
import com.valsatix.backend.BackendStandIn
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowChoreographer

/**
 * The host's part of the start (README): the backend stand-in on a free local port, the app's
 * backend setting (and the Zalviria SDK's study server) pointed at it, the launcher activity from the manifest, and what a person does
 * on the screen: tap a text, type into a field by its label or hint, press back, look.
 */
class AppHost : AutoCloseable {
  val backend: BackendStandIn = BackendStandIn(0).start()
  private val context: Context = RuntimeEnvironment.getApplication()

  init {
    // Frames come when the clock moves, as on a device, so that an endless animation can't hold
    // the main thread in one idle().
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    composeOnThisTestsChoreographer()
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
      .edit().putString("backend_url", backend.url()).commit()
    // The Zalviria SDK's study server is the stand-in's too (StudyEndpoints).
    context.getSharedPreferences("zalviria", Context.MODE_PRIVATE)
      .edit().putString("server_url", backend.url() + "zalviria/").commit()
    online()
    inDefaultProcess()
  }

  /** The device is on a validated network, as WorkManager needs for network work (API 26+). */
  private fun online() {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    // Whoever already watches the network (WorkManager's constraint tracker) hears of it.
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities) }
  }

  /**
   * Robolectric binds the application without the process name Android gives it, so
   * WorkManager's in-app scheduler takes the test for a secondary process and leaves all work to
   * JobScheduler, which never runs here. The app runs in its default process: say so.
   */
  private fun inDefaultProcess() {
    context.applicationInfo.processName = context.packageName
    runCatching {
      val thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
      val bound = thread.javaClass.getDeclaredField("mBoundApplication").apply { isAccessible = true }.get(thread)
      bound.javaClass.getDeclaredField("processName").apply { isAccessible = true }.set(bound, context.packageName)
    }
    WorkManagerImpl.getInstance(context).schedulers.filterIsInstance<GreedyScheduler>().forEach {
      GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null)
    }
  }

  /**
   * Compose's main dispatcher is made once per JVM; Robolectric drops the pending frames and
   * messages between tests, so from the second test on, Compose would wait for a lost frame
   * forever. The dispatcher is put on this test's Choreographer and what it waited for runs again.
   */
  private fun composeOnThisTestsChoreographer() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val choreographer = Choreographer.getInstance()
    fun set(owner: Any, name: String, value: Any) =
      owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
    set(dispatcher, "choreographer", choreographer)
    set(dispatcher.frameClock, "choreographer", choreographer)
    set(dispatcher, "scheduledTrampolineDispatch", false)
    set(dispatcher, "scheduledFrameDispatch", false)
    dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    AndroidUiDispatcher::class.java.getMethod("postFrameCallback\$ui_release", Choreographer.FrameCallback::class.java)
      .invoke(dispatcher, Choreographer.FrameCallback {})
  }

  /** Starts the launcher activity that the manifest names, as Android does (opened by [link], if given). */
  fun launch(link: android.net.Uri? = null): Activity {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
      ?: error("the manifest names no launcher activity")
    intent.data = link
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    val activity = shown(Robolectric.buildActivity(type, intent).setup())
    settle()
    return activity
  }

  /** Opens [link] as Android hands one to the app: to DeeplinkActivity with the link as its data, in a new task. */
  fun open(link: android.net.Uri) {
    context.startActivity(Intent(Intent.ACTION_VIEW, link).setClass(context, DeeplinkActivity::class.java)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    settle()
    current
  }

  /** The activity in front: the last one started that is not finishing. */
  val current: Activity
    get() {
      settle()
      return frontActivity()
    }

  private val started = mutableListOf<Activity>()
  private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()
  private val resumed = mutableSetOf<Activity>()
  private val stopped = mutableSetOf<Activity>()
  private val ended = mutableSetOf<Activity>()
  /** An activity started for a result: the one that started it, and the intent it was started with. */
  private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()
  /** What was started for another app (a document picker, Google's sign-in), with its caller: a step answers it. */
  private val systemScreens = mutableListOf<Pair<Intent, Activity>>()

  private fun shown(controller: ActivityController<out Activity>): Activity {
    val activity = controller.get()
    started += activity
    controllers[activity] = controller
    resumed += activity
    return activity
  }

  /**
   * Starts what the app started, as Android does: the screen below pauses, then stops once the new
   * one shows; a screen that finishes hands its result to the one that started it for one, the
   * screen below comes back (restarted, resumed), and the finished one stops and is destroyed.
   */
  private fun frontActivity(): Activity {
    while (startNext() || endFinished()) continue
    resumeFront()
    return started.lastOrNull { !it.isFinishing } ?: error("no activity is showing")
  }

  private fun startNext(): Boolean {
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return false
    val name = next.component?.className
    val caller = started.lastOrNull { !it.isFinishing }
    // An intent for another app (a document picker, Google's sign-in) has no screen here.
    if (name == null || name.startsWith("com.google.android.gms.")) {
      if (caller != null) systemScreens += next to caller
      return true
    }
    // The task's flags: a new cleared task ends every screen; clear-top comes back to the open one.
    if (next.flags and NEW_CLEAR_TASK == NEW_CLEAR_TASK) started.forEach { it.finish() }
    val open = started.lastOrNull { !it.isFinishing && it.javaClass.name == name }
    if (open != null && next.flags and CLEAR_SINGLE_TOP == CLEAR_SINGLE_TOP) {
      started.drop(started.indexOf(open) + 1).forEach { it.finish() }
      controllers.getValue(open).newIntent(next)
      return true
    }
    if (caller != null && resumed.remove(caller)) controllers[caller]?.pause()
    @Suppress("UNCHECKED_CAST")
    val activity = shown(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup())
    if (caller != null && requestCode(next) >= 0) callers[activity] = caller to next
    if (caller != null && !activity.isFinishing && stopped.add(caller)) controllers[caller]?.stop()
    settle()
    return true
  }

  private fun endFinished(): Boolean {
    val activity = started.firstOrNull { it.isFinishing && it !in ended } ?: return false
    ended += activity
    val controller = controllers.getValue(activity)
    if (resumed.remove(activity)) controller.pause()
    callers[activity]?.let { (caller, intent) ->
      if (!caller.isFinishing) shadowOf(caller).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }
    resumeFront()
    if (stopped.add(activity)) controller.stop()
    controller.destroy()
    settle()
    return true
  }

  private fun resumeFront() {
    val front = started.lastOrNull { !it.isFinishing } ?: return
    if (front in resumed) return
    val controller = controllers.getValue(front)
    if (stopped.remove(front)) controller.restart()
    controller.resume()
    resumed += front
  }

  /** The request code [intent] was started with (-1: not for a result), as Robolectric's instrumentation noted it. */
  private fun requestCode(intent: Intent): Int {
    val instrumentation = shadowOf(InstrumentationRegistry.getInstrumentation())
    val codes = ShadowInstrumentation::class.java.getDeclaredField("intentRequestCodeMap").apply { isAccessible = true }
      .get(instrumentation) as Map<*, *>
    val code = codes[Intent.FilterComparison(intent)] ?: return -1
    return code.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(code)
  }

  /** The system screen last started for a result that [test] takes, and the activity that waits for its answer. */
  private fun systemScreen(what: String, test: (Intent) -> Boolean): Pair<Intent, Activity> {
    current
    return systemScreens.lastOrNull { test(it.first) }?.also { systemScreens.remove(it) } ?: error("no $what is open")
  }

  /** Picks [file] in the document or image picker that is open, as a person does: its Uri goes back to the app. */
  fun pick(file: File) {
    if (!file.exists()) error("no file $file")
    val pickers = listOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK, Intent.ACTION_CHOOSER)
    val (intent, caller) = systemScreen("document or image picker") { it.action in pickers }
    shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file.absoluteFile)))
    settle()
  }

  /** Answers Google's sign-in screen that is open with the account [email] ([name]: its given and family names), as its account chooser does. */
  fun google(email: String, name: String) {
    val (intent, caller) = systemScreen("Google sign-in screen") { it.component?.className?.endsWith("SignInHubActivity") == true }
    val names = name.split(" ", limit = 2)
    val account = GoogleSignInAccount.zaa(email, "google-id-token", email, name.ifEmpty { null }, names[0].ifEmpty { null },
      names.getOrNull(1), null, System.currentTimeMillis() / 1000 + 3600, email, emptySet<Scope>())
    shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    settle()
  }

  private val answeredPrompts = mutableSetOf<ShadowActivity.PermissionsRequest>()

  /** Allows ([allow]) or denies the permission prompt that is open, as a person does on it. */
  fun answerPermission(allow: Boolean) {
    current
    val activity = started.lastOrNull { !it.isFinishing && shadowOf(it).lastRequestedPermission?.let { it !in answeredPrompts } == true }
      ?: error("no permission prompt is open")
    val request = shadowOf(activity).lastRequestedPermission
    answeredPrompts += request
    val app = shadowOf(RuntimeEnvironment.getApplication())
    if (allow) app.grantPermissions(*request.requestedPermissions) else app.denyPermissions(*request.requestedPermissions)
    val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
    settle()
  }

  /** Lets the main thread run for [millis], so that the app's background calls come back. */
  fun settle(millis: Long = 1500) {
    val end = System.currentTimeMillis() + millis
    do {
      step()
      Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
  }

  /**
   * Runs the main thread for one frame. Robolectric's windows don't draw, and Compose lays out a
   * change inside its view (a list's new rows) in the draw pass: it is laid out here instead, as
   * compose-ui-test does.
   */
  private fun step() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    windows.forEach(::layOutCompose)
  }

  @OptIn(ExperimentalComposeUiApi::class)
  private fun layOutCompose(view: View) {
    if (view is ViewRootForTest) view.measureAndLayoutForTest()
    if (view is ViewGroup) for (i in 0 until view.childCount) layOutCompose(view.getChildAt(i))
  }

  /** The root views of all windows: the activities', their dialogs' and popups'. */
  val windows: List<View>
    get() {
      val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
      @Suppress("UNCHECKED_CAST")
      return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

  /** Runs the main thread until [done] holds, for at most [millis]; tells whether it held. */
  fun waitFor(millis: Long = 10000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
      step()
      if (done()) return true
      Thread.sleep(20)
    }
    return done()
  }

  /** The texts a person sees, in screen order: views' and Compose's. */
  fun visibleText(activity: Activity = current): List<String> {
    val out = mutableListOf<String>()
    collect(activity.window.decorView, out)
    return out
  }

  /** The texts of all windows (the activities', dialogs' and popups'), the top one last. */
  fun windowText(): List<String> = windows.flatMap { root -> mutableListOf<String>().also { collect(root, it) } }

  private fun collect(view: View, out: MutableList<String>) {
    if (!view.isShown) return
    when {
      view is ViewRootForTest -> collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
      view is EditText -> out += "[${view.hint ?: ""}: ${view.text}]"
      view is TextView && view.text.isNotBlank() -> out += view.text.toString()
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
  }

  private fun collect(node: SemanticsNode, out: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[${label(node)}: $it]" }
      ?: node.config.getOrNull(SemanticsProperties.Text)?.let { texts -> out += texts.joinToString(" ") }
    node.children.forEach { collect(it, out) }
  }

  private fun label(node: SemanticsNode): String =
    node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString(" ")

  /** Taps the view or Compose element that shows [text] (with [topmost], the top window's first: a dialog's). */
  fun tap(text: String, topmost: Boolean = false) {
    // The activity's window, else a dialog or popup over it.
    val roots = (if (topmost) emptyList() else listOf(current.window.decorView)) + windows.reversed()
    if (roots.none { tapView(it, text) || tapCompose(it, text) }) error("nothing shows \"$text\"")
    settle()
  }

  private fun tapView(view: View, text: String): Boolean {
    if (!view.isShown) return false
    if (view is TextView && view.text.toString() == text) {
      // A row of a list (a dialog's choices) is tapped through its list.
      generateSequence(view as View) { it.parent as? View }.zipWithNext().firstOrNull { it.second is AdapterView<*> }
        ?.let { (row, list) -> return (list as AdapterView<*>).performItemClick(row, list.getPositionForView(row), 0) }
      var target: View? = view
      while (target != null && !target.isClickable) target = target.parent as? View
      return (target ?: view).performClick()
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) if (tapView(view.getChildAt(i), text)) return true
    return false
  }

  private fun tapCompose(view: View, text: String): Boolean {
    if (view is ViewRootForTest) {
      val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
          n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
      } ?: return false
      var target: SemanticsNode? = node
      while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
      return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) if (tapCompose(view.getChildAt(i), text)) return true
    return false
  }

  /** Types [value] into the field whose label or hint is [field]. */
  fun type(field: String, value: String) {
    // The activity's window, else a dialog over it.
    val roots = listOf(current.window.decorView) + windows.reversed()
    if (roots.none { typeView(it, field, value) || typeCompose(it, field, value) }) error("no field \"$field\"")
    settle()
  }

  private fun typeView(view: View, field: String, value: String): Boolean {
    if (!view.isShown) return false
    if (view is EditText && (view.hint?.toString() == field ||
        (view.parent?.parent as? TextInputLayout)?.hint?.toString() == field)) {
      view.setText(value)
      return true
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) if (typeView(view.getChildAt(i), field, value)) return true
    return false
  }

  private fun typeCompose(view: View, field: String, value: String): Boolean {
    if (view is ViewRootForTest) {
      val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
        n.config.getOrNull(SemanticsActions.SetText) != null && label(n).contains(field)
      } ?: return false
      return node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)) ?: false
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) if (typeCompose(view.getChildAt(i), field, value)) return true
    return false
  }

  private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

  fun back() {
    current.onBackPressed()
    settle()
  }

  /** Writes a PNG of the window in front, drawn with Robolectric's native graphics. */
  fun screenshot(file: File) {
    val view = current.window.decorView.rootView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.absoluteFile.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  private companion object {
    const val NEW_CLEAR_TASK = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    const val CLEAR_SINGLE_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
  }

  override fun close() {
    backend.close()
    // WorkManager keeps its instance in static fields, which would outlive this test's
    // Application and network: the next test starts its own.
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
      WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
  }
}
