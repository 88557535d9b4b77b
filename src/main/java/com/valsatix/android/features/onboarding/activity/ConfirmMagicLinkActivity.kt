/*
 * Hosts the magic-link confirmation screen on the view system, wiring an XML layout, a UI wrapper
 * and a factory-built presenter. The caller builds the launch intent with newIntent. onCreate then
 * creates the presenter and passes it the intent. Destruction and activity results are forwarded
 * to the same presenter.
 */
package com.valsatix.android.features.onboarding.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.onboarding.presenter.ConfirmMagicLinkPresenter
import com.valsatix.android.features.onboarding.presenter.ConfirmMagicLinkPresenterFactory
import com.valsatix.android.features.onboarding.ui.ConfirmMagicLinkUiImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Deprecated("Old design, replaced with Phil Onboarding")
class ConfirmMagicLinkActivity : Hilt_ConfirmMagicLinkActivity() {

    /**
     * Assigned only in onCreate, so onDestroy and onActivityResult throw if they run before it.
     */
    lateinit var presenter: ConfirmMagicLinkPresenter

    @Inject
    lateinit var presenterFactory: ConfirmMagicLinkPresenterFactory

    companion object {

        /**
         * The "email" and "expired" extra keys written here are the ones the presenter receives
         * through the intent in onCreate.
         */
        fun newIntent(context: Context, email: String, expired: Boolean): Intent {
            val intent = Intent(context, ConfirmMagicLinkActivity::class.java)
            intent.putExtra("email", email)
            intent.putExtra("expired", expired)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_magic_link_confirm)
        // The layout must be set first so the UI wrapper can use its views. The presenter then
        // gets the UI and navigator, and the UI gets the presenter back. Only after that does the
        // presenter read the intent.
        val impl = ConfirmMagicLinkUiImpl(this)
        presenter = presenterFactory.create(impl, getNavigator())
        impl.forward(presenter)
        presenter.onCreate(intent)
    }

    override fun onDestroy() {
        // Runs before super so the presenter is torn down while the activity is still intact.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        presenter.onActivityResult(requestCode, resultCode, intent)
    }
}
