/*
 * Exposes TrackingModule's ZrProvider provision as a Dagger factory. It takes a Context provider
 * (the annotation records the ApplicationContext qualifier) and a UserManager provider, both
 * stored at construction. get() resolves the context first and then the user manager, and passes
 * both to the static provideZrProvider. That method calls the module singleton and rejects a null
 * result.
 */
package com.valsatix.android.runtime.modules;

import android.content.Context;

import com.valsatix.android.app.core.ZrProvider;
import com.valsatix.android.app.managers.UserManager;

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
public final class TrackingModule_ProvideZrProviderFactory implements Factory<ZrProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  public TrackingModule_ProvideZrProviderFactory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
  }

  // Each call resolves fresh values and asks the module again. The factory itself does not cache.
  @Override
  public ZrProvider get() {
    return provideZrProvider(contextProvider.get(), userManagerProvider.get());
  }

  public static TrackingModule_ProvideZrProviderFactory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider) {
    return new TrackingModule_ProvideZrProviderFactory(contextProvider, userManagerProvider);
  }

  // Usable without providers when both arguments are at hand. A null from the module becomes a
  // NullPointerException.
  public static ZrProvider provideZrProvider(Context context, UserManager userManager) {
    return Preconditions.checkNotNullFromProvides(TrackingModule.INSTANCE.provideZrProvider(context, userManager));
  }
}
