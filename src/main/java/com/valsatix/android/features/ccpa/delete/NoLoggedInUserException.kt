package com.valsatix.android.features.ccpa.delete

/**
 * Used when we got a request to delete an account when there was no user
 * logged in.
 */
internal class NoLoggedInUserException : IllegalStateException()
