/*
 * Hosts the password step of sign-in: an injected factory builds a presenter from a fresh UI
 * wrapper and the navigator, the UI forwards its clicks to it, and the presenter receives the
 * launch intent.
 */
package com.valsatix.android.features.password

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valsatix.android.R
import com.valsatix.android.features.common.getNavigator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Old design, replaced with Phil Onboarding")
class TypePasswordActivity : Hilt_TypePasswordActivity() {

    @Inject
    lateinit var presenterFactory: TypePasswordPresenterFactory

    lateinit var presenter: TypePasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_type_password)
        val ui = TypePasswordUiImpl(this)
        presenter = presenterFactory.create(ui, this.getNavigator())
        // Clicks are wired before onCreate, but taps can only arrive once onCreate has returned.
        ui.forward(presenter)
        presenter.onCreate(intent)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the presenter drops its sign-in subscriptions while the
        // activity still exists.
        presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The "email" extra is required: the presenter reads it with !! and crashes if it is
         * missing.
         */
        fun newIntent(context: Context, email: String) = Intent(context, TypePasswordActivity::class.java).apply {
            putExtra("email", email)
        }
    }


}
