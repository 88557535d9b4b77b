/*
 * Declares what the resume options screen forwards to its presenter: creation with a non-null
 * Intent, destruction, activity results, build and import clicks whose View may be null, and
 * ResumeStatusBroadcast events through onEvent.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import android.content.Intent;
import android.view.View;

import com.valsatix.android.app.eventbus.ResumeStatusBroadcast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResumeOptionsPresenter {
    void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent intent);

    void onBuildResumeClick(@Nullable final View view);

    void onCreate(@NotNull final Intent intent);

    void onDestroy();

    void onEvent(@NotNull final ResumeStatusBroadcast broadcast);

    void onImportResumeClick(@Nullable final View view);
}
