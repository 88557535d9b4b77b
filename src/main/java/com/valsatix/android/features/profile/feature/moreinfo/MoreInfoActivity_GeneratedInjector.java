/*
 * Entry point installed in the activity component, through which a MoreInfoActivity is passed in
 * to have its fields injected from that component.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MoreInfoActivity_GeneratedInjector {
  void injectMoreInfoActivity(MoreInfoActivity moreInfoActivity);
}
