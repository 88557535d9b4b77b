/*
 * Adds dependency injection to the onboarding location fragment. When the fragment attaches, it
 * wraps the host context in a wrapper tied to this fragment's component, then injects the
 * fragment's members once. The component manager is made lazily and shared by inject and
 * generatedComponent. getContext and onGetLayoutInflater return wrapped contexts, so inflated
 * views and lookups reach the same component. Each onAttach overload first ensures the wrapper
 * exists and then calls inject.
 */
package com.valsatix.android.features.onboarding.location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingLocationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need from the raw host context and never cleared, so a later attach reuses
   * it.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured alongside the wrapper. When true, getContext still returns the wrapper after the host
   * context becomes null.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile for double-checked locking: readers outside the lock see a fully built manager once
   * it is published.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to a single run, although both onAttach overloads call it.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock, so threads that both saw null still end up sharing one
        // manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // True when there is no wrapper yet, or when the wrapper resolves to the same activity.
    // Attaching to a different activity fails the check.
    boolean defaultHiltWrapper = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(defaultHiltWrapper,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  Hilt_OnboardingLocationFragment() {}

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Must use super.getContext(); calling this class's getContext here would re-enter
      // ensureContextWrapper while the field is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the fragment was never attached, the flag is still false, so this returns null rather
    // than building a wrapper around a null context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The standard factory becomes the fallback inside the factory returned for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Override to use ContextWrapper for Hilt instead of the default.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is made around the inflater on every call, and the clone uses it as its
    // context.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  protected void inject() {
    if (!injected) {
      // Setting the flag before the injector call means a reentrant inject call does nothing.
      injected = true;
      ((OnboardingLocationFragment_GeneratedInjector) generatedComponent()).injectOnboardingLocationFragment((OnboardingLocationFragment) UnsafeCasts.<OnboardingLocationFragment>unsafeCast(this));
    }
  }
}
