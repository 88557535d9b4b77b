/*
 * Stateless one-off effect that asks an international screen to hide the soft keyboard.
 */
package com.valsatix.android.international.model

object HideKeyboardEffect : IntlOneOffUiEffect()
