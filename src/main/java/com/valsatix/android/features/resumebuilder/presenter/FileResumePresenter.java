/*
 * Declares what a view forwards to this presenter: create and destroy calls, activity results
 * whose Intent may be null, and upload and view button clicks whose View may be null.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import android.content.Intent;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public interface FileResumePresenter {
    void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data);

    void onCreate();

    void onDestroy();

    void onUploadResumeButtonClick(@Nullable final View view);

    void onViewResumeButtonClick(@Nullable final View view);
}
