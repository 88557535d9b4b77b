package com.valsatix.android.design

/**
 * Being sealed, every icon kind is a subclass in this package, so when over icons is exhaustive.
 */
sealed class EvergreenIcon {
    abstract val onClick: () -> Unit
    abstract val testTag: String
}
