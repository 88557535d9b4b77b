/*
 * Fills the two injectable fields of a SplashScreenActivity. The Branch instance goes in wrapped
 * as a Lazy, so it is taken from its provider only when the field is first read, while the
 * presenter factory is fetched at injection time. The providers are held from construction, and
 * injectMembers routes each value through a static setter that writes the field directly, which
 * needs both fields to be reachable from this package.
 */
package com.valsatix.android.features.onboarding.activity;

import com.valsatix.android.features.onboarding.presenter.SplashScreenPresenterFactory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import io.branch.referral.Branch;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Branch> branchProvider;

  private final Provider<SplashScreenPresenterFactory> factoryProvider;

  public SplashScreenActivity_MembersInjector(Provider<Branch> branchProvider,
      Provider<SplashScreenPresenterFactory> factoryProvider) {
    this.branchProvider = branchProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<Branch> branchProvider,
      Provider<SplashScreenPresenterFactory> factoryProvider) {
    return new SplashScreenActivity_MembersInjector(branchProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // DoubleCheck.lazy keeps the first value the provider returns, so every later get() on the
    // field yields that same Branch.
    injectBranch(instance, DoubleCheck.lazy(branchProvider));
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.onboarding.activity.SplashScreenActivity.branch")
  public static void injectBranch(SplashScreenActivity instance, Lazy<Branch> branch) {
    instance.branch = branch;
  }

  @InjectedFieldSignature("com.valsatix.android.features.onboarding.activity.SplashScreenActivity.factory")
  public static void injectFactory(SplashScreenActivity instance, SplashScreenPresenterFactory factory) {
    instance.factory = factory;
  }
}
