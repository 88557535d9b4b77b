/*
 * Constructs ConfirmMagicLinkPresenterImpl by pairing two per-call arguments, the UI and the
 * navigator, with a context, a contact resource and a tracker drawn from providers. get reads
 * every provider on each call, so whether presenters share those objects depends on how the
 * providers are scoped. newInstance takes its arguments in the presenter constructor's order, UI
 * first and tracker last, and create builds the factory from the three providers.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Context;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.ConfirmMagicLinkUi;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ConfirmMagicLinkPresenterImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<ZrTracker> trackerProvider;

  public ConfirmMagicLinkPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ContactResource> contactResourceProvider, Provider<ZrTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.trackerProvider = trackerProvider;
  }

  public ConfirmMagicLinkPresenterImpl get(ConfirmMagicLinkUi confirmMagicLinkUi,
      Navigator navigator) {
    // The provider values follow the two caller-supplied ones in the same order as the
    // constructor's parameters, so reordering either list breaks the mapping.
    return newInstance(confirmMagicLinkUi, navigator, contextProvider.get(), contactResourceProvider.get(), trackerProvider.get());
  }

  public static ConfirmMagicLinkPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ContactResource> contactResourceProvider, Provider<ZrTracker> trackerProvider) {
    return new ConfirmMagicLinkPresenterImpl_Factory(contextProvider, contactResourceProvider, trackerProvider);
  }

  public static ConfirmMagicLinkPresenterImpl newInstance(ConfirmMagicLinkUi confirmMagicLinkUi,
      Navigator navigator, Context context, ContactResource contactResource, ZrTracker tracker) {
    return new ConfirmMagicLinkPresenterImpl(confirmMagicLinkUi, navigator, context, contactResource, tracker);
  }
}
