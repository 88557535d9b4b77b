/*
 * Lets the activity build the presenter with its own UI and coroutine scope while Hilt supplies
 * the remaining constructor dependencies.
 */
package com.valsatix.android.features.apply.presenter

import com.valsatix.android.features.apply.ui.ApplyToJobWithInterviewUi
import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface ApplyToJobWithInterviewPresenterFactory {
  fun create(ui: ApplyToJobWithInterviewUi, coroutineScope: CoroutineScope): ApplyToJobWithInterviewPresenterImpl
}
