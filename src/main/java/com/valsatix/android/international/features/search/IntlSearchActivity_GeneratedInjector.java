/*
 * Entry point installed in the activity component. Hilt_IntlSearchActivity.inject() casts the
 * component to this type and calls its one method to fill the activity's fields.
 */
package com.valsatix.android.international.features.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = IntlSearchActivity.class
)
@GeneratedEntryPoint
public interface IntlSearchActivity_GeneratedInjector {
  void injectIntlSearchActivity(IntlSearchActivity intlSearchActivity);
}
