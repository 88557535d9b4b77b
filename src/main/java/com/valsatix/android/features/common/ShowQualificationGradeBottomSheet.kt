package com.valsatix.android.features.common

/**
 * Navigation event for showing the qualification grade bottom sheet.
 */
object ShowQualificationGradeBottomSheet : NavigationEvent()
