/*
 * Dagger assisted factory that builds the feedback presenter around a UI supplied at runtime.
 */
package com.valsatix.android.features.userfeedback.presenter

import com.valsatix.android.features.userfeedback.ui.UserFeedbackUi

import dagger.assisted.AssistedFactory

@AssistedFactory
interface UserFeedbackPresenterFactory {
    fun create(ui: UserFeedbackUi): UserFeedbackPresenterImpl
}
