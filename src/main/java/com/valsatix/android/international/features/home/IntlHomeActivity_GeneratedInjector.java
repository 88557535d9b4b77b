/*
 * Entry point installed in the Hilt ActivityComponent. Hilt_IntlHomeActivity.inject() casts the
 * component to this type to inject an IntlHomeActivity.
 */
package com.valsatix.android.international.features.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntlHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntlHomeActivity_GeneratedInjector {
  void injectIntlHomeActivity(IntlHomeActivity intlHomeActivity);
}
