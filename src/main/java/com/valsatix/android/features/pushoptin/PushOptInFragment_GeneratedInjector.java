/*
 * The entry point through which Hilt_PushOptInFragment.inject() fills PushOptInFragment's @Inject
 * fields. It is installed in FragmentComponent, so the fragment component, cast to this type,
 * supplies them.
 */
package com.valsatix.android.features.pushoptin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushOptInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PushOptInFragment_GeneratedInjector {
  void injectPushOptInFragment(PushOptInFragment fragment);
}
