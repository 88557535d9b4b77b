/*
 * Hosts the sign-in screen. onCreate inflates the layout, wraps the activity in a UI object, gets
 * a navigator, and has the injected factory build a presenter from both. The presenter then
 * receives the launching intent. Activity results go to the presenter after the framework has
 * handled them.
 */
package com.valsatix.android.features.onboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valsatix.android.R
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.onboarding.presenter.SignInPresenter
import com.valsatix.android.features.onboarding.presenter.SignInPresenterFactory
import com.valsatix.android.features.onboarding.ui.SignInUiImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Old design, replaced with Phil Onboarding")
class SignInActivity : Hilt_SignInActivity() {
    @Inject
    lateinit var presenterFactory: SignInPresenterFactory

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SignInPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in_new)

        val ui = SignInUiImpl(this)
        val navigator = getNavigator()

        presenter = presenterFactory.create(ui, navigator)
        ui.forward(presenter)
        presenter.onCreate(intent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Both extras are always set and a null email is stored as a null extra. The flag uses the
         * key "inital_onboarding", spelled the same as in OnboardingActivity.newIntent.
         */
        fun newIntent(context: Context, email: String?, initialOnboarding: Boolean): Intent =
            Intent(context, SignInActivity::class.java)
                .putExtra("email", email)
                .putExtra("inital_onboarding", initialOnboarding)
    }
}
