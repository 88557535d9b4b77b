/*
 * Gives SettingsFragment its Hilt dependencies. On attach it wraps the host context once, then
 * casts the fragment component to the settings injector and fills the fragment's fields. The
 * component is built lazily on first use. Both attach overloads run the same two steps, and the
 * injected flag turns the second run into a no-op. getContext and the layout inflater both hand
 * out the wrapped context, and view models get Hilt's factory layered over the fragment's own.
 */
package com.valsatix.android.features.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Same attach and injection scheme as the start-interview base class, on a
 * PreferenceFragmentCompat; the subclass must be SettingsFragment.
 */
public abstract class Hilt_SettingsFragment extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach from the base context and kept for the life of the fragment object.
   * getContext and the activity check in onAttach(Activity) both read it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with the wrapper. It decides whether getContext may still return the
   * wrapper after the base context is gone.
   */
  private boolean contextFixDisabled;

  /**
   * Null until componentManager() first runs, and written only under componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call and never reset, so an instance is injected at most once, even
   * across detach and reattach.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must set the base context first, because ensureContextWrapper wraps
    // super.getContext(). Injection comes last, so the component is built after the wrapper
    // exists.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Volatile read outside the lock keeps later calls lock-free; the inner check prevents a
    // second manager under contention.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable hook, called at most once per fragment, inside the locked block of
   * componentManager().
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity, since the cached wrapper and injected members
    // belong to the first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // Builds the manager on demand, so the first call here, from inject during attach, creates the
    // component.
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Both reads use super.getContext(). This class's getContext calls ensureContextWrapper, so
      // calling it here would recurse without end while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach this returns null unless the context fix is disabled, then the earlier wrapper
    // comes back.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the fragment's own default factory to Hilt's fragment factory, which wraps it for view
    // models created through this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against double injection because both onAttach overloads can run for one attach.
    if (!injected) {
      injected = true;
      ((SettingsFragment_GeneratedInjector) generatedComponent()).injectSettingsFragment(UnsafeCasts.<SettingsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Preference and other inflated views receive a wrapper bound to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
