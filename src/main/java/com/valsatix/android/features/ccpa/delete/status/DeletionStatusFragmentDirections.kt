/*
 * Builds the navigation actions that leave the deletion-status screen: one to the new-request
 * destination, carrying a cancelledRequest flag in its argument bundle, and one argument-free
 * action to the pending destination. Callers get them only through the companion, because the
 * outer constructor is private.
 */
package com.valsatix.android.features.ccpa.delete.status

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
class DeletionStatusFragmentDirections private constructor() {
  companion object {
    fun actionStatusToNewRequest(cancelledRequest: Boolean = false): NavDirections {
        return ActionStatusToNewRequest(cancelledRequest)
    }

    fun actionStatusToPending(): NavDirections = ActionOnlyNavDirections(R.id.action_status_to_pending)
  }

  /**
   * Equality and hashing depend only on cancelledRequest, so two instances with the same flag
   * compare equal; hashCode maps true to 1 and false to 0.
   */
  private class ActionStatusToNewRequest(
    public val cancelledRequest: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_status_to_newRequest

    /**
     * Builds a fresh Bundle on every read, storing the flag under the key "cancelledRequest".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("cancelledRequest", this.cancelledRequest)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionStatusToNewRequest

      if (cancelledRequest != other.cancelledRequest) return false

      return true
    }

    public override fun hashCode(): Int {
      return if (cancelledRequest) 1 else 0
    }

    public override fun toString(): String {
      return "ActionStatusToNewRequest(cancelledRequest=$cancelledRequest)"
    }
  }
}
