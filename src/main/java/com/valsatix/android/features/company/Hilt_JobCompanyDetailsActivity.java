/*
 * Injects this activity's dependencies once. The constructor registers a listener that calls
 * inject when a context becomes available. inject then gets this activity's component, takes the
 * JobCompanyDetailsActivity injector from it and passes the activity in. The injected flag makes
 * any later call do nothing.
 */
package com.valsatix.android.features.company;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.valsatix.android.app.core.DeprecatedUiBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobCompanyDetailsActivity extends DeprecatedUiBaseActivity
{
	private boolean injected = false;

	Hilt_JobCompanyDetailsActivity()
	{
		registerContextListener();
	}

	@Override
	protected void inject()
	{
		if (!injected)
		{
			injected = true;
			JobCompanyDetailsActivity_GeneratedInjector injector = (JobCompanyDetailsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
			injector.injectJobCompanyDetailsActivity(UnsafeCasts.unsafeCast(this));
		}
	}

	private void registerContextListener()
	{
		addOnContextAvailableListener(new OnContextAvailableListener()
		{
			@Override
			public void onContextAvailable(Context context)
			{
				inject();
			}
		});
	}
}
