/*
 * Screen that starts a data request and mirrors its progress from the view model's requestResult.
 * A click calls requestData on the view model, and Mavericks then calls invalidate on each state
 * change. invalidate sets the progress indicator and button for each Async case, shows an error
 * snackbar on Fail and moves to the pending-request screen on Success. The cancelledRequest
 * navigation argument adds a one-off notice when the view is built.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentCcpaNewRequestBinding
import com.valsatix.android.utils.navigation.ext.safeNavigate

@StabilityInferred(parameters = 0)
class NewRequestFragment : Fragment(R.layout.fragment_ccpa_new_request), MavericksView {
    private val binding by FragmentViewBindingDelegate(FragmentCcpaNewRequestBinding::class.java, this)
    private val args: NewRequestFragmentArgs by navArgs()
    private val viewModel: NewRequestViewModel by fragmentViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctaText = getString(R.string.ccpa_data_request_new_request_cta)
        binding.requestButton.text = ctaText
        // The method reference hands the view model's requestData to the button's click handler.
        binding.requestButton.setOnClick(viewModel::requestData)

        // The args never change, so this notice shows again each time the fragment's view is
        // recreated.
        if (args.cancelledRequest) {
            Snackbar.make(binding.root, R.string.ccpa_data_request_cancelled_request, LENGTH_LONG).show()
        }
    }

    @Suppress("MoveLambdaOutsideParentheses")
    override fun invalidate() = withState(viewModel) {
        when (val state = it.requestResult) {
            is Uninitialized -> {
                binding.progressIndicator.hide()
                binding.requestButton.isEnabled = true
            }
            is Loading -> {
                binding.progressIndicator.show()
                // Disabling the button while Loading blocks a second request before the first one
                // settles.
                binding.requestButton.isEnabled = false
            }
            is Fail -> {
                binding.progressIndicator.hide()
                // Re-enabling the button after a failure lets the user retry.
                binding.requestButton.isEnabled = true
                Snackbar.make(binding.root, R.string.ccpa_data_request_generic_error, LENGTH_LONG).show()
            }
            is Success -> findNavController().safeNavigate(
                NewRequestFragmentDirections.actionNewRequestFragmentToPendingRequestFragment()
            )
        }
    }
}
