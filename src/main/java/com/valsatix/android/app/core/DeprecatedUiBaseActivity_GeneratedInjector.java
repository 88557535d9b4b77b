/*
 * An entry point installed in ActivityComponent, through which a DeprecatedUiBaseActivity is
 * handed over to have its fields filled.
 */
package com.valsatix.android.app.core;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeprecatedUiBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeprecatedUiBaseActivity_GeneratedInjector {
  void injectDeprecatedUiBaseActivity(DeprecatedUiBaseActivity deprecatedUiBase);
}
