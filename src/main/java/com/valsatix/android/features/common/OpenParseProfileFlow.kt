/*
 * Navigation event with no payload, served by one shared object instance.
 */
package com.valsatix.android.features.common

object OpenParseProfileFlow : NavigationEvent()
