/*
 * Builds PhoneContactResourceManager instances for Dagger from a provider of the ContentResolver.
 */
package com.valsatix.android.features.reference.manager;

import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneContactResourceManager_Factory implements Factory<PhoneContactResourceManager> {
  private final Provider<ContentResolver> contentResolverProvider;

  public PhoneContactResourceManager_Factory(Provider<ContentResolver> contentResolverProvider) {
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public PhoneContactResourceManager get() {
    return newInstance(contentResolverProvider.get());
  }

  public static PhoneContactResourceManager_Factory create(
      Provider<ContentResolver> contentResolverProvider) {
    return new PhoneContactResourceManager_Factory(contentResolverProvider);
  }

  // Lets callers build the manager directly from a resolver, without going through a provider.
  public static PhoneContactResourceManager newInstance(ContentResolver contentResolver) {
    return new PhoneContactResourceManager(contentResolver);
  }
}
