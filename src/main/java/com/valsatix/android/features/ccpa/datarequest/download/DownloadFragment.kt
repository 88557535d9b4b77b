/*
 * Shows the download screen for a ready data request. The e-mail and expiry come from navigation
 * arguments, the typed code goes to DownloadViewModel.download, and the resend button calls
 * resendCode. Every state change runs invalidate, which disables both buttons while either call is
 * loading, puts empty-code or wrong-code messages on the field, and opens each returned address
 * once, tracked through openedUrl. A missing signed-in user outranks everything else: a snackbar
 * is shown, then the screen leaves by popping the back stack, or by finishing the activity when
 * nothing is left to pop.
 */
package com.valsatix.android.features.ccpa.datarequest.download

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentCcpaDownloadBinding
import com.valsatix.android.features.ccpa.datarequest.EmptyAccessCodeException
import com.valsatix.android.features.ccpa.datarequest.WrongAccessCodeException
import kotlinx.coroutines.flow.first
import reactivecircus.flowbinding.material.dismissEvents

/**
 * The data is ready until its expiration: the access code from the e-mail opens the download.
 */
class DownloadFragment : Fragment(R.layout.fragment_ccpa_download), MavericksView {

    private val binding by FragmentViewBindingDelegate(FragmentCcpaDownloadBinding::class.java, this)
    private val args: DownloadFragmentArgs by navArgs()
    /**
     * fragmentViewModel builds the view model through DownloadViewModel's companion factory,
     * scoped to this fragment.
     */
    private val viewModel: DownloadViewModel by fragmentViewModel()

    /** The address last opened, so a redraw does not open it again. */
    private var openedUrl: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The e-mail is formatted into the instruction string, while the expiration text is shown
        // exactly as passed, with no parsing.
        binding.instructionText.text = getString(R.string.ccpa_data_request_download_instruction, args.userEmail)
        binding.expirationInfoText.setText(R.string.ccpa_data_request_download_expiration)
        binding.expirationDateText.text = args.expirationDateTime
        binding.accessCodeInputLayout.hint = getString(R.string.ccpa_data_request_download_access_code)
        binding.downloadButton.setText(R.string.ccpa_data_request_download_cta)
        binding.downloadButton.setOnClick {
            // Null text becomes an empty string, which the view model trims and rejects as
            // EmptyAccessCodeException without a network call; that error then shows the
            // empty-code message on the field.
            viewModel.download(binding.accessCodeEditText.text?.toString().orEmpty())
        }
        binding.resendLabel.setText(R.string.ccpa_data_request_download_resend_label)
        binding.resendButton.setText(R.string.ccpa_data_request_download_resend_cta)
        binding.resendButton.setOnClickListener { viewModel.resendCode() }
    }

    override fun invalidate() = withState(viewModel) { state ->
        val busy = state.downloadResult is Loading || state.resendResult is Loading
        // Either request in flight keeps the indicator on and both buttons off, for example a
        // download Success alongside a resend still Loading.
        if (busy) binding.progressIndicator.show() else binding.progressIndicator.hide()
        binding.downloadButton.isEnabled = !busy
        binding.resendButton.isEnabled = !busy

        // Only code errors reach the field. Other download failures leave it null and fall to the
        // generic snackbar below.
        binding.accessCodeInputLayout.error = when (state.accessCodeError) {
            is EmptyAccessCodeException -> getString(R.string.ccpa_data_request_download_empty_code)
            is WrongAccessCodeException -> getString(R.string.ccpa_data_request_download_wrong_code)
            null -> null
        }

        // Checked before the success and snackbar branches, so a missing user gets only its own
        // message and the exit.
        if (state.noUserError) {
            showNoUserErrorSnackAndExit()
            return@withState
        }
        val download = state.downloadResult
        // Mavericks may redraw with the same Success many times. Comparing with openedUrl opens
        // each address once, while a different address from a later download still opens.
        if (download is Success && download() != openedUrl) {
            openedUrl = download()
            openDownload(download())
        }
        // Reads as (download failed with no code error) or (resend failed), because && binds
        // tighter than ||.
        if (download is Fail && state.accessCodeError == null || state.resendResult is Fail) {
            Snackbar.make(binding.root, R.string.ccpa_data_request_generic_error, Snackbar.LENGTH_LONG).show()
        }
        if (state.resendResult is Success) {
            Snackbar.make(binding.root, R.string.ccpa_data_request_download_code_sent, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * A device with no app for the address gets the generic error instead of a crash.
     */
    private fun openDownload(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Snackbar.make(binding.root, R.string.ccpa_data_request_generic_error, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun showNoUserErrorSnackAndExit() {
        val snackbar = Snackbar.make(
            binding.root,
            R.string.ccpa_data_request_status_no_user_error_message,
            Snackbar.LENGTH_SHORT
        )
        // The exit waits for the snackbar's first dismiss event, by timeout or swipe, and runs
        // only while the fragment is at least started.
        lifecycleScope.launchWhenStarted {
            snackbar.dismissEvents().first()
            // popBackStack returns false when this is the last destination, and in that case the
            // activity is finished instead.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
        snackbar.show()
    }
}
