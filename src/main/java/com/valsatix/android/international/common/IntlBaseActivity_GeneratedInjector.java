/*
 * Hilt entry point on the activity component with a single method. Hilt_IntlBaseActivity casts its
 * generated component to this interface to inject an IntlBaseActivity.
 */
package com.valsatix.android.international.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = IntlBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntlBaseActivity_GeneratedInjector {
    void injectIntlBaseActivity(IntlBaseActivity intlBaseActivity);
}
