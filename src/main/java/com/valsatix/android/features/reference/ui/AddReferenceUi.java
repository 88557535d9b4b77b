/*
 * Defines the view operations a reference-entry presenter drives: the email field and its error,
 * the list of sent references, a tooltip, a permission snackbar, an unsent-references yes/no
 * dialog, submit progress, and leaving the screen.
 */
package com.valsatix.android.features.reference.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valsatix.android.features.reference.presenter.AddReferencePresenter;

import java.util.List;

public interface AddReferenceUi {

    /**
     * Each submit stage carries a fixed percentage, RESET 0, PROGRESS 50 and COMPLETE 100, which
     * an implementation can pass to a progress display.
     */
    enum ProgressState {
        RESET(0), PROGRESS(50), COMPLETE(100);
        final int percent;
        ProgressState(int percent) {
            this.percent = percent;
        }
    }

    void clearEmailField();
    void finishActivityWithDelay();
    String getEmailFieldText();
    void goToMainWithAppliedTab();
    void hideKeyboard();
    void registerEventListeners(AddReferencePresenter presenter);
    void setAdviceTextVisible(boolean isVisible);
    void setAutoCompleteContactPermission(boolean hasPermission);
    void setContinueButtonEnabled(boolean isEnabled);
    void setEmailError(String error);
    void setSentReferences(List<String> sentReferences);
    void setSubmitProgress(ProgressState progress);
    void showPermissionSnackbar();
    void showTooltip();
    /**
     * yes and no are the callbacks for the dialog's two answers.
     */
    void showUnsentDialog(MaterialDialog.SingleButtonCallback yes, MaterialDialog.SingleButtonCallback no);
}
