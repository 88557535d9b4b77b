/*
 * Assisted factory: callers pass the screen's UI and navigator at runtime, the injection framework
 * fills in the presenter's other constructor arguments, and create returns the concrete
 * ConfirmMagicLinkPresenterImpl.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.ConfirmMagicLinkUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ConfirmMagicLinkPresenterFactory {
    @NotNull
    public ConfirmMagicLinkPresenterImpl create(@NotNull ConfirmMagicLinkUi confirmMagicLinkUi, @NotNull Navigator navigator);
}
