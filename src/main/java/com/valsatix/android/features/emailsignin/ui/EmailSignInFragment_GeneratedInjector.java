/*
 * An entry point in the fragment component; Hilt_EmailSignInFragment casts its component to this
 * type and calls it to inject EmailSignInFragment's fields.
 */
package com.valsatix.android.features.emailsignin.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EmailSignInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmailSignInFragment_GeneratedInjector {
  void injectEmailSignInFragment(EmailSignInFragment fragment);
}
