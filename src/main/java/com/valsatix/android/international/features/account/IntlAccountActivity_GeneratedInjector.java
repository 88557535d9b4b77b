/*
 * Entry point installed in the Hilt ActivityComponent. Hilt_IntlAccountActivity.inject() casts the
 * component to this type and calls it to fill an IntlAccountActivity's fields.
 */
package com.valsatix.android.international.features.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntlAccountActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntlAccountActivity_GeneratedInjector {
  void injectIntlAccountActivity(IntlAccountActivity intlAccountActivity);
}
