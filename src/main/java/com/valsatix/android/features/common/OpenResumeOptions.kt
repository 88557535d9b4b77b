package com.valsatix.android.features.common

/**
 * Navigation event for opening the resume options.
 */
object OpenResumeOptions : NavigationEvent()
