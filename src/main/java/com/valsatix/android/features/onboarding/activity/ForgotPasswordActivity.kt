/*
 * Hosts the forgot-password screen: onCreate inflates the layout, builds a UI object around the
 * activity, and has the injected factory create a presenter for it. The UI is then linked to the
 * presenter, and the presenter receives the launching intent. The presenter is created in onCreate
 * and released in onDestroy.
 */
package com.valsatix.android.features.onboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valsatix.android.R
import com.valsatix.android.features.onboarding.presenter.ForgotPasswordPresenter
import com.valsatix.android.features.onboarding.presenter.ForgotPasswordPresenterFactory
import com.valsatix.android.features.onboarding.ui.ForgotPasswordUiImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Old design, replaced with Phil Onboarding")
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {
    /**
     * Hilt injects this during super.onCreate, so it can only be used after that call returns.
     */
    @Inject
    lateinit var presenterFactory: ForgotPasswordPresenterFactory

    lateinit var presenter: ForgotPasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        val ui = ForgotPasswordUiImpl(this)
        presenter = presenterFactory.create(ui)
        ui.forward(presenter)
        presenter.onCreate(intent)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * A null email is still stored under "email", as a null-valued extra.
         */
        fun newIntent(context: Context, email: String? = null): Intent = Intent(context, ForgotPasswordActivity::class.java)
            .putExtra("email", email)
    }
}
