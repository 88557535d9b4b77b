/*
 * Tests which actions JobActionsUtil.map puts on a job's action sheet, and that their clicks reach
 * the listener with the listing version key. The arguments are the job, the set of reported
 * listing version keys, the source list, whether the user is signed in, and the listener.
 */
package com.valsatix.android.features.jobcards.views.jobactions

import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.UiJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class JobActionsUtilTest {
  /**
   * Records the keys the listener receives, one entry per click.
   */
  private val saved = mutableListOf<String>()
  private val dismissed = mutableListOf<String>()

  /**
   * Only save and dismiss record anything; the other callbacks do nothing.
   */
  private val listener = object : UiJobListener {
    override fun onViewClick(uiJob: UiJob) = Unit
    override fun onPrimaryActionClick(uiJob: UiJob) = Unit
    override fun onSaveClick(listingVersionKey: String) { saved += listingVersionKey }
    override fun onDismissClick(listingVersionKey: String) { dismissed += listingVersionKey }
    override fun onJobActionsClick(uiJob: UiJob) = Unit
    override fun onJobActionsDismiss() = Unit
    override fun onPayEstimateClick() = Unit
  }

  private fun types(data: JobActionBottomSheetData) = data.actions.map { it.type }

  @Test
  fun aSignedInUsersJobCanBeSavedOrDismissed() {
    val data = JobActionsUtil.map(Job(listingVersionKey = "lvk-1"), emptySet(), JobSource.SUGGESTED_JOBS, true, listener)

    assertEquals(listOf(JobActionType.SAVE, JobActionType.DISMISS), types(data))
    // Clicking every action shows that each one calls its own listener method exactly once.
    data.actions.forEach { it.onClick() }
    assertEquals(listOf("lvk-1"), saved)
    assertEquals(listOf("lvk-1"), dismissed)
  }

  @Test
  fun aSavedJobOffersUnsaveAndASignedOutUserCannotDismiss() {
    // A saved job gets UNSAVE in place of SAVE, and signed out (false) it gets no DISMISS.
    val data = JobActionsUtil.map(Job(listingVersionKey = "lvk-2", saved = true), emptySet(), JobSource.SAVED_JOBS, false, listener)

    assertEquals(listOf(JobActionType.UNSAVE), types(data))
  }

  @Test
  fun anAppliedJobCannotBeDismissedAndAReportedJobSaysSo() {
    // Applied removes DISMISS even for a signed-in user; the key in the reported set adds
    // REPORTED.
    val data = JobActionsUtil.map(
      Job(listingVersionKey = "lvk-3", applied = true), setOf("lvk-3"), JobSource.SAVED_JOBS, true, listener,
    )

    assertEquals(listOf(JobActionType.SAVE, JobActionType.REPORTED), types(data))
    // REPORTED is present but disabled.
    assertFalse(data.actions.last().enabled)
  }
}
