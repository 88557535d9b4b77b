/*
 * Builds AbTestData for Dagger from a Context, with metadata that marks the binding as
 * singleton-scoped under the ApplicationContext qualifier. get pulls the Context from its provider
 * and passes it to newInstance.
 */
package com.valsatix.android.runtime.abtest;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AbTestData_Factory implements Factory<AbTestData> {
  private final Provider<Context> contextProvider;

  public AbTestData_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AbTestData get() {
    // Each call reads the Context provider and constructs a new AbTestData; any caching of the
    // instance happens outside this factory.
    return newInstance(contextProvider.get());
  }

  public static AbTestData_Factory create(Provider<Context> contextProvider) {
    return new AbTestData_Factory(contextProvider);
  }

  /**
   * Builds the object directly when the caller already holds a Context.
   */
  public static AbTestData newInstance(Context context) {
    return new AbTestData(context);
  }
}
