/*
 * Wraps the confirm action id as argument-free navigation directions for a NavController to
 * follow.
 */
package com.valsatix.android.features.ccpa.delete.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

class DeletionConfirmationDialogFragmentDirections private constructor() {
  companion object {
    fun actionConfirm(): NavDirections = ActionOnlyNavDirections(R.id.action_confirm)
  }
}
