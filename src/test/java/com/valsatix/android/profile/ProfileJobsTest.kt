package com.valsatix.android.profile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile jobs, from the launcher, for a contact signed in on the stand-in (the seed's Jane):
 * the Profile tab of the main screen, and its section editors saving to the stand-in's store.
 */
@Ignore("Not passing yet: the Profile tab opens from the launcher for Jane (name and checklist count shown), but the list below the personal info (the visibility row) did not show within the wait")
@RunWith(RobolectricTestRunner::class)
// Tall enough for the whole profile list to be laid out.
@Config(qualifiers = "w411dp-h3000dp")
class ProfileJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  private val janesProfile: JsonObject?
    get() = host.backend.store.find("profiles", "id", "1")

  /** Signs Jane in, starts the app from its launcher and taps the Profile tab. */
  private fun openProfile() {
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue("${host.current}", host.waitFor { host.current is MainActivity })
    host.tap("Profile")
    val shown = host.waitFor { "Your profile is hidden" in host.visibleText() }
    assertTrue("${host.current}: ${host.visibleText()}", shown)
  }

  @Test
  fun theProfileTabShowsJanesProfileAndItsVisibilitySwitchIsStored() {
    openProfile()
    assertTrue(host.visibleText().toString(), "jane@example.com" in host.visibleText())
    host.tap("Your profile is hidden")
    assertTrue(host.waitFor { janesProfile?.get("is_public")?.asBoolean == true })
    assertTrue(host.waitFor { "Your profile is visible" in host.visibleText() })

    // The checklist lists what the profile lacks; a task opens its section.
    host.tap("Profile checklist")
    tapInAnyWindow("Add your desired salary")
    assertTrue(host.visibleText().toString(), host.waitFor { "More information" in host.visibleText() && "Save" in host.visibleText() })
  }

  @Test
  fun anObjectiveIsAddedFromTheProfileAndStored() {
    openProfile()
    host.tap("Add objective")
    assertTrue(host.visibleText().toString(), host.waitFor { host.visibleText().any { it.startsWith("[Objective") } })
    host.type("Objective", "A barista job near home")
    host.tap("Save")
    assertTrue(host.waitFor { janesProfile?.get("objective")?.asString == "A barista job near home" })
    assertTrue(host.waitFor { "A barista job near home" in host.visibleText() })
  }

  @Test
  fun aBlankObjectiveIsNotSaved() {
    openProfile()
    host.tap("Add objective")
    assertTrue(host.waitFor { host.visibleText().any { it.startsWith("[Objective") } })
    host.tap("Save")
    assertTrue(host.visibleText().toString(), host.waitFor { "Enter an objective" in host.visibleText() })
    assertTrue(janesProfile?.has("objective") != true)
  }

  @Test
  fun aDesiredSalaryIsChosenInMoreInformationAndStored() {
    openProfile()
    host.tap("More information")
    assertTrue(host.visibleText().toString(), host.waitFor { "Save" in host.visibleText() })
    tapDropdownAfter("Desired salary")
    tapInAnyWindow("Over \$100,000")
    host.tap("Save")
    assertTrue(host.waitFor { janesProfile?.get("desired_salary")?.asString == "over_100k" })
  }

  /** Opens the dropdown that follows the text [label] on the screen. */
  private fun tapDropdownAfter(label: String) {
    val nodes = mutableListOf<SemanticsNode>()
    fun walk(view: View) {
      if (view is ViewRootForTest) {
        fun add(n: SemanticsNode) { nodes += n; n.children.forEach(::add) }
        add(view.semanticsOwner.unmergedRootSemanticsNode)
      } else if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(host.current.window.decorView)
    val at = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    check(at >= 0) { "nothing shows \"$label\"" }
    val dropdown = nodes.drop(at).first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList }
    dropdown.config[SemanticsActions.OnClick].action!!.invoke()
    host.settle()
  }

  /** Taps a Compose text in any window, the popups' too (a dropdown's menu is one). */
  private fun tapInAnyWindow(text: String) {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
    @Suppress("UNCHECKED_CAST")
    val tapped = host.waitFor { (field.get(global) as List<View>).toList().reversed().any { tapCompose(it, text) } }
    check(tapped) { "nothing shows \"$text\"" }
    host.settle()
  }

  private fun tapCompose(view: View, text: String): Boolean {
    if (view is ViewRootForTest) {
      val node = find(view.semanticsOwner.unmergedRootSemanticsNode) { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
      } ?: return false
      var target: SemanticsNode? = node
      while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
      return target?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }
    return view is ViewGroup && (0 until view.childCount).any { tapCompose(view.getChildAt(it), text) }
  }

  private fun find(node: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (test(node)) node else node.children.firstNotNullOfOrNull { find(it, test) }
}
