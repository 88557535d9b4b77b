/*
 * Sets up the onboarding screen's sign-in choices. At construction it makes the links in the terms
 * text tappable, gives the Google sign-in button its dark style and replaces its label with the
 * app's own string. The forward call later wires Google, email and privacy-link taps to the
 * presenter, passing the tapped URL for the privacy links.
 */
package com.valsatix.android.features.onboarding.ui

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.google.android.gms.common.SignInButton
import com.valsatix.android.R
import com.valsatix.android.app.core.BaseActivity
import com.valsatix.android.features.common.ui.BaseUi
import com.valsatix.android.features.onboarding.presenter.OnboardingPresenter
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.handleUrlClicks
import com.valsatix.android.utils.extension.onClick

class OnboardingUiImpl(activity: BaseActivity) : BaseUi(activity), OnboardingUi {

    private val googleButton: SignInButton = activity.find(R.id.googleButton)

    private val emailButton: View = activity.find(R.id.emailButton)

    private val termsView: TextView = activity.find(R.id.terms)

    private val ccpaLinksView: TextView = activity.find(R.id.ccpa_links)

    init {
        // Without LinkMovementMethod, links inside the terms text would show but not respond to
        // taps.
        termsView.movementMethod = LinkMovementMethod.getInstance()
        googleButton.setColorScheme(SignInButton.COLOR_DARK)
        // Replace the label of the Google sign-in button with our own text
        for (i in 0 until googleButton.childCount) {
            val v = googleButton.getChildAt(i)
            if (v is TextView) {
                v.setText(R.string.new_onboarding_google_button)
                break
            }
        }
    }

    override fun forward(presenter: OnboardingPresenter) {
        googleButton.onClick { presenter.onGoogleButtonClick() }
        emailButton.onClick { presenter.onEmailButtonClick() }
        ccpaLinksView.handleUrlClicks { url ->
            presenter.onCcpaClick(url)
        }
    }
}
