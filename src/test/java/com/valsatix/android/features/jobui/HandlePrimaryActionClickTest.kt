/*
 * Checks that the handler's handlePrimaryActionClick sends each JobPrimaryAction to the matching
 * handler method, and that it passes the method override only to the one-tap and collect-info
 * methods. The anonymous handler records every call it receives as a string in calls. Each test
 * then compares the order and arguments of the dispatches against one expected list.
 */
package com.valsatix.android.features.jobui

import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJobDetails
import org.junit.Assert.assertEquals
import org.junit.Test

class HandlePrimaryActionClickTest {
  /**
   * Shared log of dispatches; JUnit 4 makes a new test-class instance for each test, so the log
   * starts empty in every test.
   */
  private val calls = mutableListOf<String>()

  private val handler = object : UiJobPrimaryActionHandler {
    override fun onViewDetailsActionClick(uiJob: com.valsatix.android.pojos.UiJob) { calls += "details" }
    override fun onFinishApplicationActionClick(uiJob: com.valsatix.android.pojos.UiJob) { calls += "finish" }
    // Puts the override into the entry, so "one-tap:card" proves the third argument arrived; a
    // missing override would read "one-tap:null".
    override fun onOneTapActionClick(uiJob: com.valsatix.android.pojos.UiJob, methodOverride: String?) { calls += "one-tap:$methodOverride" }
    override fun onCollectInfoToApplyActionClick(uiJob: com.valsatix.android.pojos.UiJob, methodOverride: String?) { calls += "collect:$methodOverride" }
  }

  private val uiJob = UiJobDetails(Job(listingVersionKey = "lvk"))

  @Test
  fun eachApplyingActionRunsItsHandlerWithTheMethod() {
    handler.handlePrimaryActionClick(JobPrimaryAction.ONE_TAP_APPLY, uiJob, "card")
    handler.handlePrimaryActionClick(JobPrimaryAction.COLLECT_INFO_TO_APPLY, uiJob, "card")
    handler.handlePrimaryActionClick(JobPrimaryAction.FINISH_APPLICATION, uiJob)
    handler.handlePrimaryActionClick(JobPrimaryAction.VIEW_DETAILS, uiJob)

    // The order of the list shows that each call dispatched at once and to exactly one method.
    assertEquals(listOf("one-tap:card", "collect:card", "finish", "details"), calls)
  }

  @Test
  fun anAppliedJobOrNoActionDoesNothing() {
    handler.handlePrimaryActionClick(JobPrimaryAction.APPLIED, uiJob)
    // A null action is accepted and, like APPLIED, reaches no handler method.
    handler.handlePrimaryActionClick(null, uiJob)

    assertEquals(emptyList<String>(), calls)
  }
}
