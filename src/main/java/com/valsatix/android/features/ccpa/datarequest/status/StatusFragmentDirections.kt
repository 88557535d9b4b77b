/*
 * Builds the navigation actions that lead away from the status screen, each a NavDirections
 * pairing an action id with a Bundle of arguments. Callers can only obtain them through the
 * companion's factory methods, because the outer constructor and both data classes are private.
 * The download action carries two strings, the new-request action carries one boolean that
 * defaults to false, and the pending-request action carries no arguments.
 */
package com.valsatix.android.features.ccpa.datarequest.status

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
class StatusFragmentDirections private constructor() {
    private data class ActionStatusFragmentToDownloadFragment(
        private val userEmail: String,
        private val expirationDateTime: String
    ) : NavDirections {
            override val actionId: Int = R.id.action_statusFragment_to_downloadFragment

            /**
             * A new Bundle is built on every read, so changing a returned Bundle has no effect on
             * later reads.
             */
            override val arguments: Bundle
                get() {
                    val result = Bundle()
                    result.putString("userEmail", this.userEmail)
                    result.putString("expirationDateTime", this.expirationDateTime)
                    return result
                }
        }

    private data class ActionStatusFragmentToNewRequestFragment(
        private val cancelledRequest: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_statusFragment_to_NewRequestFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, even when false, so the destination receives an
                // explicit false rather than a missing key.
                result.putBoolean("cancelledRequest", this.cancelledRequest)
                return result
            }
        }

    companion object {
        public fun actionStatusFragmentToDownloadFragment(userEmail: String,
                expirationDateTime: String): NavDirections = ActionStatusFragmentToDownloadFragment(userEmail, expirationDateTime)

        /**
         * With no argument given, this passes false, so the default exists in both the factory and
         * the data class.
         */
        public fun actionStatusFragmentToNewRequestFragment(cancelledRequest: Boolean = false):
                NavDirections = ActionStatusFragmentToNewRequestFragment(cancelledRequest)

        /**
         * ActionOnlyNavDirections supplies an empty arguments Bundle, so the destination receives
         * only the action id.
         */
        public fun actionStatusFragmentToPendingRequestFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_statusFragment_to_pendingRequestFragment)
    }
}
