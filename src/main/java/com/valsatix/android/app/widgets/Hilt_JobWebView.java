/*
 * Abstract WebView base for JobWebView that injects its dependencies during construction. Both
 * constructors call inject(), which fetches the view's Hilt component through a lazily created
 * ViewComponentManager and hands the concrete JobWebView to the injector interface. The injected
 * flag keeps injection to a single run per instance.
 */
package com.valsatix.android.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JobWebView extends WebView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates the manager on first use and reuses it afterwards, so every component lookup goes
   * through one instance.
   */
  public final ViewComponentManager componentManager() {
    if (componentManager == null)
      componentManager = createComponentManager();
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  protected void inject() {
    // Returns early if injection already ran, so repeated calls do not overwrite fields that are
    // already set.
    if (injected)
      return;
    injected = true;
    ((JobWebView_GeneratedInjector)generatedComponent()).injectJobWebView(UnsafeCasts.<JobWebView>unsafeCast(this));
  }

  Hilt_JobWebView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    inject();
  }

  Hilt_JobWebView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    inject();
  }
}
