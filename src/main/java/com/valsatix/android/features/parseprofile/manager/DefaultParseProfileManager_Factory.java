/*
 * Builds DefaultParseProfileManager objects for Dagger. The three providers are stored when the
 * factory is made, and get resolves each of them on every call. newInstance then passes the API,
 * the user manager and the Gson instance to the constructor in that order. create only wraps the
 * providers and resolves nothing, so no dependency is fetched before the first get.
 */
package com.valsatix.android.features.parseprofile.manager;

import com.google.gson.Gson;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.api.jobsapp.ParsedProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DefaultParseProfileManager_Factory implements Factory<DefaultParseProfileManager> {
  private final Provider<ParsedProfileApi> parsedProfileApi;

  private final Provider<UserManager> userManager;

  private final Provider<Gson> gson;

  public DefaultParseProfileManager_Factory(Provider<ParsedProfileApi> parsedProfileApi,
      Provider<UserManager> userManager, Provider<Gson> gson) {
    this.parsedProfileApi = parsedProfileApi;
    this.userManager = userManager;
    this.gson = gson;
  }

  @Override
  public DefaultParseProfileManager get() {
    // Each call builds a new manager and asks every provider again. Whether the API, user manager
    // and Gson are shared between managers therefore depends on how those providers are scoped.
    return newInstance(parsedProfileApi.get(), userManager.get(), gson.get());
  }

  public static DefaultParseProfileManager_Factory create(
      Provider<ParsedProfileApi> parsedProfileApi, Provider<UserManager> userManager,
      Provider<Gson> gson) {
    return new DefaultParseProfileManager_Factory(parsedProfileApi, userManager, gson);
  }

  /**
   * Static route for callers that already hold the three dependencies, skipping the providers
   * entirely.
   */
  public static DefaultParseProfileManager newInstance(ParsedProfileApi parsedProfileApi,
      UserManager userManager, Gson gson) {
    return new DefaultParseProfileManager(parsedProfileApi, userManager, gson);
  }
}
