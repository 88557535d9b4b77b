/*
 * Builds ResumeOptionsPresenterImpl instances by joining the caller's UI and Navigator with five
 * dependencies, including an Android Context, drawn from stored providers. get() reads every
 * provider on each call and passes all seven values to newInstance, which only calls the
 * constructor. ResumeOptionsPresenterFactory_Impl is the caller that turns create(ui, navigator)
 * into get().
 */
package com.valsatix.android.features.resumebuilder.presenter;

import android.content.Context;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.qualificationgrades.QualificationGradeStatusManager;
import com.valsatix.android.features.resumebuilder.ui.ResumeOptionsUi;
import com.valsatix.android.repository.manager.ResumeResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ResumeOptionsPresenterImpl_Factory {
  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<ResumeResource> resumeResourceProvider;

  private final Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider;

  /**
   * The Context comes from whatever binding the component supplies for Context; this class does
   * not choose which one.
   */
  private final Provider<Context> contextProvider;

  public ResumeOptionsPresenterImpl_Factory(Provider<ZrTracker> zrTrackerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<ResumeResource> resumeResourceProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider,
      Provider<Context> contextProvider) {
    this.zrTrackerProvider = zrTrackerProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.resumeResourceProvider = resumeResourceProvider;
    this.qualificationGradeStatusManagerProvider = qualificationGradeStatusManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new presenter; the providers decide whether the five dependencies are
   * fresh or shared, so two presenters may hold the same EventBusProxy if that binding is scoped.
   */
  public ResumeOptionsPresenterImpl get(ResumeOptionsUi ui, Navigator navigator) {
    return newInstance(ui, navigator, zrTrackerProvider.get(), eventBusProxyProvider.get(), resumeResourceProvider.get(), qualificationGradeStatusManagerProvider.get(), contextProvider.get());
  }

  public static ResumeOptionsPresenterImpl_Factory create(Provider<ZrTracker> zrTrackerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<ResumeResource> resumeResourceProvider,
      Provider<QualificationGradeStatusManager> qualificationGradeStatusManagerProvider,
      Provider<Context> contextProvider) {
    return new ResumeOptionsPresenterImpl_Factory(zrTrackerProvider, eventBusProxyProvider, resumeResourceProvider, qualificationGradeStatusManagerProvider, contextProvider);
  }

  /**
   * Values are passed positionally, so this order must match ResumeOptionsPresenterImpl's
   * constructor: ui and navigator first, then the five dependencies, ending with context.
   */
  public static ResumeOptionsPresenterImpl newInstance(ResumeOptionsUi ui, Navigator navigator,
      ZrTracker zrTracker, EventBusProxy eventBusProxy, ResumeResource resumeResource,
      QualificationGradeStatusManager qualificationGradeStatusManager, Context context) {
    return new ResumeOptionsPresenterImpl(ui, navigator, zrTracker, eventBusProxy, resumeResource, qualificationGradeStatusManager, context);
  }
}
