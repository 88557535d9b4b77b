/*
 * Dagger members injector for MyJobsFragment. It keeps a PainterResolver provider, and
 * injectMembers fetches one value and stores it in the fragment's painterResolver field. The
 * static injectPainterResolver lets a component set that field directly.
 */
package com.valsatix.android.features.main.myjobs;

import com.valsatix.android.core.PainterResolver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyJobsFragment_MembersInjector implements MembersInjector<MyJobsFragment> {
  private final Provider<PainterResolver> painterResolverProvider;

  public MyJobsFragment_MembersInjector(Provider<PainterResolver> painterResolverProvider) {
    this.painterResolverProvider = painterResolverProvider;
  }

  public static MembersInjector<MyJobsFragment> create(
      Provider<PainterResolver> painterResolverProvider) {
    return new MyJobsFragment_MembersInjector(painterResolverProvider);
  }

  @Override
  public void injectMembers(MyJobsFragment instance) {
    // Calls get on each injection, so whether fragments share one resolver depends on how the
    // provider's binding is scoped.
    injectPainterResolver(instance, painterResolverProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.main.myjobs.MyJobsFragment.painterResolver")
  public static void injectPainterResolver(MyJobsFragment instance, PainterResolver painterResolver) {
    // A plain field write, so painterResolver must stay non-private and visible from this package.
    instance.painterResolver = painterResolver;
  }
}
