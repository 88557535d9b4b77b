/*
 * Supplies the two argument-free navigation actions from the new-request screen: one to the
 * deletion confirmation and one back to settings.
 */
package com.valsatix.android.features.ccpa.delete.newrequest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

class DeletionNewRequestFragmentDirections private constructor() {
    companion object {
        fun actionAskConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_ask_confirmation)

        fun actionBackToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_back_to_settings)
    }
}
