/*
 * Navigation requests the screen can emit: open the avatar picker, or go back.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

/**
 * Personal info navigation events
 */
sealed class PersonalInfoNavigationEvent {

    object GoToPickAvatar : PersonalInfoNavigationEvent()

    object GoBack : PersonalInfoNavigationEvent()
}
