/*
 * Builds the navigation action from the start-interview screen to the interview question screen.
 * It packs startIndex, currentIndex and fromResumeUpload into the Bundle that is handed to the
 * destination. Callers reach the private action class only through the companion factory, whose
 * defaults of 0, 0 and false match the class's own.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

class StartInterviewFragmentDirections {
  private data class ActionStartInterviewFragmentToInterviewQuestionFragment(
    val startIndex: Int = 0,
    val currentIndex: Int = 0,
    val fromResumeUpload: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_startInterviewFragment_to_interviewQuestionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("startIndex", this.startIndex)
        result.putInt("currentIndex", this.currentIndex)
        result.putBoolean("fromResumeUpload", this.fromResumeUpload)
        return result
      }
  }

  companion object {
    fun actionStartInterviewFragmentToInterviewQuestionFragment(
      startIndex: Int = 0,
      currentIndex: Int = 0,
      fromResumeUpload: Boolean = false
    ): NavDirections =
        ActionStartInterviewFragmentToInterviewQuestionFragment(startIndex, currentIndex,
        fromResumeUpload)
  }
}
