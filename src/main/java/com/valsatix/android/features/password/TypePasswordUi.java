/*
 * Screen contract for the password entry view, which also inherits progress and snackbar display
 * from its parent interfaces.
 */
package com.valsatix.android.features.password;

import com.valsatix.android.app.core.mvi.SnackUi;
import com.valsatix.android.features.common.ui.ProgressUi;

import org.jetbrains.annotations.NotNull;

public interface TypePasswordUi extends ProgressUi, SnackUi {
    /**
     * Receives the TypePasswordPresenter instance the view is paired with.
     */
    void forward(@NotNull TypePasswordPresenter forwarder);

    /**
     * shows the given password error message
     */
    void showPasswordError(@NotNull String message);

    /**
     * dismisses keyboard
     */
    void hideKeyboard();

}
