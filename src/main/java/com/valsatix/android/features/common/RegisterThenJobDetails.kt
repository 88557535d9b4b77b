/*
 * Navigation event carrying only an origin string, which alone decides data-class equality.
 */
package com.valsatix.android.features.common

data class RegisterThenJobDetails(
    val origin: String
) : NavigationEvent()
