package com.valsatix.android.start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches the app and walks the steps file named by -Dsteps, one
 * step a line: `tap TEXT`, `type FIELD = VALUE`, `back`, `wait`, `screenshot FILE.png`, `print`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppDriver {
  @Test
  fun walk() {
    val steps = File(System.getProperty("steps") ?: error("-Dsteps=FILE names the steps file")).readLines()
    AppHost().use { host ->
      println("backend stand-in at ${host.backend.url()}")
      // -Dcountry=GB: the country the stand-in's inferred-location call answers (the international app).
      System.getProperty("country")?.let { host.backend.store.`object`("location").addProperty("country_code", it) }
      host.launch()
      for (line in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
        println("> $line")
        val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
        when (verb) {
          "tap" -> host.tap(rest)
          "type" -> rest.split("=", limit = 2).let { host.type(it[0].trim(), it.getOrElse(1) { "" }.trim()) }
          "back" -> host.back()
          "wait" -> host.settle(3000)
          "screenshot" -> File(rest).let { host.screenshot(it); println("wrote ${it.absolutePath}") }
          "print" -> {
            println("[${host.current.javaClass.simpleName}]")
            host.visibleText().forEach { println("  $it") }
          }
          else -> error("unknown step: $line")
        }
      }
    }
  }
}
