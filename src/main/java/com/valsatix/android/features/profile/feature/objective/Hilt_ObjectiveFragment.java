/*
 * Base fragment that connects ObjectiveFragment to Hilt's fragment component. Attaching wraps the
 * host context, then injects the fragment one time through ObjectiveFragment_GeneratedInjector,
 * which is obtained from a component manager built on first demand. The wrapped context is what
 * getContext and the layout inflater expose, so views resolve against this fragment's component,
 * and Hilt's ViewModel factory replaces the default one so injected view models can be built. The
 * wrapper, the manager and the injected flag persist across reattachment.
 */
package com.valsatix.android.features.profile.feature.objective;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ObjectiveFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built on the first attach and kept; onAttach(Activity) compares its activity with the new
   * host.
   */
  private ContextWrapper contextWrapper;

  private boolean contextWrapperFixDisabled;

  /**
   * Read without the lock on the fast path; volatile guarantees the object seen there has been
   * fully constructed.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ObjectiveFragment() {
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

  /**
   * This implementatin should be overridden if a different component manager is required.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Check if the ContextWrapper has been initialized.
    ContextWrapper wrapper = contextWrapper;
    // Rejects reattachment to a different activity, since the existing wrapper and injected
    // members belong to the first host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextWrapperFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached; only when the fix flag is disabled does it fall through and
    // return the earlier wrapper.
    if (super.getContext() == null && !contextWrapperFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapping this fragment, so inflated views reach its component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, /*fragment=*/ this));
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against double injection, because each onAttach overload calls inject and attach can
    // happen more than once.
    if (!injected) {
      injected = true;
      ((ObjectiveFragment_GeneratedInjector) generatedComponent()).injectObjectiveFragment(UnsafeCasts.<ObjectiveFragment>unsafeCast(this));
    }
  }
}
