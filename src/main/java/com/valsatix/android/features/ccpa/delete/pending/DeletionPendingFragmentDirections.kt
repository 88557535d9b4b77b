/*
 * Builds the navigation directions used when leaving the deletion-pending screen. actionCancel
 * wraps a flag in ActionCancel, which supplies the cancel action id and packs the flag into a
 * Bundle under "cancelledRequest".
 */
package com.valsatix.android.features.ccpa.delete.pending

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

class DeletionPendingFragmentDirections private constructor() {
    companion object {
        fun actionCancel(cancelledRequest: Boolean = false): NavDirections = ActionCancel(
            cancelledRequest
        )
    }

    private data class ActionCancel(
        val cancelledRequest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_cancel

        /**
         * Each read builds a new Bundle, so changing one returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("cancelledRequest", this.cancelledRequest)
                return result
            }
    }
}
