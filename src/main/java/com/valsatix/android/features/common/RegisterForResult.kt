/*
 * Navigation event holding an integer request code and a listing version key string.
 */
package com.valsatix.android.features.common

data class RegisterForResult(val requestCode: Int, val listingVersionKey: String) : NavigationEvent()
