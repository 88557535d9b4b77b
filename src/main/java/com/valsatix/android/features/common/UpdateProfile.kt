/*
 * Navigation event with no payload, compared by identity since it is an object.
 */
package com.valsatix.android.features.common

object UpdateProfile : NavigationEvent()
