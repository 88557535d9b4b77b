package com.valsatix.android.features.profile

/**
 * Constants used across all profile screens.
 */
object ProfileConstants {

    /**
     * Experience and Education accordion
     * Nav state constant to indicate that the user is navigating to the CU screen to add a new
     * Section item.
     */
    const val NEW_ITEM: Int = -1
}
