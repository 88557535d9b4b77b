/*
 * Shows the status of a user's data request and moves on to the matching screen once the view
 * model's requestResult resolves. Mavericks calls invalidate on state changes, and invalidate
 * reads the state to show the spinner, navigate by the kind of result, or show an error. A failure
 * flagged noUserError shows a snackbar and leaves the screen after the snackbar is dismissed. Any
 * other failure shows the error group, whose button asks the view model to refresh the status.
 */
package com.valsatix.android.features.ccpa.datarequest.status

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import com.valsatix.android.databinding.FragmentCcpaStatusBinding
import com.valsatix.android.pojos.DataRequestResult
import com.valsatix.android.pojos.DownloadReady
import com.valsatix.android.pojos.NewRequest
import com.valsatix.android.pojos.PendingRequest
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents
import timber.log.Timber

class StatusFragment: Fragment(R.layout.fragment_ccpa_status), MavericksView {
    private val binding by FragmentViewBindingDelegate(FragmentCcpaStatusBinding::class.java, this)

    private val viewModel: StatusViewModel by fragmentViewModel()

    /**
     * Fills the format string with the expiration date, then the time, so the download screen
     * receives one preformatted text.
     */
    private fun formatExpirationDateTime(downloadReady: DownloadReady) =
        getString(
            R.string.ccpa_data_request_date_time_format,
            downloadReady.expirationDate,
            downloadReady.expirationTime
        )

    /**
     * The spinner is hidden in both branches, but the error group is shown only when a user
     * exists, since the no-user path leaves the screen.
     */
    private fun showError(state: StatusState) = binding.run {
        progressBar.isVisible = false

        if (state.noUserError) {
            showNoUserErrorAndExit()
        } else {
            errorGroup.isVisible = true
        }
    }

    /**
     * Each result type maps to one navigation action, and only DownloadReady passes arguments
     * along.
     */
    private fun navigateToResult(
        result: DataRequestResult,
        userEmail: String
    ) = when (result) {
        is NewRequest -> findNavController().safeNavigate(
            StatusFragmentDirections.actionStatusFragmentToNewRequestFragment()
        )
        is PendingRequest -> findNavController().safeNavigate(
            StatusFragmentDirections.actionStatusFragmentToPendingRequestFragment()
        )
        is DownloadReady -> {
            // The user's email and the formatted expiration go to the download screen as
            // navigation arguments.
            val directions = StatusFragmentDirections.actionStatusFragmentToDownloadFragment(
                userEmail,
                formatExpirationDateTime(result)
            )

            findNavController().safeNavigate(directions)
        }
    }

    private fun onErrorButtonClicked() {
        viewModel.refreshStatus()
    }

    private fun showLoading() = binding.run {
        errorGroup.isVisible = false
        progressBar.isVisible = true
    }

    private fun showNoUserErrorAndExit() {
        val snackbar = Snackbar.make(
            binding.root,
            R.string.ccpa_data_request_status_no_user_error_message,
            Snackbar.LENGTH_SHORT
        )

        // Leave the screen (or the activity) once the snackbar has been dismissed
        lifecycleScope.launchWhenStarted {
            // Suspends until the first dismissal, whether by timeout or by the user.
            snackbar.dismissEvents().first()

            // popBackStack returns false when there is nothing to pop, so the activity is finished
            // instead.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }

        snackbar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The retry button only asks the view model to refresh, and the state updates that follow
        // redraw the screen.
        binding.errorButton.setOnClickListener { onErrorButtonClicked() }
    }

    private fun handleStateUpdate() = withState(viewModel) { state ->
        Timber.d("data_request_status_state: $state")

        // Uninitialized and Loading both show the spinner, while a Success holding null does
        // nothing and leaves the screen as it was.
        when (val requestResult = state.requestResult) {
            is Uninitialized, is Loading -> showLoading()
            is Success -> requestResult()?.let { result ->
                navigateToResult(result, state.userEmail)
            }
            is Fail -> showError(state)
        }
    }

    /**
     * All rendering goes through handleStateUpdate, so every state change is handled in one place.
     */
    override fun invalidate() {
        handleStateUpdate()
    }
}
