/*
 * Entry point that the view component implements so Hilt_JobWebView can inject the fields of a
 * JobWebView by casting the component to this interface.
 */
package com.valsatix.android.app.widgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobWebView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface JobWebView_GeneratedInjector {
  void injectJobWebView(JobWebView jobWebView);
}
