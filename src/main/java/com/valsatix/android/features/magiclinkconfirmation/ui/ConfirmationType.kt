/*
 * Pairs each confirmation screen variant with the string resource ids for its title and
 * description.
 */
package com.valsatix.android.features.magiclinkconfirmation.ui

import com.valsatix.android.R

enum class ConfirmationType(val title: Int, val description: Int) {
    MAGIC_LINK(R.string.magiclink_check_email, R.string.magiclink_description),
    FORGOT_PASSWORD(R.string.forgotpasswordconfirmation_title, R.string.forgotpasswordconfirmation_description)
}
