/*
 * Builds the navigation requests for the two routes that leave the parse-to-profile ready screen.
 * Each companion factory wraps its arguments in a private data class. That class supplies the
 * action id and packs the values into a Bundle on demand. The caller hands the returned
 * NavDirections to the nav controller.
 */
package com.valsatix.android.features.parseprofile.ready

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R

/**
 * Navigation directions from ParseToProfileReadyFragment.
 *
 * Usage:
 *   findNavController().navigate(
 *       ParseToProfileReadyFragmentDirections
 *           .actionParseToProfileReadyFragmentToSuggestedJobsFragment(
 *               recentJobListingKey = "..."
 *           )
 *   )
 */
public class ParseToProfileReadyFragmentDirections {
  public companion object {
    /**
     * Navigate to ProfileFragment.
     *
     * @param isDestinationMainScreen Whether the destination is the main screen.
     */
    public fun actionParseToProfileReadyFragmentToProfileFragment(
      isDestinationMainScreen: Boolean = true,
    ): NavDirections = ActionParseToProfileReadyFragmentToProfileFragment(isDestinationMainScreen)

    /**
     * Navigate to SuggestedJobsFragment.
     *
     * @param isDestinationMainScreen Whether the destination is the main screen.
     * @param recentJobListingKey The key for the most recent job listing.
     */
    public fun
        /**
         * Both parameters have defaults, so a call with no arguments gives isDestinationMainScreen
         * true and a null recentJobListingKey.
         */
        actionParseToProfileReadyFragmentToSuggestedJobsFragment(isDestinationMainScreen: Boolean =
        true, recentJobListingKey: String? = null): NavDirections =
        ActionParseToProfileReadyFragmentToSuggestedJobsFragment(isDestinationMainScreen,
        recentJobListingKey)
  }

  /**
   * Being a data class gives value equality, so two requests built with the same argument compare
   * equal.
   */
  private data class ActionParseToProfileReadyFragmentToProfileFragment(
    public val isDestinationMainScreen: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_parseToProfileReadyFragment_to_profileFragment

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle does not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key string is how the value is found in the Bundle, so it has to match what the
        // receiving side reads.
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        return result
      }
  }

  private data class ActionParseToProfileReadyFragmentToSuggestedJobsFragment(
    public val isDestinationMainScreen: Boolean,
    public val recentJobListingKey: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_parseToProfileReadyFragment_to_suggestedJobsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isDestinationMainScreen", this.isDestinationMainScreen)
        // putString accepts null, so a missing listing key is still stored under this key, with a
        // null value.
        result.putString("recentJobListingKey", this.recentJobListingKey)
        return result
      }
  }
}
