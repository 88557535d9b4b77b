/*
 * Base fragment that connects EmploymentTypeFragment to Hilt's fragment component. The first
 * onAttach overload to run builds a context wrapper and then injects the fragment once. The
 * component manager is created lazily with double-checked locking and backs generatedComponent,
 * which inject casts to EmploymentTypeFragment_GeneratedInjector. Context, inflater and default
 * ViewModel factory are all replaced with Hilt-aware versions tied to this fragment.
 */
package com.valsatix.android.features.onboarding.employmenttype;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EmploymentTypeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Holds the Hilt wrapper around the host context; it is set once and kept across detach.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the first, unlocked null check in componentManager sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check prevents a second creation by a racing thread.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if(componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet. It throws if the existing wrapper
    // belongs to another activity, which happens when a fragment instance is reused with a new
    // host.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager
            .findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt"
            + " Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  Hilt_EmploymentTypeFragment() {
  }

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper and reads the flag; both values then stay fixed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call also creates the component.
    return componentManager().generatedComponent();
  }

  @Override
  @MainThread
  @Nullable
  public Context getContext() {
    // After detach, null is returned only while the fix is enabled. With the fix disabled it
    // continues and returns the previously built wrapper.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes ViewModel creation through Hilt's fragment factory, keeping the default factory as
    // the fallback it is given.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Marks injection done before running it, so later attaches skip it.
      injected = true;
      ((EmploymentTypeFragment_GeneratedInjector) this.generatedComponent()).injectEmploymentTypeFragment(UnsafeCasts.<EmploymentTypeFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(
      @Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt wrapper over it, so views inflated for this fragment get a
    // context linked to its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
