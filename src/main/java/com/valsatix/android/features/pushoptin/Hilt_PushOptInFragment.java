/*
 * Lets PushOptInFragment take part in Hilt. It owns the fragment's component manager, wraps the
 * fragment context so lookups reach the fragment component, and injects the fragment when it
 * attaches. componentManager() creates the FragmentComponentManager once. generatedComponent()
 * asks it for the component, which inject() casts to PushOptInFragment_GeneratedInjector. Both
 * onAttach overloads build the context wrapper before injecting. getContext(),
 * onGetLayoutInflater() and getDefaultViewModelProviderFactory() then hand out Hilt-aware versions
 * of the platform objects.
 */
package com.valsatix.android.features.pushoptin;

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

public abstract class Hilt_PushOptInFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * A private monitor for componentManager(), so code that synchronizes on the fragment itself
   * cannot contend with it.
   */
  private final Object lock = new Object();

  /**
   * Never reset, so fields are injected once per fragment instance, even across a detach and
   * re-attach.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * When true, getContext() keeps returning the wrapper after the fragment detaches.
   */
  private boolean contextFixDisabled;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_PushOptInFragment() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * componentManager() calls this at most once per instance. A subclass may override it to supply
   * a different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper is tied to the first activity. Attaching to a different one means the fragment
    // was retained, and that is rejected.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Injection happens in onAttach, so injected fields are ready before onCreate.
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built only once; later attaches reuse it, so the component context stays stable.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // Read in the same step as the wrapper is built, so the flag is fixed from the first attach
      // on.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  protected void inject() {
    // Guards against double injection, since both onAttach overloads may run for one attach.
    if (!injected) {
      injected = true;
      ((PushOptInFragment_GeneratedInjector) generatedComponent()).injectPushOptInFragment(UnsafeCasts.<PushOptInFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids synchronization once the manager exists. The second check, inside
    // the lock, stops two threads that both saw null from each creating a manager.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call makes a fresh wrapper around the inflater's context, separate from contextWrapper.
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the Hilt wrapper lets views inflated here reach the fragment's
    // component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, /* fragment= */ this));
  }

  @Override
  public Context getContext() {
    // When the fix is on, a detached fragment returns null as plain Fragment does, instead of a
    // stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // Builds the wrapper on demand if getContext() is reached before onAttach has done so.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so @HiltViewModel classes come from Hilt while others still fall
    // back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
