/*
 * Builds UserManagerMigratorImpl from a Context qualified as the application context and a Gson
 * instance. get() asks both providers for a value on every call and passes them to newInstance, so
 * each call constructs a new migrator. create only stores the providers, and newInstance is the
 * direct constructor call for when both values are already at hand.
 */
package com.valsatix.android.features.login.repository;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserManagerMigratorImpl_Factory implements Factory<UserManagerMigratorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UserManagerMigratorImpl_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserManagerMigratorImpl get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static UserManagerMigratorImpl_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UserManagerMigratorImpl_Factory(contextProvider, gsonProvider);
  }

  public static UserManagerMigratorImpl newInstance(Context context, Gson gson) {
    return new UserManagerMigratorImpl(context, gson);
  }
}
