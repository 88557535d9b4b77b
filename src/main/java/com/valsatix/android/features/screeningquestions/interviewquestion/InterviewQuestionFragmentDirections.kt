/*
 * Builds the NavDirections that navigate from the interview question screen back to itself,
 * carrying the start index, current index and resume-upload flag. The action type is private, so
 * the companion factory is the only way to obtain one. Its arguments bundle uses the same keys
 * that InterviewQuestionFragmentArgs.fromBundle reads back.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

public class InterviewQuestionFragmentDirections private constructor() {
  private data class ActionInterviewQuestionFragmentToInterviewQuestionFragment(
    public val startIndex: Int = 0,
    public val currentIndex: Int = 0,
    public val fromResumeUpload: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_interviewQuestionFragment_to_interviewQuestionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The getter builds a new Bundle on each access, so changes to one returned bundle do not
        // reach the next.
        val result = Bundle()
        result.putInt("startIndex", this.startIndex)
        result.putInt("currentIndex", this.currentIndex)
        result.putBoolean("fromResumeUpload", this.fromResumeUpload)
        return result
      }
  }

  public companion object {
    public fun actionInterviewQuestionFragmentToInterviewQuestionFragment(
      startIndex: Int = 0,
      currentIndex: Int = 0,
      fromResumeUpload: Boolean = false,
    ): NavDirections = ActionInterviewQuestionFragmentToInterviewQuestionFragment(startIndex,
        currentIndex, fromResumeUpload)
  }
}
