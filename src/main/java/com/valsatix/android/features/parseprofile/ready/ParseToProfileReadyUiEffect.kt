/*
 * Lists the one-shot signals the ready screen's view model sends: show jobs, show profile or exit
 * the flow.
 */
package com.valsatix.android.features.parseprofile.ready

import com.valsatix.android.core.UiEffect

/**
 * One-shot effects for the ready screen.
 */
sealed class ParseToProfileReadyUiEffect : UiEffect() {
  object SeeJobs : ParseToProfileReadyUiEffect()

  object SeeProfile : ParseToProfileReadyUiEffect()

  object ExitFlow : ParseToProfileReadyUiEffect()
}
