/*
 * Effects of the start-interview screen: continuing at a question index, or finishing, each
 * carrying fromResumeUpload.
 */
package com.valsatix.android.features.screeningquestions.startinterview

import com.valsatix.android.core.UiEffect

sealed class StartInterviewUiEffect : UiEffect() {
  data class Continue(val index: Int, val fromResumeUpload: Boolean) : StartInterviewUiEffect()
  data class Finish(val fromResumeUpload: Boolean) : StartInterviewUiEffect()
}
