/*
 * Entry point that the fragment component exposes, through which
 * Hilt_JobCalibrationFragment.inject passes itself for field injection.
 */
package com.valsatix.android.features.onboarding.jobcallibration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent makes that component implement this interface, so the cast in
 * inject succeeds.
 */
@OriginatingElement(
    topLevelClass = JobCalibrationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JobCalibrationFragment_GeneratedInjector {
  void injectJobCalibrationFragment(JobCalibrationFragment fragment);
}
