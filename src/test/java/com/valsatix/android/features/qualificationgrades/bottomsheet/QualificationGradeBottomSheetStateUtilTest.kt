/*
 * Checks QualificationGradeBottomSheetStateUtil.map, which turns a UiJobDetails and its
 * UiQualificationGrade into the sheet's state: an action, a button type, an icon and a message, or
 * null when the job has no grade. The cases show the precedence. An applied job whose response is
 * incomplete gets FINISH_APPLICATION even with a POOR grade. A POOR grade whose source is the
 * resume offers REPLACE_RESUME. A pending grade offers neither an action nor a button.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.ButtonType
import com.valsatix.android.pojos.AppliedJob
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.UiJobDetails
import com.valsatix.android.pojos.qualificationgrades.QualificationGrade
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** What the grade sheet offers for a job's grade: its action, its button and its message. */
class QualificationGradeBottomSheetStateUtilTest {

  /**
   * Builds a grade with a fixed icon and empty text; the pending case expects a different icon, so
   * that assertion shows that map picks its own icon and message.
   */
  private fun grade(grade: QualificationGrade, pending: Boolean, source: QualificationGradeSourceOfTruth) =
    UiQualificationGrade(grade, pending, source, ImageWrapper.Resource(R.drawable.ic_insight_pending), StringWrapper.Plain(""))

  @Test
  fun anUnfinishedApplicationIsFinishedFromTheSheetWhateverTheGrade() {
    // applied = true together with isComplete = false is the unfinished application that takes
    // precedence over the POOR profile grade.
    val job = Job(listingKey = "listing-3", applied = true, response = AppliedJob(isComplete = false))
    val state = QualificationGradeBottomSheetStateUtil.map(
      UiJobDetails(job, true, grade(QualificationGrade.POOR, false, QualificationGradeSourceOfTruth.PROFILE))
    )!!
    assertEquals(JobPrimaryAction.FINISH_APPLICATION, state.action)
    assertEquals(ButtonType.PRIMARY, state.buttonType)
    assertEquals(StringWrapper.Resource(R.string.insights_grade_all_grades_finish_application_detail_message), state.message)
  }

  @Test
  fun aPoorGradeFromTheResumeOffersToReplaceIt() {
    val state = QualificationGradeBottomSheetStateUtil.map(
      UiJobDetails(Job(listingKey = "listing-1"), true, grade(QualificationGrade.POOR, false, QualificationGradeSourceOfTruth.RESUME))
    )!!
    assertEquals(JobPrimaryAction.REPLACE_RESUME, state.action)
    // Replacing the resume is a SECONDARY button, while finishing an application is PRIMARY.
    assertEquals(ButtonType.SECONDARY, state.buttonType)
    assertEquals(StringWrapper.Resource(R.string.insights_grade_poor_resume_detail_message), state.message)
  }

  @Test
  fun aPendingGradeOffersNothingAndSaysItIsPending() {
    val state = QualificationGradeBottomSheetStateUtil.map(
      UiJobDetails(Job(listingKey = "listing-1"), true, grade(QualificationGrade.FAIR, true, QualificationGradeSourceOfTruth.PROFILE))
    )!!
    // pending = true outweighs the FAIR grade, leaving no action and no button.
    assertNull(state.action)
    assertNull(state.buttonType)
    assertEquals(ImageWrapper.Resource(R.drawable.ic_insight_pending_with_bg), state.icon)
    assertEquals(StringWrapper.Resource(R.string.insights_grade_all_grades_profile_pending_detail_message), state.message)
  }

  @Test
  fun aJobWithoutAGradeHasNoSheet() {
    // The two-argument UiJobDetails has no grade, and map returns null instead of a state.
    assertNull(QualificationGradeBottomSheetStateUtil.map(UiJobDetails(Job(listingKey = "listing-1"), true)))
  }
}
