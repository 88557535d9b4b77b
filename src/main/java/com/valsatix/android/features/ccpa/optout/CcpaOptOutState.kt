/*
 * Holds the CCPA opt-out screen state and derives its string resources and button enablement from
 * it. The derived values are fixed when each copy is constructed.
 */
package com.valsatix.android.features.ccpa.optout

import com.valsatix.android.R

data class CcpaOptOutState(
    val expanded: Boolean = false,
    val allowResellingInformation: Boolean = true,
    val optOutConfirmationCode: String? = null,
) {
    val optOutTitleRes: Int = if (optOutConfirmationCode == null)
        R.string.ccpa_how_to_opt_out
    else
        R.string.ccpa_opted_out

    val toggleRes: Int = if (allowResellingInformation) R.string.yes else R.string.no

    val ctaRes: Int = if (optOutConfirmationCode == null)
        R.string.ccpa_submit_opt_out
    else
        R.string.action_close

    val optedOut: Boolean = optOutConfirmationCode != null

    /**
     * The defaults are true and null, so the button starts disabled.
     */
    val enableCta: Boolean = optOutConfirmationCode != null || allowResellingInformation.not()
}
