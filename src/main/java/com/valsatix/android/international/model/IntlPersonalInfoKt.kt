/*
 * Checks whether personal info is complete. JvmName puts the check in the IntlPersonalInfoKt class
 * for Java callers.
 */
@file:JvmName("IntlPersonalInfoKt")

package com.valsatix.android.international.model

import com.valsatix.android.utils.extension.isValidEmail

/**
 * False for null info, a blank first or last name, or a null or invalid email.
 */
val IntlPersonalInfo?.isValid: Boolean
    get() = this != null &&
        !firstName.isNullOrBlank() &&
        !lastName.isNullOrBlank() &&
        email?.isValidEmail() == true
