/*
 * Fills the dependency fields of a JobCompanyDetailsActivity from nine providers supplied at
 * construction. injectMembers asks each provider for a value at call time and hands it to static
 * setters. Values go first to the BaseActivity_MembersInjector setters, then to the
 * DeprecatedUiBaseActivity_MembersInjector setters, and the glide field is set last through this
 * class's own setter. The static create method is an alternative to the constructor and takes the
 * providers in the same order.
 */
package com.valsatix.android.features.company;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.app.BaseActivity_MembersInjector;
import com.valsatix.android.app.attribution.AttributionActivityBackgroundObserver;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity_MembersInjector;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleActivityBackgroundObserver;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.NotificationResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class JobCompanyDetailsActivity_MembersInjector implements MembersInjector<JobCompanyDetailsActivity>
{
	private final Provider<AttributionActivityBackgroundObserver> attributionObserverProvider;

	private final Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider;

	private final Provider<PreferencesManager> prefsManagerProvider;

	private final Provider<ContactResource> contactResourceProvider;

	private final Provider<UserManager> userManagerProvider;

	private final Provider<ZrTracker> zrTrackerProvider;

	private final Provider<AbTests> abTestsProvider;

	private final Provider<NotificationResource> notificationResourceProvider;

	private final Provider<RequestManager> glideProvider;

	/**
	 * The providers are stored, not resolved, so no dependency is obtained until injectMembers
	 * runs. Each run calls get on every provider again, so whether an instance is fresh or shared
	 * depends on that provider.
	 */
	public JobCompanyDetailsActivity_MembersInjector(Provider<AttributionActivityBackgroundObserver> attributionObserverProvider, Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider, Provider<PreferencesManager> prefsManagerProvider, Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider, Provider<NotificationResource> notificationResourceProvider, Provider<RequestManager> glideProvider)
	{
		this.attributionObserverProvider = attributionObserverProvider;
		this.triggersObserverProvider = triggersObserverProvider;
		this.prefsManagerProvider = prefsManagerProvider;
		this.contactResourceProvider = contactResourceProvider;
		this.userManagerProvider = userManagerProvider;
		this.zrTrackerProvider = zrTrackerProvider;
		this.abTestsProvider = abTestsProvider;
		this.notificationResourceProvider = notificationResourceProvider;
		this.glideProvider = glideProvider;
	}

	@Override
	public void injectMembers(JobCompanyDetailsActivity instance)
	{
		// The two background observers go through the BaseActivity_MembersInjector setters, then
		// the six managers, resources and trackers go through the
		// DeprecatedUiBaseActivity_MembersInjector setters.
		BaseActivity_MembersInjector.injectAttributionBackgroundObserver(instance, attributionObserverProvider.get());
		BaseActivity_MembersInjector.injectTriggersBackgroundObserver(instance, triggersObserverProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectPrefsManager(instance, prefsManagerProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectContactManager(instance, contactResourceProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectUserManager(instance, userManagerProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectZrTracker(instance, zrTrackerProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectAbTests(instance, abTestsProvider.get());
		DeprecatedUiBaseActivity_MembersInjector.injectNotificationResource(instance, notificationResourceProvider.get());
		// Of the fields set here, glide is the only one named on JobCompanyDetailsActivity itself,
		// so it uses this class's own setter.
		injectGlide(instance, glideProvider.get());
	}

	/**
	 * Takes the same parameters in the same order as the constructor, and returns the result as
	 * the MembersInjector interface.
	 */
	public static MembersInjector<JobCompanyDetailsActivity> create(Provider<AttributionActivityBackgroundObserver> attributionObserverProvider, Provider<TriggersLifecycleActivityBackgroundObserver> triggersObserverProvider, Provider<PreferencesManager> prefsManagerProvider, Provider<ContactResource> contactResourceProvider, Provider<UserManager> userManagerProvider, Provider<ZrTracker> zrTrackerProvider, Provider<AbTests> abTestsProvider, Provider<NotificationResource> notificationResourceProvider, Provider<RequestManager> glideProvider)
	{
		return new JobCompanyDetailsActivity_MembersInjector(attributionObserverProvider, triggersObserverProvider, prefsManagerProvider, contactResourceProvider, userManagerProvider, zrTrackerProvider, abTestsProvider, notificationResourceProvider, glideProvider);
	}

	/**
	 * The annotation records the full name of the field it targets. The field is assigned
	 * directly, so it must be visible from this package.
	 */
	@InjectedFieldSignature("com.valsatix.android.features.company.JobCompanyDetailsActivity.glide")
	public static void injectGlide(JobCompanyDetailsActivity instance, RequestManager glide)
	{
		instance.glide = glide;
	}
}
