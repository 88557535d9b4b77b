/*
 * Declares the events a reference-entry presenter handles: screen lifecycle calls, email field
 * text changes, back presses, and clicks on the info icon and the submit button.
 */
package com.valsatix.android.features.reference.presenter;

import android.content.Intent;
import android.view.View;

public interface AddReferencePresenter {

    void emailAutoCompleteAfterTextChanged(String text);
    void emailAutoCompleteBeforeTextChanged();
    boolean onBackPressed();
    void onCreate(Intent extras);
    void onDestroy();
    void onInfoIconClick(View view);
    void onRestart();
    void onSubmitReferencesButtonClick(View view);
}
