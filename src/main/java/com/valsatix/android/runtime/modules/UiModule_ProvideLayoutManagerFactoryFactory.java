/*
 * Exposes UiModule's LayoutManagerFactory provision as a Dagger factory. It depends only on a
 * Context provider, whose ApplicationContext qualifier is recorded in the annotation. get()
 * resolves the context and passes it to the static provideLayoutManagerFactory, which calls the
 * module singleton and rejects a null result.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import com.valsatix.android.features.common.ui.LayoutManagerFactory;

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
public final class UiModule_ProvideLayoutManagerFactoryFactory implements Factory<LayoutManagerFactory> {
  private final Provider<Context> contextProvider;

  public UiModule_ProvideLayoutManagerFactoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // The factory keeps no result, so every call resolves the context and asks the module again.
  @Override
  public LayoutManagerFactory get() {
    return provideLayoutManagerFactory(contextProvider.get());
  }

  public static UiModule_ProvideLayoutManagerFactoryFactory create(
      Provider<Context> contextProvider) {
    return new UiModule_ProvideLayoutManagerFactoryFactory(contextProvider);
  }

  // The module result passes through checkNotNullFromProvides, which throws a NullPointerException
  // on null.
  public static LayoutManagerFactory provideLayoutManagerFactory(Context context) {
    return Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideLayoutManagerFactory(context));
  }
}
