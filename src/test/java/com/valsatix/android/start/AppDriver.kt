/*
 * Runs a scripted session for a person driving the app by hand. The steps file named by -Dsteps is
 * read and AppHost is set up. Optional -Dcountry and -Dflags settings are applied, the launcher
 * activity is started, and each step line is mapped to one AppHost call, with the line echoed
 * first. An unknown verb stops the run with an error. The host is closed when the walk ends or
 * fails.
 */
package com.valsatix.android.start

import android.net.Uri
import androidx.preference.PreferenceManager
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app and walks the steps file named by -Dsteps, one
 * step a line: `tap TEXT`, `type FIELD = VALUE`, `submit FIELD`, `set SHOWN = VALUE`,
 * `scroll` (`scroll up`), `back`, `wait`, `screenshot FILE.png`, `print`, `open LINK`, `pick FILE`,
 * `allow`, `deny`, `google EMAIL [GIVEN FAMILY]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen.
@Config(qualifiers = "w411dp-h891dp")
class AppDriver {
  @Test
  fun walk() {
    // A missing -Dsteps fails before any backend starts; the whole file is read at once.
    val steps = File(System.getProperty("steps") ?: error("-Dsteps=FILE names the steps file")).readLines()
    AppHost().use { host ->
      println("backend stand-in at ${host.backend.url()}")
      // -Dcountry=GB: the country the stand-in's inferred-location call answers (the international app).
      System.getProperty("country")?.let { host.backend.store.`object`("location").addProperty("country_code", it) }
      // -Dflags=a,b: the feature flags turned on in the app's preferences, as a tester's device has them.
      System.getProperty("flags")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(it, true).commit()
      }
      host.launch()
      // Each line is trimmed first; blank lines and lines starting with # are skipped.
      for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
        println("> $line")
        // Appending "" guarantees a second part. "back" gives verb back and an empty rest, and
        // "type Search = cook" gives verb type and rest "Search = cook".
        val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
        when (verb) {
          "tap" -> host.tap(rest)
          "type" -> rest.split("=", limit = 2).let { host.type(it[0].trim(), it.getOrElse(1) { "" }.trim()) }
          "submit" -> host.submit(rest)
          "set" -> rest.split("=", limit = 2).let { host.setPicker(it[0].trim(), it.getOrElse(1) { "" }.trim()) }
          "scroll" -> if (!host.scroll(down = rest != "up")) println("nothing scrolls further")
          "back" -> host.back()
          "wait" -> host.settle(3000)
          "screenshot" -> File(rest).let { host.screenshot(it); println("wrote ${it.absolutePath}") }
          "open" -> host.open(Uri.parse(rest))
          "pick" -> host.pick(File(rest))
          "allow" -> host.answerPermission(true)
          "deny" -> host.answerPermission(false)
          "google" -> rest.split(" ", limit = 2).let { host.google(it[0], it.getOrElse(1) { "" }.trim()) }
          "print" -> host.screenText().forEach { (window, texts) ->
            println("[$window]")
            texts.forEach { println("  $it") }
          }
          else -> error("unknown step: $line")
        }
      }
    }
  }
}
