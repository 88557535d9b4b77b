/*
 * Supplies PendingDeeplinkQueueImpl objects to Dagger with no inputs. get and newInstance each
 * build a fresh queue, while create always returns one shared factory object.
 */
package com.valsatix.android.features.deeplink.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingDeeplinkQueueImpl_Factory implements Factory<PendingDeeplinkQueueImpl> {
  @Override
  public PendingDeeplinkQueueImpl get() {
    return newInstance();
  }

  public static PendingDeeplinkQueueImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PendingDeeplinkQueueImpl newInstance() {
    return new PendingDeeplinkQueueImpl();
  }

  /**
   * The holder defers building the shared factory until create first touches it, and the JVM's
   * class initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final PendingDeeplinkQueueImpl_Factory INSTANCE = new PendingDeeplinkQueueImpl_Factory();
  }
}
