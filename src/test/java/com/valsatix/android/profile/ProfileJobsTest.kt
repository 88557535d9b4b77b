/*
 * Runs the app from its launcher against the in-process backend, opens the Profile tab as the
 * signed-in seed contact, and checks the visibility switch and one checklist task. Each test must
 * call openProfile first. tapInAnyWindow then searches every window's Compose semantics tree,
 * topmost first, through tapCompose and find, because the checklist's entries can sit in a popup
 * window of their own.
 */
package com.valsatix.android.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile jobs, from the launcher, for a contact signed in on the stand-in (the seed's Jane):
 * the Profile tab of the main screen, and its section editors saving to the stand-in's store.
 */
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole profile list to be laid out.
@Config(qualifiers = "w411dp-h3000dp")
class ProfileJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  /**
   * This is null while the store holds no profile with id "1", so callers read it with safe calls.
   */
  private val janesProfile: JsonObject?
    get() = host.backend.store.find("profiles", "id", "1")

  /** Signs Jane in, starts the app from its launcher and taps the Profile tab. */
  private fun openProfile() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue("${host.current}", host.waitFor { host.current is MainActivity })
    host.tap("Profile")
    // The hidden-visibility text also serves as the sign that the profile has loaded.
    val shown = host.waitFor { "Your profile is hidden" in host.visibleText() }
    assertTrue("${host.current}: ${host.visibleText()}", shown)
  }

  @Test
  fun theProfileTabShowsJanesProfileAndItsVisibilitySwitchIsStored() {
    openProfile()
    assertTrue(host.visibleText().toString(), "jane@example.com" in host.visibleText())
    host.tap("Your profile is hidden")
    // The switch's state is checked in the store first and only then on screen.
    assertTrue(host.waitFor { janesProfile?.get("is_public")?.asBoolean == true })
    assertTrue(host.waitFor { "Your profile is visible" in host.visibleText() })

    // The checklist lists what the profile lacks; a task opens its section.
    host.tap("Profile checklist")
    // The task is reached through the all-windows search below, so a popup menu holding it is
    // covered.
    tapInAnyWindow("Add your desired salary")
    assertTrue(host.visibleText().toString(), host.waitFor { "More information" in host.visibleText() && "Save" in host.visibleText() })
  }

  /** Taps a Compose text in any window, the popups' too (a dropdown's menu is one). */
  private fun tapInAnyWindow(text: String) {
    // The windows are reversed so the topmost, most recently added one is tried first; any stops
    // at the first window where a click actually ran.
    val tapped = host.waitFor { host.windows.reversed().any { tapCompose(it, text) } }
    check(tapped) { "nothing shows \"$text\"" }
    host.settle()
  }

  private fun tapCompose(view: View, text: String): Boolean {
    // Only a Compose root has a semantics tree; any other view is searched through its children at
    // the end of the method.
    if (view is ViewRootForTest) {
      val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
      } ?: return false
      var target: SemanticsNode? = node
      // The node holding the text is often not clickable itself, so the loop climbs to the nearest
      // ancestor with an OnClick action; if none is found the result is false.
      while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
      return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
    return view is ViewGroup && (0 until view.childCount).any { tapCompose(view.getChildAt(it), text) }
  }

  /**
   * The search is depth-first and pre-order, so the first node in tree order that passes the test
   * wins.
   */
  private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
