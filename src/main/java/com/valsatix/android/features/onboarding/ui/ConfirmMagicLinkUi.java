/*
 * Declares the view contract for confirming a magic link. The view shows a message string,
 * receives a ConfirmMagicLinkPresenter through forward, and inherits the SnackUi and ProgressUi
 * contracts.
 */
package com.valsatix.android.features.onboarding.ui;

import com.valsatix.android.app.core.mvi.SnackUi;
import com.valsatix.android.features.common.ui.ProgressUi;
import com.valsatix.android.features.onboarding.presenter.ConfirmMagicLinkPresenter;

import org.jetbrains.annotations.NotNull;

public interface ConfirmMagicLinkUi extends SnackUi, ProgressUi {

    void setMessage(@NotNull final String message);

    void forward(@NotNull final ConfirmMagicLinkPresenter presenter);
}
