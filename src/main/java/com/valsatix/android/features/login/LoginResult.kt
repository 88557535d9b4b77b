package com.valsatix.android.features.login

/**
 * The outcome of a sign-in asked for to perform an action (LoginToPerformAction): requestCode
 * names the action, listingVersionKey its job; loggedIn is false when the user backed out.
 */
data class LoginResult(
    val requestCode: Int,
    val listingVersionKey: String?,
    val loggedIn: Boolean,
)
