/*
 * Builds the question presenter from the UI, navigator and coroutine scope that each screen passes
 * in, while Dagger supplies the presenter's other constructor dependencies.
 */
package com.valsatix.android.features.interviewquestion.presenter

import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.interviewquestion.ui.InterviewQuestionUi
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface InterviewQuestionPresenterFactory {
  fun create(ui: InterviewQuestionUi, navigator: Navigator, scope: CoroutineScope): InterviewQuestionPresenterImpl
}
