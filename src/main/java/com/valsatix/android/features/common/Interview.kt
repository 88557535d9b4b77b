/*
 * Navigation event for an interview that carries only an origin string.
 */
package com.valsatix.android.features.common

data class Interview(
    val origin: String
) : NavigationEvent()
