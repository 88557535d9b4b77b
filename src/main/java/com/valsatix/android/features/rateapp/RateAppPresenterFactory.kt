/*
 * Assisted factory where callers pass the screen's UI and feedback presenter, while Dagger
 * supplies the preferences manager and tracker.
 */
package com.valsatix.android.features.rateapp

import com.valsatix.android.features.userfeedback.presenter.UserFeedbackPresenter
import dagger.assisted.AssistedFactory

@AssistedFactory
interface RateAppPresenterFactory {
    fun create(ui: RateAppUi, userFeedbackPresenter: UserFeedbackPresenter): RateAppPresenterImpl
}
