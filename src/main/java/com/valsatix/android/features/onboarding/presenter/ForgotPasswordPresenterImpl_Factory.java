/*
 * Builds ForgotPasswordPresenterImpl by combining the caller's UI with a context, a contact
 * resource and a tracker taken from providers. Each get call reads every provider anew and passes
 * the values through newInstance in the presenter constructor's order, so any sharing between
 * presenters comes from how the providers are scoped. create builds the factory itself from the
 * three providers.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Context;

import com.valsatix.android.features.onboarding.ui.ForgotPasswordUi;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgotPasswordPresenterImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<ZrTracker> trackerProvider;

  public ForgotPasswordPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ContactResource> contactResourceProvider, Provider<ZrTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.trackerProvider = trackerProvider;
  }

  public ForgotPasswordPresenterImpl get(ForgotPasswordUi forgotPasswordUi) {
    // Unlike the magic-link factory, no navigator is taken here, and the UI is the only argument
    // the caller supplies.
    return newInstance(forgotPasswordUi, contextProvider.get(), contactResourceProvider.get(), trackerProvider.get());
  }

  public static ForgotPasswordPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ContactResource> contactResourceProvider, Provider<ZrTracker> trackerProvider) {
    return new ForgotPasswordPresenterImpl_Factory(contextProvider, contactResourceProvider, trackerProvider);
  }

  public static ForgotPasswordPresenterImpl newInstance(ForgotPasswordUi forgotPasswordUi,
      Context context, ContactResource contactResource, ZrTracker tracker) {
    return new ForgotPasswordPresenterImpl(forgotPasswordUi, context, contactResource, tracker);
  }
}
