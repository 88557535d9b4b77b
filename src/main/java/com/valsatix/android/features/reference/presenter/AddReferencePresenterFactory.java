/*
 * Assisted-injection contract for Dagger: the caller passes the screen's AddReferenceUi and
 * PermissionManager at runtime, and every other AddReferencePresenterImpl constructor argument
 * comes from the object graph.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface AddReferencePresenterFactory {
    @NotNull
    AddReferencePresenterImpl create(
            @NotNull AddReferenceUi ui,
            @NotNull PermissionManager permissionManager
    );
}
