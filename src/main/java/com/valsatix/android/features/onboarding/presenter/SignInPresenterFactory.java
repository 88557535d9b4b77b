/*
 * Dagger assisted factory contract: callers supply the sign-in UI and navigator, and Dagger fills
 * in the remaining SignInPresenterImpl dependencies.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SignInUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface SignInPresenterFactory {
    @NotNull
    SignInPresenterImpl create(@NotNull SignInUi ui, @NotNull Navigator navigator);
}
