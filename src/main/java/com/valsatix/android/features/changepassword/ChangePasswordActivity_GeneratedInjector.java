/*
 * Declares the one method through which the activity component fills the injectable fields of an
 * existing ChangePasswordActivity; Hilt_ChangePasswordActivity calls it after casting its
 * component.
 */
package com.valsatix.android.features.changepassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Entry point through which the activity component injects ChangePasswordActivity.
@OriginatingElement(
    topLevelClass = ChangePasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ChangePasswordActivity_GeneratedInjector {
  void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
