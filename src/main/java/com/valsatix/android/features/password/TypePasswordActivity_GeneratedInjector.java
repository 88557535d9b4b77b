/*
 * Entry point installed in the activity component, reached from the base activity's inject method,
 * which fills TypePasswordActivity's injected fields.
 */
package com.valsatix.android.features.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TypePasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TypePasswordActivity_GeneratedInjector {
  void injectTypePasswordActivity(TypePasswordActivity typePasswordActivity);
}
