/*
 * Hilt entry point installed in FragmentComponent. Its one method injects a TypePasswordFragment's
 * members and is reached through the component of that fragment's Hilt base class.
 */
package com.valsatix.android.features.typepassword.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TypePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TypePasswordFragment_GeneratedInjector {
  void injectTypePasswordFragment(TypePasswordFragment fragment);
}
