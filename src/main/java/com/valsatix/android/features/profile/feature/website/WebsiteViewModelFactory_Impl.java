/*
 * Implements WebsiteViewModelFactory by delegation: create(Navigator) hands the navigator to
 * WebsiteViewModel_Factory.get, which supplies the remaining dependencies. The static create wraps
 * a single Impl in an InstanceFactory, so the returned Provider yields that same factory object on
 * every get.
 */
package com.valsatix.android.features.profile.feature.website;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.website.older.WebsiteViewModel;
import com.valsatix.android.features.profile.feature.website.older.WebsiteViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebsiteViewModelFactory_Impl implements WebsiteViewModelFactory {
  private final WebsiteViewModel_Factory delegateFactory;

  // Package-private; other code obtains instances through the static create.
  WebsiteViewModelFactory_Impl(WebsiteViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WebsiteViewModel create(Navigator navigator) {
    return delegateFactory.get(navigator);
  }

  public static Provider<WebsiteViewModelFactory> create(WebsiteViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WebsiteViewModelFactory_Impl(delegateFactory));
  }
}
