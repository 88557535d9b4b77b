/*
 * Declares the entry point in the activity component that Hilt_ContactInfoActivity casts its
 * component to, so it can inject the activity's fields through this one method.
 */
package com.valsatix.android.features.contactinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContactInfoActivity_GeneratedInjector {
  void injectContactInfoActivity(ContactInfoActivity contactInfoActivity);
}
