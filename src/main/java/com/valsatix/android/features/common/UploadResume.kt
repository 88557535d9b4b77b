/*
 * Navigation event carrying one userLoggedIn flag, which alone decides data-class equality.
 */
package com.valsatix.android.features.common

data class UploadResume(
    val userLoggedIn: Boolean
) : NavigationEvent()
