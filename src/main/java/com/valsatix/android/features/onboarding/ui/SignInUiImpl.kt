/*
 * Connects a sign-in screen's email field and its continue and skip buttons to a SignInPresenter.
 * The constructor looks up the views, hides the action bar and sets up error clearing. The buttons
 * do nothing until forward is called with a presenter. The email field's error text is cleared
 * whenever the field gains or loses focus and before each continue. The presenter can set it again
 * through showEmailError.
 */
package com.valsatix.android.features.onboarding.ui

import android.view.View
import android.widget.Button
import com.rengwuxian.materialedittext.MaterialEditText
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.common.ui.BaseUi
import com.valsatix.android.features.onboarding.presenter.SignInPresenter
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show

class SignInUiImpl(activity: BaseActivity) : BaseUi(activity), SignInUi {
    private val emailField: MaterialEditText = activity.find(R.id.emailEditor)
    private val continueButton = activity.find<Button>(R.id.continueButton)
    private val skipButton = activity.find<Button>(R.id.skipButton)

    init {
        // The listener fires on both gaining and losing focus, so the error is cleared either way.
        emailField.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            clearEmailErrorOnFocusChange(this, view, b)
        }

        activity.hideActionBar()
    }

    private fun clearEmailErrorOnFocusChange(signInUi: SignInUiImpl, view: View, hasFocus: Boolean) {
        signInUi.emailField.error = null
    }

    override fun forward(presenter: SignInPresenter) {
        continueButton.onClick() {
            emailField.error = null
            // The keyboard is hidden before the presenter gets the email, which is passed on as
            // typed, without trimming.
            hideKeyboard(emailField.windowToken)
            presenter.onContinueClick(emailField.text.toString())
        }

        skipButton.onClick() {
            presenter.onSkipButtonClick()
        }
    }

    override fun hideKeyboard() {
        hideKeyboard(emailField.windowToken)
    }

    override fun setEmail(email: String) {
        emailField.setText(email)
    }

    override fun showEmailError(messageRes: Int) {
        // The presenter passes a string resource ID, and it is turned into text with the
        // activity's resources.
        emailField.error = activity.getString(messageRes)
    }

    override fun showSkipButton(show: Boolean) {
        skipButton.show(show)
    }
}
