/*
 * Supplies OpenEmailAppResultHandlerImpl objects to Dagger. The handler takes no dependencies, so
 * a single shared factory instance serves every request, while each get call builds a new handler.
 */
package com.valsatix.android.features.externalnavigation.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenEmailAppResultHandlerImpl_Factory implements Factory<OpenEmailAppResultHandlerImpl> {
  @Override
  public OpenEmailAppResultHandlerImpl get() {
    return newInstance();
  }

  public static OpenEmailAppResultHandlerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpenEmailAppResultHandlerImpl newInstance() {
    return new OpenEmailAppResultHandlerImpl();
  }

  /**
   * Holder class delays creating the shared factory until create first reads INSTANCE, and Java
   * class initialization runs that creation exactly once.
   */
  private static final class InstanceHolder {
    private static final OpenEmailAppResultHandlerImpl_Factory INSTANCE = new OpenEmailAppResultHandlerImpl_Factory();
  }
}
