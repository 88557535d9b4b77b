/*
 * Holds the create-account form state, and a default instance is an empty email, three Valid field
 * states, no end icon and no saving indicator.
 */
package com.valsatix.android.features.createaccount

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState

@StabilityInferred(parameters = 0)
public data class CreateAccountState(
  val email: String = "",
  val firstName: PlainTextFieldState = PlainTextFieldState.Valid(),
  val lastName: PlainTextFieldState = PlainTextFieldState.Valid(),
  val password: PlainTextFieldState = PlainTextFieldState.Valid(),
  val endIcon: EvergreenIcon? = null,
  val showSaving: Boolean = false,
)
