/*
 * Shows the pending data-request screen and renders PendingState.cancellationResult. The idle and
 * failed states keep the cancel button usable, while loading disables it and shows progress.
 * Success moves to the new-request screen with cancelledRequest set to true. On failure, a missing
 * signed-in user shows a snackbar and then leaves the screen, and any other error shows the
 * generic message.
 */
package com.valsatix.android.features.ccpa.datarequest.pending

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
import com.valsatix.android.databinding.FragmentCcpaPendingRequestBinding
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents

/**
 * The data request is being prepared: the user is told it comes by e-mail, and may cancel it.
 */
class PendingRequestFragment : Fragment(R.layout.fragment_ccpa_pending_request), MavericksView {

    private val binding by FragmentViewBindingDelegate(FragmentCcpaPendingRequestBinding::class.java, this)

    private val viewModel: PendingRequestViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.speedInfoText.setText(R.string.ccpa_data_request_pending_speed_info)
        binding.emailInfoText.setText(R.string.ccpa_data_request_pending_email_info)
        binding.cancelQuestionText.setText(R.string.ccpa_data_request_pending_cancel_question)
        binding.cancelButton.setText(R.string.ccpa_data_request_pending_cancel_cta)
        // Each tap calls cancelRequest directly; only the disabled button during Loading stops a
        // repeat.
        binding.cancelButton.setOnClick(viewModel::cancelRequest)
        binding.goBackButton.setText(R.string.ccpa_data_request_pending_go_back)
        binding.goBackButton.setOnClick { findNavController().popBackStack() }
    }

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
                // noUserError can only be true for a failed result, which is why it is checked
                // here.
                if (state.noUserError) {
                    showNoUserErrorSnackAndExit()
                } else {
                    Snackbar.make(binding.root, R.string.ccpa_data_request_generic_error, Snackbar.LENGTH_LONG).show()
                }
            }
            is Success -> findNavController().safeNavigate(
                PendingRequestFragmentDirections.actionPendingRequestFragmentToNewRequestFragment(true)
            )
        }
    }

    /**
     * Waits, only while started, for the snackbar's first dismissal, then pops the back stack;
     * when there is nothing to pop, it finishes the activity.
     */
    private fun showNoUserErrorSnackAndExit() {
        val snackbar = Snackbar.make(
            binding.root,
            R.string.ccpa_data_request_status_no_user_error_message,
            Snackbar.LENGTH_SHORT
        )
        lifecycleScope.launchWhenStarted {
            snackbar.dismissEvents().first()
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
        snackbar.show()
    }
}
