/*
 * Entry point that Hilt installs in the activity-level component, so the component exposes a
 * method that fills AssociationActivity's injected fields. Hilt_AssociationActivity casts its
 * component to this type and calls it.
 */
package com.valsatix.android.features.profile.feature.association;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssociationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AssociationActivity_GeneratedInjector {
  void injectAssociationActivity(AssociationActivity associationActivity);
}
