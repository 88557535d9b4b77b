/*
 * Attaches this fragment to a Hilt fragment component. On attach it wraps the host context,
 * creates the component on first use and injects the subclass's fields once. The cached context
 * wrapper is shared by getContext and both onAttach overloads. The layout inflater and the default
 * view model factory are routed through the same component.
 */
package com.valsatix.android.features.onboarding.intro;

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

public abstract class Hilt_OnboardingIntroFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once, from the base context, and kept after detach. Reattaching the same instance to
   * another activity therefore fails the check in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked first read in componentManager() sees a manager that another
   * thread has fully built and published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run at most once, although both onAttach overloads call it during one attach.
   */
  private boolean injected = false;

  Hilt_OnboardingIntroFragment() {
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on first attach, when the wrapper is still null. It fails with this message if an
    // earlier wrapper belongs to a different activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // This runs after super.onAttach, so super.getContext() already holds the host context being
      // wrapped.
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
  public Context getContext(
      ) {
    // With the fix enabled, a detached fragment returns null like a plain Fragment. With it
    // disabled, the cached wrapper is returned even after detach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory and passes it in as the fallback for view models the Hilt
    // factory does not handle.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a failure inside the injector is not retried on a later attach.
      injected = true;
      // The fragment component implements this injector interface, which makes this cast valid.
      // The unchecked cast below assumes this instance is an OnboardingIntroFragment.
      OnboardingIntroFragment_GeneratedInjector generatedInjector = (OnboardingIntroFragment_GeneratedInjector) generatedComponent();
      OnboardingIntroFragment unsafeFragment = UnsafeCasts.unsafeCast(this);
      generatedInjector.injectOnboardingIntroFragment(unsafeFragment);
    }
  }

  // Wraps the inflater's context so that views inflated here see the Hilt component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, /*fragment=*/this));
  }
}
