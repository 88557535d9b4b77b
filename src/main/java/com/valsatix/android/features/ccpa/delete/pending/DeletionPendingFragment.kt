/*
 * Shows the pending account-deletion screen and lets the user cancel the request. A button tap
 * calls viewModel.cancelRequest(). Mavericks then calls invalidate on each state change, and
 * invalidate maps cancellationResult to the spinner and the button's enabled state. A failed call
 * shows a snackbar, and the screen is left after that snackbar is dismissed when noUserError is
 * set. A successful call navigates away with actionCancel(true).
 */
package com.valsatix.android.features.ccpa.delete.pending

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentCcpaDeletionPendingBinding
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents

class DeletionPendingFragment
    : Fragment(R.layout.fragment_ccpa_deletion_pending),
    MavericksView {

    private val binding by FragmentViewBindingDelegate(FragmentCcpaDeletionPendingBinding::class.java, this)
    private val viewModel: DeletionPendingViewModel by fragmentViewModel()

    private fun showGenericErrorSnack() {
        Snackbar.make(binding.root, R.string.ccpa_data_request_generic_error, Snackbar.LENGTH_LONG).show()
    }

    private fun showNoUserErrorSnackAndExit() {
        val snack = Snackbar.make(
            binding.root,
            R.string.ccpa_delete_account_status_no_user_error_message,
            Snackbar.LENGTH_SHORT,
        )

        // Leave the screen once the snackbar has been dismissed
        lifecycleScope.launchWhenStarted {
            // The coroutine suspends here until the snackbar reports its first dismissal, whether
            // it timed out or was swiped, and only then leaves the screen.
            snack
                .dismissEvents()
                .first()
            // popBackStack returns false when there is nothing to pop back to, so finishing the
            // activity still takes the user off this screen.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
        snack.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cancelButton.setText(getString(R.string.ccpa_delete_account_pending_cancel_cta))
            // Progress and results of the request come back through invalidate, not through this
            // callback.
            cancelButton.setOnClick { viewModel.cancelRequest() }
        }
    }

    // Loading is the only state that disables the button, so a second cancel cannot be started
    // while one is in flight.
    override fun invalidate() = withState(viewModel) { state ->
        when (state.cancellationResult) {
            is Uninitialized -> {
                binding.progressIndicator.hide()
                binding.cancelButton.isEnabled = true
            }
            is Loading -> {
                binding.progressIndicator.show()
                binding.cancelButton.isEnabled = false
            }
            is Fail -> {
                binding.progressIndicator.hide()
                binding.cancelButton.isEnabled = true
                // The choice of snackbar rests on the noUserError flag, not on the cause held by
                // Fail.
                if (state.noUserError) {
                    showNoUserErrorSnackAndExit()
                } else {
                    showGenericErrorSnack()
                }
            }
            is Success -> {
                binding.progressIndicator.hide()
                binding.cancelButton.isEnabled = true
                findNavController().safeNavigate(
                    DeletionPendingFragmentDirections.actionCancel(true),
                )
            }
        }
    }
}
