/*
 * Holds the screen's loading flag and the loaded résumé, which stays null until one is found.
 */
package com.valsatix.android.international.features.uploadresume

import com.valsatix.android.international.model.IntlResume

data class State(
        val loading: Boolean = false,
        val resume: IntlResume? = null
)
