/*
 * Defines the one-off effects the create-account screen can emit: creation finished with the
 * returned contact, or a skip to the welcome or push opt-in screen. Each skip carries the
 * initialOnboarding flag onward. Because the class is sealed, a when over these three cases can be
 * exhaustive.
 */
package com.valsatix.android.features.createaccount

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.login.repository.ContactResponse

@StabilityInferred(parameters = 0)
public sealed class CreateAccountUiEffect : UiEffect() {
  @StabilityInferred(parameters = 0)
  public data class AccountCreationFinished(
    val contact: ContactResponse,
  ) : CreateAccountUiEffect()

  @StabilityInferred(parameters = 0)
  public data class SkipToWelcome(
    val initialOnboarding: Boolean,
  ) : CreateAccountUiEffect()

  @StabilityInferred(parameters = 0)
  public data class SkipToPushOptIn(
    val initialOnboarding: Boolean,
  ) : CreateAccountUiEffect()
}
