/*
 * Binds the magic-link confirmation screen's views to its presenter. It looks up a message text,
 * an open-mail button and two text links from the activity's layout. It routes each tap to the
 * matching presenter callback and lets the presenter set the message shown.
 */
package com.valsatix.android.features.onboarding.ui

import android.widget.Button
import android.widget.TextView
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.common.ui.BaseUi
import com.valsatix.android.features.onboarding.presenter.ConfirmMagicLinkPresenter
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick

class ConfirmMagicLinkUiImpl(activity: BaseActivity) : BaseUi(activity), ConfirmMagicLinkUi {

    private val messageView: TextView = activity.find(R.id.message)
    private val openMailButton: Button = activity.find(R.id.openMail)
    private val typePasswordView: TextView = activity.find(R.id.typePassword)
    private val resendView: TextView = activity.find(R.id.resend)

    override fun forward(presenter: ConfirmMagicLinkPresenter) {
        resendView.onClick  { presenter.onResendClick() }
        openMailButton.onClick { presenter.onOpenMailClick() }
        typePasswordView.onClick { presenter.onTypePasswordClick() }
    }

    override fun setMessage(message: String) {
        messageView.text = message
    }

}
