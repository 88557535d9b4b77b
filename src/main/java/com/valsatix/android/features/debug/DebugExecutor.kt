/*
 * Splits a debug path into URL-decoded parts and runs the matching change on preferences or A/B
 * tests. It returns a DebugResult whose flag says whether anything changed. The work runs inside a
 * Single, on whatever scheduler the caller subscribes on.
 */
package com.valsatix.android.features.debug

import android.net.Uri
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.runtime.abtest.AbTests
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Runs the debug commands of the /appdebug/<command> deep links:
 * - `debugmode/on`, `debugmode/off`: the debug settings in Settings;
 * - `abtest/<test name>/<variant>`: forces a variant of an A/B test;
 * - `backend/<url>` (URL-encoded), `backend/default`: the backend the app calls.
 * A command that ran asks for a restart (DebugResult.commandExecuted), so the app reads it again.
 */
class DebugExecutor @Inject constructor(
    private val preferencesManager: PreferencesManager,
    private val abTests: AbTests,
) {

    data class DebugResult(val commandExecuted: Boolean, val message: String)

    /**
     * fromCallable defers the parsing and the change until subscription. An exception thrown by an
     * action becomes the Single's error rather than a DebugResult.
     */
    fun execute(command: String): Single<DebugResult> = Single.fromCallable { run(command) }

    private fun run(command: String): DebugResult {
        // The path is split at slashes before decoding, so an encoded slash stays inside one part:
        // "/backend/a%2Fb/" trims to "backend/a%2Fb" and gives ["backend", "a/b"]. Extra trailing
        // parts are ignored, so "debugmode/on/x" still runs.
        val parts = command.trim('/').split("/").map { Uri.decode(it) }
        // An empty command trims and splits to [""], which matches no case and is unknown.
        return when (parts.firstOrNull()) {
            "debugmode" -> when (parts.getOrNull(1)) {
                "on" -> executed("Debug mode on") { preferencesManager.debugMode = true }
                "off" -> executed("Debug mode off") { preferencesManager.debugMode = false }
                else -> unknown(command)
            }
            "abtest" -> {
                val testName = parts.getOrNull(1)
                val variant = parts.getOrNull(2)
                // "abtest/x" is unknown, and so is "abtest//y", because the split leaves an empty
                // test name.
                if (testName.isNullOrEmpty() || variant.isNullOrEmpty()) {
                    unknown(command)
                } else {
                    executed("$testName forced to $variant") {
                        // forceVariant suspends, so runBlocking holds the subscribing thread until
                        // it returns.
                        runBlocking { abTests.forceVariant(testName, variant) }
                    }
                }
            }
            "backend" -> when (val url = parts.getOrNull(1)) {
                // "default" clears the stored URL rather than storing the word. Any other
                // non-empty part is stored as decoded.
                null, "" -> unknown(command)
                "default" -> executed("Default backend") { preferencesManager.backendUrl = null }
                else -> executed("Backend $url") { preferencesManager.backendUrl = url }
            }
            else -> unknown(command)
        }
    }

    /**
     * The action runs before the result is built, so an action that throws produces no result and
     * the Single fails instead.
     */
    private fun executed(message: String, action: () -> Unit): DebugResult {
        action()
        return DebugResult(true, message)
    }

    /**
     * Runs nothing and reports false, quoting the command as it was given, before trimming and
     * decoding.
     */
    private fun unknown(command: String) = DebugResult(false, "Unknown debug command: $command")
}
