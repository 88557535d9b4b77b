/*
 * Assisted factory: the caller passes the start screen's UI and navigator, and Dagger injects the
 * presenter's other dependencies.
 */
package com.valsatix.android.features.interviewquestion.presenter

import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.interviewquestion.ui.StartInterviewUi
import dagger.assisted.AssistedFactory

@AssistedFactory
interface StartInterviewPresenterFactory {
  fun create(ui: StartInterviewUi, nav: Navigator): StartInterviewPresenterImpl
}
