/*
 * Declaration order puts Save first, so Save.ordinal is 0 and Remove.ordinal is 1.
 */
package com.valsatix.android.features.profile.feature

/**
 * The two buttons at the bottom of a profile editor; the one pressed shows its own progress
 * indicator while the profile is saved.
 */
enum class CtaButton {
    Save,
    Remove,
}
