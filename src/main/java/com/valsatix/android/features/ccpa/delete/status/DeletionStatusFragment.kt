/*
 * Shows the status of an account deletion request, driven by the deletionStatus async value in the
 * view model's state. On each invalidate, render maps Uninitialized or Loading to a progress bar.
 * It maps Fail to either a retryable error group or a snackbar that leaves the screen, and Success
 * to navigation chosen by the result's type. The error button asks the view model to refresh,
 * which feeds back into the same render cycle.
 */
package com.valsatix.android.features.ccpa.delete.status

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
import com.valsatix.android.databinding.FragmentCcpaDeleteStatusBinding
import com.valsatix.android.pojos.AccountDeletionStatus
import com.valsatix.android.pojos.NewDeletionRequest
import com.valsatix.android.pojos.PendingDeletionRequest
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents
import timber.log.Timber

class DeletionStatusFragment : Fragment(R.layout.fragment_ccpa_delete_status), MavericksView {
    private val binding by FragmentViewBindingDelegate(FragmentCcpaDeleteStatusBinding::class.java, this)
    private val viewModel: DeletionStatusViewModel by fragmentViewModel()

    private fun showErrorState(state: DeletionStatusState) {
        binding.progressBar.visibility = View.GONE
        // A missing user is not retried; the screen shows a snackbar and leaves instead of showing
        // the error group.
        if (state.noUserError) showNoUserErrorSnackAndExit() else binding.errorGroup.visibility = View.VISIBLE
    }

    /**
     * This when has no else branch, so it compiles only because NewDeletionRequest and
     * PendingDeletionRequest are the only AccountDeletionStatus subtypes it must cover.
     */
    private fun navigateByResult(result: AccountDeletionStatus) = when (result) {
        is NewDeletionRequest -> DeletionStatusFragmentDirections.actionStatusToNewRequest()
        is PendingDeletionRequest -> DeletionStatusFragmentDirections.actionStatusToPending()
    }.let { findNavController().safeNavigate(it) }

    private fun showLoading() {
        // Hiding the error group matters after a retry, because the earlier Fail left it visible.
        binding.errorGroup.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showNoUserErrorSnackAndExit() {
        val snack = Snackbar.make(
            binding.root,
            R.string.ccpa_delete_account_status_no_user_error_message,
            Snackbar.LENGTH_SHORT
        )
        // Leave the screen once the snackbar has been dismissed
        lifecycleScope.launchWhenStarted {
            // first() suspends until the first dismissal, then stops collecting.
            snack.dismissEvents().first()
            // popBackStack returns false when there is nothing to pop, so the activity is finished
            // instead.
            if (!findNavController().popBackStack()) requireActivity().finish()
        }
        snack.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            errorButton.setText(getString(R.string.ccpa_data_request_status_error_button))
            errorButton.setOnClick(viewModel::refreshStatus)
        }
    }

    private fun render() = withState(viewModel) { state ->
        Timber.d("account_delete_status_state: $state")
        // A Success whose value is null does nothing and leaves the current views unchanged.
        when (state.deletionStatus) {
            is Uninitialized,
            is Loading -> showLoading()
            is Fail -> showErrorState(state)
            is Success -> state.deletionStatus()?.let { navigateByResult(it) }
        }
    }

    /**
     * Mavericks calls this on each state change, and render reads the latest state once.
     */
    override fun invalidate() {
        render()
    }
}
