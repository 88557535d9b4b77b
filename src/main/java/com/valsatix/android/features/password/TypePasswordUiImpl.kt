/*
 * Looks up the password screen's views in the activity layout and adapts them to the presenter.
 * forward sends forgot and continue taps to it, and the presenter calls back to show field errors
 * or hide the keyboard.
 */
package com.valsatix.android.features.password

import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.common.ui.BaseUi
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick

class TypePasswordUiImpl(activity: BaseActivity) : BaseUi(activity), TypePasswordUi {

    internal val passwordEditor = activity.find<TextInputEditText>(R.id.passwordEditor)

    private val passwordInputLayout = activity.find<TextInputLayout>(R.id.passwordInputLayout)
    private val forgotButton = activity.find<View>(R.id.forgotButton)
    private val continueButton = activity.find<View>(R.id.continueButton)

    override fun forward(presenter: TypePasswordPresenter) {
        forgotButton.onClick { presenter.onForgotClick() }
        // The field text is read at tap time, so the presenter receives whatever was typed last.
        continueButton.onClick { presenter.onContinueClick(passwordEditor.text.toString()) }
    }

    override fun hideKeyboard() {
        // The editor's window token identifies the window whose soft keyboard is hidden.
        val token = passwordEditor.windowToken
        hideKeyboard(token)
    }

    override fun showPasswordError(error: String) {
        // The error is shown on the input layout, not the editor, so it appears under the field.
        passwordInputLayout.error = error
    }

}
