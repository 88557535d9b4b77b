/*
 * Describes the single navigation action from the pending screen to the new-request screen. The
 * companion function wraps the flag in a private NavDirections, whose action id picks the route
 * and whose arguments put the flag under cancelledRequest. Leaving the flag out sends false.
 */
package com.valsatix.android.features.ccpa.datarequest.pending

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

class PendingRequestFragmentDirections private constructor() {
    private data class ActionPendingRequestFragmentToNewRequestFragment(
        val cancelledRequest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_pendingRequestFragment_to_NewRequestFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("cancelledRequest", this.cancelledRequest)
                return result
            }
    }

    companion object {
        fun actionPendingRequestFragmentToNewRequestFragment(cancelledRequest: Boolean = false): NavDirections =
            ActionPendingRequestFragmentToNewRequestFragment(cancelledRequest)
    }
}
