/*
 * Builds ResumeBuilderPresenterImpl instances by joining two per-call arguments, the UI and the
 * Navigator, with six dependencies drawn from stored providers. get() reads every provider on each
 * call and passes all eight values to newInstance, which only calls the constructor. create() is
 * the static way to build the factory itself, and ResumeBuilderPresenterFactory_Impl is the caller
 * that turns create(ui, navigator) into get().
 */
package com.valsatix.android.features.resumebuilder.presenter;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.autocomplete.AutoCompleteResource;
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager;
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUi;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumeBuilderPresenterImpl_Factory {
  /**
   * All six providers are only stored by the constructor and read in get(), so building the
   * factory creates no dependency.
   */
  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<AutoCompleteResource> autoCompleteResourceProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider;

  public ResumeBuilderPresenterImpl_Factory(Provider<ContactResource> contactResourceProvider,
      Provider<AutoCompleteResource> autoCompleteResourceProvider,
      Provider<PreferencesManager> prefsManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    this.contactResourceProvider = contactResourceProvider;
    this.autoCompleteResourceProvider = autoCompleteResourceProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.qualificationGradeStatusManagerProvider = qualificationGradeStatusManagerProvider;
  }

  /**
   * Each call returns a new presenter, while the providers decide whether the six dependencies are
   * fresh or shared. For example, two calls with different UIs give two presenters that hold the
   * same ZrTracker if that binding is scoped.
   */
  public ResumeBuilderPresenterImpl get(ResumeBuilderUi ui, Navigator navigator) {
    return newInstance(ui, navigator, contactResourceProvider.get(), autoCompleteResourceProvider.get(), prefsManagerProvider.get(), zrTrackerProvider.get(), eventBusProxyProvider.get(), qualificationGradeStatusManagerProvider.get());
  }

  public static ResumeBuilderPresenterImpl_Factory create(
      Provider<ContactResource> contactResourceProvider,
      Provider<AutoCompleteResource> autoCompleteResourceProvider,
      Provider<PreferencesManager> prefsManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider) {
    return new ResumeBuilderPresenterImpl_Factory(contactResourceProvider, autoCompleteResourceProvider, prefsManagerProvider, zrTrackerProvider, eventBusProxyProvider, qualificationGradeStatusManagerProvider);
  }

  /**
   * Values are passed positionally, so this order must match ResumeBuilderPresenterImpl's
   * constructor: ui and navigator first, then the six dependencies in field order.
   */
  public static ResumeBuilderPresenterImpl newInstance(ResumeBuilderUi ui, Navigator navigator,
      ContactResource contactResource, AutoCompleteResource autoCompleteResource,
      PreferencesManager prefsManager, ZrTracker zrTracker, EventBusProxy eventBusProxy,
      QualificationGradeStatusManager qualificationGradeStatusManager) {
    return new ResumeBuilderPresenterImpl(ui, navigator, contactResource, autoCompleteResource, prefsManager, zrTracker, eventBusProxy, qualificationGradeStatusManager);
  }
}
