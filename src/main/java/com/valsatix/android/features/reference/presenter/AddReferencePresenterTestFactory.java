/*
 * Assisted-injection contract for Dagger that builds AddReferencePresenterTestImpl: the caller
 * supplies the AddReferenceUi and PermissionManager, and the object graph supplies the rest of its
 * constructor arguments.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface AddReferencePresenterTestFactory {
    @NotNull
    AddReferencePresenterTestImpl create(
            @NotNull AddReferenceUi ui,
            @NotNull PermissionManager permissionManager
    );
}
