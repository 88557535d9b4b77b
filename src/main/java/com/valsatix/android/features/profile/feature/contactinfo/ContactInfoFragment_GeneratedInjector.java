/*
 * A Hilt entry point in the fragment component whose single method fills a ContactInfoFragment's
 * @Inject fields, such as painterResolver.
 */
package com.valsatix.android.features.profile.feature.contactinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactInfoFragment_GeneratedInjector {
  void injectContactInfoFragment(ContactInfoFragment contactInfoFragment);
}
