/*
 * Screen state holding string resource ids. Null means no error is shown, or no button label is
 * set yet.
 */
package com.valsatix.android.international.features.personalinfo

import androidx.annotation.StringRes

data class State(
    @StringRes val ctaText: Int? = null,
    @StringRes val firstNameError: Int? = null,
    @StringRes val lastNameError: Int? = null,
    @StringRes val emailError: Int? = null,
)
