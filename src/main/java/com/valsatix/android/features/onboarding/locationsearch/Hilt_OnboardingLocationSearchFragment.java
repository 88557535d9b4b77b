/*
 * Gives OnboardingLocationSearchFragment its injection setup: a context wrapper made on the first
 * attach, a component manager created lazily under a lock, and a single injection on attach.
 * Whichever onAttach overload runs first builds the wrapper and injects; the other finds both
 * already done. getContext, the layout inflater and the view-model factory all go through this
 * fragment's component.
 */
package com.valsatix.android.features.onboarding.locationsearch;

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

/**
 * Base class of {@link OnboardingLocationSearchFragment} that performs the Hilt injection.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class Hilt_OnboardingLocationSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  // Null until the first attach and non-null afterwards; the onAttach(Activity) check uses it to
  // compare the host activity.
  private ContextWrapper contextWrapper;

  // Captured at the same moment as the wrapper and never updated, so the value read on the first
  // attach governs getContext for the instance's whole life.
  private boolean contextFixDisabled;

  // Volatile so the double-checked lock in componentManager() publishes a fully built manager to
  // other threads.
  private volatile FragmentComponentManager componentManager;

  // A private lock object, so only componentManager() contends for it.
  private final Object componentManagerLock = new Object();

  // Never reset, so a detach and a later reattach do not inject again.
  private boolean injected = false;

  // Package-private, so only classes in this package can extend it.
  Hilt_OnboardingLocationSearchFragment() {
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super must run first so super.getContext() is set before the wrapper is built from it.
    super.onAttach(context);
    ensureContextWrapper();
    // inject() is guarded by a flag, so reaching it from both onAttach overloads injects only
    // once.
    inject();
  }

  /** Returns the component manager for this. */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Two threads can pass the first check together; this second check, made under the lock,
        // lets only the first of them create the manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // An overridable hook; componentManager() calls it at most once per instance.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call, normally reached from inject(), is the one that makes componentManager()
    // build the manager.
    return componentManager().generatedComponent();
  }

  /**
   * Initializes the ContextWrapper and injects; the fragment must not be reattached to another activity.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity would keep the old wrapper and component,
    // so this fails fast.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    // Built only once; later attaches reuse the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports a null context instead of the stale
    // wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // With the fix disabled, a detached fragment still gets the wrapper built on the first attach.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped around this fragment, so view injection can reach the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models are built by their factories and others fall
    // back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // The cast below depends on OnboardingLocationSearchFragment_GeneratedInjector being installed
  // in the fragment component, which makes the component implement it.
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injection does not inject again.
      injected = true;
      ((OnboardingLocationSearchFragment_GeneratedInjector) generatedComponent()).injectOnboardingLocationSearchFragment(UnsafeCasts.<OnboardingLocationSearchFragment>unsafeCast(this));
    }
  }
}
