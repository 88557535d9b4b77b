/*
 * Declares the Hilt entry point, installed in the fragment component, through which the fragment
 * base class has the component inject a ContactInfoFragment's members.
 */
package com.valsatix.android.features.contactinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactInfoFragment.class
)
public interface ContactInfoFragment_GeneratedInjector {
  void injectContactInfoFragment(ContactInfoFragment contactInfoFragment);
}
