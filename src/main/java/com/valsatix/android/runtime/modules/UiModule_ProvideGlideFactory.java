/*
 * Exposes UiModule's Glide RequestManager provision as a Dagger factory. Its single input is a
 * Context provider, and the annotation records the ApplicationContext qualifier for it. get()
 * resolves the context and delegates to the static provideGlide, which calls the module singleton
 * and checks the result for null.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import com.bumptech.glide.RequestManager;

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
public final class UiModule_ProvideGlideFactory implements Factory<RequestManager> {
  private final Provider<Context> contextProvider;

  public UiModule_ProvideGlideFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {
    return provideGlide(contextProvider.get());
  }

  public static UiModule_ProvideGlideFactory create(Provider<Context> contextProvider) {
    return new UiModule_ProvideGlideFactory(contextProvider);
  }

  // A null RequestManager from the module raises a NullPointerException here, so injection sites
  // never see null.
  public static RequestManager provideGlide(Context context) {
    return Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideGlide(context));
  }
}
