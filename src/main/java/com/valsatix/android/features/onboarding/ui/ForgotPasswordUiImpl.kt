/*
 * Backs the forgot-password screen. The send button hands the clicked view and the email field's
 * current text to the presenter. The presenter drives the screen back through calls that fill the
 * field, show an inline error, hide the soft keyboard or open a confirmation dialog.
 */
package com.valsatix.android.features.onboarding.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import com.rengwuxian.materialedittext.MaterialEditText
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.common.ui.BaseUi
import com.valsatix.android.features.onboarding.presenter.ForgotPasswordPresenter
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick

class ForgotPasswordUiImpl(activity: BaseActivity) : BaseUi(activity), ForgotPasswordUi {

    /**
     * Unlike the other view, this is internal, so code in the same module can read the field
     * directly.
     */
    internal val emailEditor: MaterialEditText = activity.find(R.id.emailEditor)
    private val sendButton: Button = activity.find(R.id.sendButton)

    override fun forward(presenter: ForgotPasswordPresenter) {
        sendButton.onClick {
            presenter.onSendButtonClick(it, emailEditor.text.toString())
        }
    }

    override fun hideKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The email field's window token ties the hide request to the window holding that field;
        // flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(emailEditor.windowToken, 0)
    }

    override fun setEmail(email: String) {
        emailEditor.setText(email)
    }

    override fun setEmailError(error: String) {
        emailEditor.error = error
    }

    override fun showInfoDialog() {
        // Skipped once the activity is finishing, since showing a dialog then can fail with a
        // window error.
        if (!activity.isFinishing) {
            MaterialDialog.Builder(activity)
                    .title(R.string.forgot_password_confirm_dialog_title)
                    .content(R.string.forgot_password_confirm_dialog_content)
                    .positiveColorRes(R.color.greenPrimary)
                    .negativeColorRes(R.color.gray55)
                    .positiveText(android.R.string.ok)
                    .negativeText(android.R.string.cancel)
                    .show()
        }
    }

}
