/*
 * Answers chosen on the yes/no step and the progress flags.
 */
package com.valsatix.android.features.onboarding.titlespecificity

data class TitleSpecificityState(
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val yes: Boolean = false,
    val no: Boolean = false,
) {
    /**
     * Set in the class body, so each copy() works it out again from the new yes and no.
     */
    val nextEnabled = yes || no
}
