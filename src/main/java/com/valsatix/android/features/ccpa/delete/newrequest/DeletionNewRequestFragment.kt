/*
 * Shows the screen that offers a new account deletion request. Once the view is created, it reads
 * the cancelledRequest flag from its navigation arguments and may show a snackbar. It then labels
 * two buttons, wiring one to return to settings and the other to open the deletion confirmation.
 */
package com.valsatix.android.features.ccpa.delete.newrequest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R
import com.valsatix.android.app.core.mavericks.FragmentViewBindingDelegate
import com.valsatix.android.databinding.FragmentCcpaDeletionNewRequestBinding
import com.valsatix.android.utils.navigation.ext.safeNavigate

class DeletionNewRequestFragment : Fragment(R.layout.fragment_ccpa_deletion_new_request) {

  private val binding by FragmentViewBindingDelegate(FragmentCcpaDeletionNewRequestBinding::class.java, this)
  private val navArgs: DeletionNewRequestFragmentArgs by navArgs()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      // cancelledRequest defaults to false when the caller passes nothing, so the long snackbar
      // appears only for an explicit true.
      if (navArgs.cancelledRequest) {
        Snackbar.make(root, R.string.ccpa_delete_account_cancellation_snack, Snackbar.LENGTH_LONG).show()
      }
      // Set up notifications button
      manageNotificationsButton.text = getString(R.string.ccpa_delete_account_new_request_notifications_button)
      manageNotificationsButton.setOnClick {
        findNavController().safeNavigate(DeletionNewRequestFragmentDirections.actionBackToSettings())
      }

      // Set up delete account button
      deleteButton.text = getString(R.string.ccpa_delete_account_new_request_cta)
      // This only navigates to the confirmation destination, and nothing is deleted from this
      // screen.
      deleteButton.setOnClick {
        findNavController().safeNavigate(DeletionNewRequestFragmentDirections.actionAskConfirmation())
      }
    }
  }
}
