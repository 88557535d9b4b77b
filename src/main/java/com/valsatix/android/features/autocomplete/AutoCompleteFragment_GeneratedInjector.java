/*
 * Declares the injection method Hilt adds to the fragment component; Hilt_AutoCompleteFragment
 * casts its generated component to this interface and calls it to fill the fragment's injected
 * fields.
 */
package com.valsatix.android.features.autocomplete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, so the component built for each fragment can
 * inject an AutoCompleteFragment.
 */
@SuppressWarnings("ALL")
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AutoCompleteFragment.class
)
@GeneratedEntryPoint
public interface AutoCompleteFragment_GeneratedInjector {
  void injectAutoCompleteFragment(AutoCompleteFragment autoCompleteFragment);
}
