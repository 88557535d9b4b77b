/*
 * Assisted factory contract for the splash presenter; the caller passes the UI, the navigator and
 * a dagger.Lazy BranchSession, whose value is computed only on its first get.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SplashScreenUi;

import dagger.Lazy;
import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface SplashScreenPresenterFactory {
    @NotNull
    SplashScreenPresenterImpl create(@NotNull SplashScreenUi ui, @NotNull Navigator navigator, @NotNull Lazy<BranchSession> branchSession);
}
