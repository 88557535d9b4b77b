/*
 * Checks that the Zalviria SDK's study screen works from the profile. A study whose tag the
 * profile asks for is added to the backend store before sign-in. Opening Profile must then bring
 * ZalviriaActivity in front with the study's question. After a blank Submit and a typed answer,
 * the activity finishes back to MainActivity and the answer is on the study record.
 */
package com.valsatix.android.settings

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valsatix.android.ValsaTixApp
import com.valsatix.android.features.main.MainActivity
import com.valsatix.android.start.AppHost
import com.zalviria.sdk.presentation.ZalviriaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Zalviria SDK's study screen: the profile asks the SDK to show the study of its tag; with a
 * study running under it on the stand-in's study server, ZalviriaActivity opens with its question
 * and the answer goes back to the server (a blank one is refused there).
 */
@RunWith(RobolectricTestRunner::class)
class ZalviriaStudyJobsTest {

  private val host = AppHost()
  private val app = RuntimeEnvironment.getApplication() as ValsaTixApp

  @After
  fun close() = host.close()

  @Test
  fun aStudyUnderTheProfilesTagOpensOverTheProfileAndTakesTheAnswer() {
    val study = JsonObject().apply {
      addProperty("tag", "ZALVIRIA_TAG_PLACEHOLDER")
      addProperty("study_id", "study-1")
      addProperty("question", "How easy was it to find a job today?")
    }
    // The same JsonObject is kept in the test, so the answers the server writes onto it can be
    // read at the end.
    host.backend.store.list("studies").add(study)
    app.contactResource.signIn("jane@example.com", "secret123").blockingFirst()
    assertTrue(host.waitFor { app.userManager.getLoggedInContact() != null })
    host.launch()
    assertTrue(host.waitFor(60000) { runCatching { host.current is MainActivity }.getOrDefault(false) })

    host.tap("Profile")
    assertTrue(host.waitFor { runCatching { host.current is ZalviriaActivity }.getOrDefault(false) })
    assertTrue(host.visibleText().toString(), "How easy was it to find a job today?" in host.visibleText())
    // This first Submit goes with the field still blank, which the server refuses, so the answer
    // is typed after it and submitted a second time.
    host.tap("Submit")
    host.type("Your answer", "Very easy")
    host.tap("Submit")

    assertTrue(host.waitFor { host.current is MainActivity })
    assertEquals(JsonArray().apply { add("Very easy") }, study["answers"])
  }
}
