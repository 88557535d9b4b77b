/*
 * Exposes CacheModule's resume-cache provision as a Dagger factory. The only input is a Context
 * provider, and the annotation records the ApplicationContext qualifier for it. get() resolves the
 * context and delegates to the static provideResumeCache, which calls the module singleton.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import com.valsatix.android.features.resume.cache.resume.ResumeCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CacheModule_ProvideResumeCacheFactory implements Factory<ResumeCache> {
  private final Provider<Context> contextProvider;

  public CacheModule_ProvideResumeCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResumeCache get() {
    return provideResumeCache(contextProvider.get());
  }

  public static CacheModule_ProvideResumeCacheFactory create(Provider<Context> contextProvider) {
    return new CacheModule_ProvideResumeCacheFactory(contextProvider);
  }

  // Delegates to CacheModule.INSTANCE. A null result is rejected by checkNotNullFromProvides with
  // a NullPointerException, so callers never receive a null cache.
  public static ResumeCache provideResumeCache(Context context) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideResumeCache(context));
  }
}
