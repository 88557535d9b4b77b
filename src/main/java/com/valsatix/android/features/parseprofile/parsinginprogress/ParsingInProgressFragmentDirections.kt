/*
 * Supplies the two argument-free navigation actions that leave the parsing-in-progress screen, one
 * to the get-started screen and one to the parsing-failed screen. The private constructor leaves
 * the companion functions as the only way to get these directions.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsatix.android.R

@StabilityInferred(parameters = 0)
public class ParsingInProgressFragmentDirections private constructor() {

    public companion object {
        /**
         * Each function wraps a single action id in ActionOnlyNavDirections, so navigating passes
         * empty arguments.
         */
        public fun actionParsingInProgressFragmentToParseToProfileGetStartedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_parsingInProgressFragment_to_parseToProfileGetStartedFragment)

        public fun actionParsingInProgressFragmentToParseToProfileParsingFailedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_parsingInProgressFragment_to_parseToProfileParsingFailedFragment)
    }
}
