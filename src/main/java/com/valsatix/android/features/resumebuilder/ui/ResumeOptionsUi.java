/*
 * Lists the view operations a ResumeOptionsPresenter needs: showing progress and toasts, hiding
 * the builder, finishing, and launching either the resume builder or a document picker. Both the
 * job and the document id passed to startResumeBuilderActivity may be null.
 */
package com.valsatix.android.features.resumebuilder.ui;

import com.valsatix.android.features.resumebuilder.presenter.ResumeOptionsPresenter;
import com.valsatix.android.pojos.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResumeOptionsUi {
    void hideResumeBuilder();

    void showProgress(boolean show);

    void showToast(@NotNull String msg);

    void startResumeBuilderActivity(@Nullable Job returnToJob, @Nullable String docToMapId);

    void startDocumentPickerActivity(int requestCode);

    void finish();

    void forward(@NotNull ResumeOptionsPresenter presenter);
}
