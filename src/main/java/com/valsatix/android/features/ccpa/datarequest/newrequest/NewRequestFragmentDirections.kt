/*
 * Supplies the navigation action from the new-request screen to the pending-request screen. The
 * action carries no arguments, so it is only an ActionOnlyNavDirections that wraps the action id.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
class NewRequestFragmentDirections private constructor() {
    companion object {
        fun actionNewRequestFragmentToPendingRequestFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_NewRequestFragment_to_pendingRequestFragment)
    }
}
