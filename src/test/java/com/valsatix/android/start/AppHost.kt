package com.valsatix.android.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.NumberPicker
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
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
import androidx.compose.ui.unit.toSize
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

  /**
   * Recreates the activity in front from its saved state, as Android does after a rotation or
   * the process's death; gives the new one. (ActivityController.recreate waits for a window focus
   * that comes only with a frame, and frames here come only when the clock moves.)
   */
  fun recreate(): Activity {
    val old = current
    val state = android.os.Bundle()
    controllers.remove(old)!!.pause().stop().saveInstanceState(state).destroy()
    started -= old
    resumed -= old
    // Its window comes before onStart shows the restored dialogs, so that they are over it, as on a
    // device (the host takes the windows in the order they came).
    val activity = shown(Robolectric.buildActivity(old.javaClass, old.intent).create(state).visible()
      .start().restoreInstanceState(state).postCreate(state).resume())
    callers.remove(old)?.let { callers[activity] = it }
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

  /** What the app started and isn't shown yet, oldest first (Robolectric hands back the newest first). */
  private val pending = ArrayDeque<Intent>()

  private fun startNext(): Boolean {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    pending.addAll(generateSequence { app.nextStartedActivity }.toList().asReversed())
    val next = pending.removeFirstOrNull() ?: return false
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
    // A phone's MimeTypeMap knows the common kinds of file; Robolectric's knows none.
    val extension = file.extension.lowercase()
    mimeTypes[extension]?.let { shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, it) }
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

  /** Each window a person sees, the activity in front's first and the top one last: its name and its texts. */
  fun screenText(): List<Pair<String, List<String>>> =
    shownWindows.reversed().map { root -> windowName(root) to mutableListOf<String>().also { collect(root, it) } }

  /** The windows a person sees, the top one first: the activity in front's and those over it (its dialogs, sheets, popups), none of a finished screen. */
  val shownWindows: List<View>
    get() {
      val front = current.window.decorView
      val all = windows
      return all.drop(all.indexOf(front).coerceAtLeast(0))
        .filter { it.isShown && owner(it)?.isFinishing != true }.reversed()
    }

  /** The window's Activity or Dialog (a popup has neither). */
  private fun windowOf(root: View): Any? {
    val window = runCatching { root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) as android.view.Window }.getOrNull()
    val callback = window?.callback
    return (callback as? androidx.appcompat.view.WindowCallbackWrapper)?.wrapped ?: callback
  }

  /** The activity whose window [root] is, or over whose window it shows. */
  private fun owner(root: View): Activity? {
    var context: Context? = (windowOf(root) as? android.app.Dialog)?.context ?: windowOf(root) as? Activity ?: root.context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    return context as? Activity
  }

  private fun windowName(root: View): String = windowOf(root)?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: "popup"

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

  /**
   * Taps what shows [text] (a text, an icon's content description, a link inside a text, a menu
   * item's title), as a finger does: the top window's first (a dialog or sheet over the screen),
   * scrolled into view; a disabled control is not tappable.
   */
  fun tap(text: String) {
    // In Views a text first, then an icon by its content description.
    val tapped = reach { tapView(it, text) ?: tapCompose(it, text) ?: tapView(it, text, described = true) } ?: tapMenuItem(text)
    if (tapped == null) error("nothing shows \"$text\"")
    if (!tapped) error("\"$text\" is not tappable (disabled)")
    settle()
  }

  /**
   * What [find] gives for the first of the shown windows (top first) that gives one; while none
   * does, the screen scrolls down, as a person looks for what is below.
   */
  private fun <T : Any> reach(find: (View) -> T?): T? {
    repeat(15) {
      shownWindows.firstNotNullOfOrNull(find)?.let { return it }
      if (!scroll()) return null
    }
    return null
  }

  /** True: tapped; false: found but disabled; null: not here. [described]: by content description. */
  private fun tapView(view: View, text: String, described: Boolean = false): Boolean? {
    if (!view.isShown) return null
    // A link inside a text: the finger lands on its span.
    if (!described) (view as? TextView)?.text?.let { it as? Spanned }?.let { s ->
      s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.substring(s.getSpanStart(it), s.getSpanEnd(it)).trim() == text }
        ?.let { span -> intoView(view); span.onClick(view); return true }
    }
    if (if (described) view.contentDescription?.toString() == text else view is TextView && view.text.toString() == text) {
      // A row of a list (a dialog's choices) is tapped through its list.
      generateSequence(view) { it.parent as? View }.zipWithNext().firstOrNull { it.second is AdapterView<*> }
        ?.let { (row, list) -> return (list as AdapterView<*>).performItemClick(row, list.getPositionForView(row), 0).takeIf { it } }
      var target: View? = view
      while (target != null && !target.isClickable) target = target.parent as? View
      target = target ?: view
      if (!target.isEnabled) return false
      intoView(target)
      if (target.performClick()) return true
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) tapView(view.getChildAt(i), text, described)?.let { return it }
    return null
  }

  /** Scrolls [view] wholly into its window when part of it is out, as a person does before tapping it. */
  private fun intoView(view: View) {
    val seen = Rect()
    if (!view.getGlobalVisibleRect(seen) || seen.height() < view.height) view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
  }

  private fun tapCompose(view: View, text: String): Boolean? {
    if (!view.isShown) return null
    if (view is ViewRootForTest) {
      val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
          n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)
      } ?: return null
      intoView(node)
      // The finger lands on the enabled clickable drawn on top at the middle of the element (a
      // field's click layer over it); a disabled control lets it through to what lies below.
      val target = underFinger(view.semanticsOwner.unmergedRootSemanticsNode, node)
        ?: return if (generateSequence(node) { it.parent }.none { it.config.getOrNull(SemanticsActions.OnClick) != null }) null else false
      return target.config[SemanticsActions.OnClick].action?.invoke()?.takeIf { it }
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) tapCompose(view.getChildAt(i), text)?.let { return it }
    return null
  }

  /**
   * The enabled clickable drawn on top (the last in drawing order) under the middle of [node],
   * where each is laid out (a part below the fold is scrolled to first, as the tap of a view is).
   */
  private fun underFinger(root: SemanticsNode, node: SemanticsNode): SemanticsNode? = allNodes(root).lastOrNull {
    it.config.getOrNull(SemanticsActions.OnClick) != null && SemanticsProperties.Disabled !in it.config && it.laidOut.contains(node.laidOut.center)
  }

  /**
   * Scrolls [node] wholly into its scrolling parent's view when part of it is out (clipped), as a
   * person does before tapping it: by half a screen while none of it shows, then by what is out.
   */
  private fun intoView(node: SemanticsNode) {
    val parent = generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: return
    repeat(10) {
      val (at, seen, view) = Triple(node.laidOut, node.boundsInRoot, parent.boundsInRoot)
      val by = when {
        seen.isEmpty -> (if (at.center.y > view.center.y) 0.5f else -0.5f) * view.height
        seen.bottom < at.bottom -> at.bottom - seen.bottom
        seen.top > at.top -> at.top - seen.top
        else -> return
      }
      parent.config[SemanticsActions.ScrollBy].action?.invoke(0f, by)
      // The scroll is animated, as a swipe's.
      settle(1000)
      if (node.laidOut == at) return
    }
  }

  private val SemanticsNode.laidOut get() = androidx.compose.ui.geometry.Rect(positionInRoot, size.toSize())

  /** An options-menu or overflow item of the top window's toolbars, by its title, chosen as from its menu. */
  private fun tapMenuItem(title: String): Boolean? {
    val toolbars = mutableListOf<View>()
    fun collectToolbars(view: View) {
      if (!view.isShown) return
      if (view is androidx.appcompat.widget.Toolbar || view is android.widget.Toolbar) toolbars += view
      if (view is ViewGroup) for (i in 0 until view.childCount) collectToolbars(view.getChildAt(i))
    }
    shownWindows.firstOrNull()?.let(::collectToolbars)
    for (toolbar in toolbars) {
      val menu = (toolbar as? androidx.appcompat.widget.Toolbar)?.menu ?: (toolbar as android.widget.Toolbar).menu
      val item = (0 until menu.size()).map(menu::getItem).firstOrNull { it.isVisible && it.title?.toString() == title } ?: continue
      return item.isEnabled.also { if (it) menu.performIdentifierAction(item.itemId, 0) }
    }
    return null
  }

  /** Types [value] into the field whose label or hint is [field]. */
  fun type(field: String, value: String) {
    // The top window's first (a dialog over the screen), scrolled to as a person does.
    reach { (typeView(it, field, value) || typeCompose(it, field, value)).takeIf { it } } ?: error("no field \"$field\"")
    settle()
  }

  /** Presses the keyboard's action key (Search, Done, Go) on the field whose label or hint is [field]. */
  fun submit(field: String) {
    reach { root -> fieldView(root, field)?.let(::imeAction) ?: fieldNode(root, field)?.let { node ->
      node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() ?: error("\"$field\" has no action key")
    } } ?: error("no field \"$field\"")
    settle()
  }

  private fun imeAction(edit: EditText): Boolean {
    edit.requestFocus()
    val action = edit.imeOptions and EditorInfo.IME_MASK_ACTION
    if (action == EditorInfo.IME_ACTION_NONE) {
      // No action: the keyboard's Enter key.
      edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
      edit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    } else edit.onEditorAction(if (action == EditorInfo.IME_ACTION_UNSPECIFIED) EditorInfo.IME_ACTION_DONE else action)
    return true
  }

  /**
   * Sets the number picker that shows [shown] (its value, e.g. "December" or "2026") to the choice
   * [value], as a person turns its wheel to it.
   */
  fun setPicker(shown: String, value: String) {
    val picker = reach { pickerView(it, shown) } ?: error("no picker shows \"$shown\"")
    val choices = picker.displayedValues?.toList() ?: (picker.minValue..picker.maxValue).map { it.toString() }
    val index = choices.indexOf(value).takeIf { it >= 0 } ?: error("\"$shown\" has no choice \"$value\": $choices")
    // setValue tells no listener; the wheel's own change does.
    NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
      .apply { isAccessible = true }.invoke(picker, picker.minValue + index, true)
    settle()
  }

  private fun pickerView(view: View, shown: String): NumberPicker? {
    if (!view.isShown) return null
    if (view is NumberPicker && (view.displayedValues?.getOrNull(view.value - view.minValue) ?: view.value.toString()) == shown) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) pickerView(view.getChildAt(i), shown)?.let { return it }
    return null
  }

  /**
   * Scrolls the top window's largest list or scrolling view that can go further, by most of its
   * height, as a swipe does ([down], else up); tells whether one could.
   */
  fun scroll(down: Boolean = true): Boolean {
    val direction = if (down) 1 else -1
    val root = shownWindows.firstOrNull() ?: return false
    val views = mutableListOf<View>()
    fun collectViews(view: View) {
      if (!view.isShown) return
      if ((view is ScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView) &&
        view.canScrollVertically(direction)) views += view
      if (view is ViewGroup) for (i in 0 until view.childCount) collectViews(view.getChildAt(i))
    }
    collectViews(root)
    val nodes = mutableListOf<SemanticsNode>()
    fun collectNodes(view: View) {
      if (!view.isShown) return
      if (view is ViewRootForTest) nodes += allNodes(view.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
        val range = n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        range != null && n.config.getOrNull(SemanticsActions.ScrollBy) != null &&
          (if (down) range.value() < range.maxValue() else range.value() > 0f)
      }
      if (view is ViewGroup) for (i in 0 until view.childCount) collectNodes(view.getChildAt(i))
    }
    collectNodes(root)
    val view = views.maxByOrNull { it.width * it.height }
    val node = nodes.maxByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
    if (node != null && (view == null || node.boundsInRoot.width * node.boundsInRoot.height > view.width * view.height)) {
      node.config[SemanticsActions.ScrollBy].action!!.invoke(0f, direction * node.boundsInRoot.height * 0.8f)
    } else if (view != null) {
      val by = direction * view.height * 4 / 5
      when (view) {
        is RecyclerView -> view.smoothScrollBy(0, by)
        is ScrollView -> view.smoothScrollBy(0, by)
        is NestedScrollView -> view.smoothScrollBy(0, by)
        is AbsListView -> view.smoothScrollBy(by, 300)
      }
    } else return false
    settle(1000)
    return true
  }

  private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::allNodes)

  /** The field whose hint, or whose TextInputLayout's hint, is [field]. */
  private fun fieldView(view: View, field: String): EditText? {
    if (!view.isShown) return null
    if (view is EditText && (view.hint?.toString() == field ||
        (view.parent?.parent as? TextInputLayout)?.hint?.toString() == field)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) fieldView(view.getChildAt(i), field)?.let { return it }
    return null
  }

  private fun fieldNode(view: View, field: String): SemanticsNode? {
    if (view is ViewRootForTest) return find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
      n.config.getOrNull(SemanticsActions.SetText) != null && label(n).contains(field)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) fieldNode(view.getChildAt(i), field)?.let { return it }
    return null
  }

  private fun typeView(view: View, field: String, value: String): Boolean =
    fieldView(view, field)?.let { intoView(it); it.setText(value); true } ?: false

  private fun typeCompose(view: View, field: String, value: String): Boolean =
    fieldNode(view, field)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value)) ?: false

  private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }

  fun back() {
    current.onBackPressed()
    settle()
  }

  /**
   * Writes a PNG of the screen, drawn with Robolectric's native graphics: the activity in front's
   * window and those over it (dialogs, sheets, popups) at their places, dimmed behind where they dim.
   */
  fun screenshot(file: File) {
    val shown = shownWindows.reversed()
    val view = shown.firstOrNull() ?: current.window.decorView.rootView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.draw(canvas)
    for (window in shown.drop(1)) {
      val params = window.layoutParams as? WindowManager.LayoutParams ?: continue
      if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
      val place = Rect()
      Gravity.apply(params.gravity, window.width, window.height,
        Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, place)
      canvas.save()
      canvas.translate(place.left.toFloat(), place.top.toFloat())
      window.draw(canvas)
      canvas.restore()
    }
    file.absoluteFile.parentFile?.mkdirs()
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
  }

  private companion object {
    val mimeTypes = mapOf("pdf" to "application/pdf", "doc" to "application/msword",
      "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "rtf" to "application/rtf",
      "txt" to "text/plain", "png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg")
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
