/*
 * Supplies the Branch instance by resolving a Context and passing it to
 * TrackingModule.INSTANCE.provideBranch.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.branch.referral.Branch;

import javax.inject.Provider;

@DaggerGenerated
public final class TrackingModule_ProvideBranchFactory implements Factory<Branch> {
  private final Provider<Context> contextProvider;

  public TrackingModule_ProvideBranchFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Branch get() {
    return provideBranch(contextProvider.get());
  }

  public static TrackingModule_ProvideBranchFactory create(Provider<Context> contextProvider) {
    return new TrackingModule_ProvideBranchFactory(contextProvider);
  }

  /**
   * Each call delegates to the module and the factory caches nothing. A null Branch from the
   * module raises a NullPointerException via checkNotNullFromProvides.
   */
  public static Branch provideBranch(Context context) {
    return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideBranch(context));
  }
}
