/*
 * DefaultWebViewFragment extends this class to get Hilt wiring. Both onAttach overloads run
 * ensureContextWrapper and then inject. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-aware versions of the context, inflater and view
 * model factory. componentManager lazily builds the FragmentComponentManager from
 * createComponentManager. generatedComponent asks that manager for the component, which inject
 * casts to DefaultWebViewFragment_GeneratedInjector.
 */
package com.valsatix.android.features.web;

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

/**
 * Base class that wires DefaultWebViewFragment into its fragment component; the component is built on
 * first use, and injection runs once when the fragment is first attached.
 */
public abstract class Hilt_DefaultWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Null until the first ensureContextWrapper call. Only that method assigns it, so it is never
   * cleared.
   */
  private ContextWrapper contextWrapper;

  /**
   * Read once, together with creating the wrapper, and checked by getContext on every call.
   */
  private boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so the double-checked lock below publishes a fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * A private lock object, so outside code that synchronizes on the fragment cannot contend with
   * componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Never reset, so a later attach of the same instance skips injection.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The context wrapper must exist before injection so bindings see the wrapped context.
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once set, and the second check
    // stops two threads from each creating a manager.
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
    // Reattaching is allowed only to the same activity; a wrapper from an earlier, different
    // activity would hand out stale bindings, so the check fails.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager
            .findActivity(wrapperContext) == activity, "onAttach called multiple times with different Context! Hilt"
            + " Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Package-private: only classes in this package, such as DefaultWebViewFragment, can extend it.
   */
  Hilt_DefaultWebViewFragment() {
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Created once and kept across later calls, so getContext returns the same wrapper for the
      // fragment's lifetime.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Protected so a subclass can supply a different manager; componentManager calls it at most once
   * per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The cast in inject works because the component installed in FragmentComponent implements
    // DefaultWebViewFragment_GeneratedInjector.
    return componentManager().generatedComponent();
  }

  @Override
  @MainThread
  @Nullable
  public Context getContext() {
    // When the fragment is detached the base context is null; unless the fix flag is disabled,
    // return null instead of a wrapper around a gone context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // When a base context is present, returns the single wrapper, building it first if no attach
    // has happened yet.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models marked @HiltViewModel come from Hilt, while others
    // are left to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so both onAttach overloads calling inject on one attach inject only
      // once.
      injected = true;
      ((DefaultWebViewFragment_GeneratedInjector) this.generatedComponent()).injectDefaultWebViewFragment(UnsafeCasts.<DefaultWebViewFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(
      @Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a Hilt wrapper so inflated views can be injected from this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
