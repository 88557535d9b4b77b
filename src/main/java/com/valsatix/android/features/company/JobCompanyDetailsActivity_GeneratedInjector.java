/*
 * Declares the entry point, installed in the activity component, through which a
 * JobCompanyDetailsActivity instance is handed over to have its dependencies injected.
 */
package com.valsatix.android.features.company;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = JobCompanyDetailsActivity.class)
public interface JobCompanyDetailsActivity_GeneratedInjector
{
	void injectJobCompanyDetailsActivity(JobCompanyDetailsActivity jobCompanyDetailsActivity);
}
