/*
 * Declares the single member-injection call for SettingsFragment; installing it in
 * FragmentComponent makes that component implement it.
 */
package com.valsatix.android.features.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component that Hilt_SettingsFragment casts its component to in
 * order to inject members.
 */
@OriginatingElement(
    topLevelClass = SettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
