/*
 * Fills the WebAttribution field of a JobWebView. injectMembers takes one value from the provider
 * and sets it through the static injectWebAttribution, which can also be called on its own with a
 * ready instance.
 */
package com.valsatix.android.app.widgets;

import com.valsatix.android.app.attribution.WebAttribution;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class JobWebView_MembersInjector implements MembersInjector<JobWebView> {
  private final Provider<WebAttribution> webAttributionProvider;

  public JobWebView_MembersInjector(Provider<WebAttribution> webAttributionProvider) {
    this.webAttributionProvider = webAttributionProvider;
  }

  public static MembersInjector<JobWebView> create(
      Provider<WebAttribution> webAttributionProvider) {
    return new JobWebView_MembersInjector(webAttributionProvider);
  }

  @Override
  public void injectMembers(JobWebView instance) {
    // A value is fetched from the provider on each call; whether it is shared depends on how the
    // provider is scoped.
    injectWebAttribution(instance, webAttributionProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.app.widgets.JobWebView.webAttribution")
  public static void injectWebAttribution(JobWebView instance, WebAttribution webAttribution) {
    // Writes the field directly from another class in the same package, so webAttribution in
    // JobWebView cannot be private.
    instance.webAttribution = webAttribution;
  }
}
