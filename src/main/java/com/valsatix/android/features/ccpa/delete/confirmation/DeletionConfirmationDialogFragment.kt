/*
 * Shows a bottom sheet that asks the user to confirm an account deletion request, then mirrors the
 * view model's request state onto it. Cancel and the close icon pop back, while delete calls
 * requestDeletion on the view model. Mavericks then calls invalidate on state changes, which
 * toggles the progress indicator and delete button, navigates forward on success and shows a
 * snackbar on failure. In the no-user failure case, the screen is left only after that snackbar is
 * dismissed.
 */
package com.valsatix.android.features.ccpa.delete.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentCcpaConfirmationDialogBinding
import com.valsatix.android.utils.navigation.ext.safeNavigate
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents

class DeletionConfirmationDialogFragment : BottomSheetDialogFragment(), MavericksView {
    /**
     * Read only from onViewCreated and invalidate, after onCreateView has inflated the matching
     * layout.
     */
    private val binding: FragmentCcpaConfirmationDialogBinding by FragmentViewBindingDelegate(
        FragmentCcpaConfirmationDialogBinding::class.java,
        this
    )

    private val viewModel: DeletionConfirmationDialogViewModel by fragmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ccpa_confirmation_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.text = getString(R.string.ccpa_delete_account_confirm_dialog_cancel)
        binding.cancelButton.setOnClick {
            findNavController().popBackStack()
        }

        binding.closeIcon.setOnClickListener { findNavController().popBackStack() }

        binding.deleteButton.text = getString(R.string.ccpa_delete_account_new_request_cta)
        // Each tap calls requestDeletion; invalidate disables this button while the result is
        // Loading, which blocks repeat taps mid-request.
        binding.deleteButton.setOnClick(viewModel::requestDeletion)
    }

    /**
     * Runs on each state change, so every branch sets the indicator and button explicitly instead
     * of relying on a previous state.
     */
    override fun invalidate() = withState(viewModel) { state ->
        when (state.requestResult) {
            is Uninitialized -> {
                binding.progressIndicator.hide()
                binding.deleteButton.isEnabled = true
            }
            is Loading -> {
                binding.progressIndicator.show()
                binding.deleteButton.isEnabled = false
            }
            is Success -> {
                binding.progressIndicator.hide()
                binding.deleteButton.isEnabled = true
                findNavController().safeNavigate(DeletionConfirmationDialogFragmentDirections.actionConfirm())
            }
            is Fail -> {
                binding.progressIndicator.hide()
                binding.deleteButton.isEnabled = true
                // The view model's noUserError flag separates a missing-user failure from every
                // other failure.
                if (state.noUserError) {
                    showNoUserErrorSnackAndExit()
                } else {
                    showGenericError()
                }
            }
        }
    }

    private fun showNoUserErrorSnackAndExit() {
        Snackbar.make(
            binding.root, R.string.ccpa_delete_account_status_no_user_error_message, Snackbar.LENGTH_SHORT
        ).apply {
            // Bound to the fragment's lifecycle; it waits for the snackbar's first dismiss event,
            // whether from timeout or swipe, before leaving.
            lifecycleScope.launchWhenStarted {
                // wait for it to disappear
                dismissEvents().first()
                // upon disappearing, navigate back
                val poppedOK = findNavController().popBackStack()
                // popBackStack returns false when there is nothing to pop, so the activity is
                // finished instead and the user still leaves.
                if (!poppedOK) {
                    requireActivity().finish()
                }
            }
        }.show()
    }

    /**
     * The sheet stays open with the delete button enabled, so the user can try again.
     */
    private fun showGenericError() {
        Snackbar.make(
            binding.root, R.string.ccpa_data_request_generic_error, Snackbar.LENGTH_LONG
        ).show()
    }
}
