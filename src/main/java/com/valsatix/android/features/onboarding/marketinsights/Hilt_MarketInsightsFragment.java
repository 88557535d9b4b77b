/*
 * Gives MarketInsightsFragment its injection setup: it wraps the host context, builds the
 * fragment's component manager lazily and injects the subclass on attach. Whichever onAttach
 * overload fires first creates the wrapper and does the injection, and the flag stops the other
 * from repeating it. The wrapped context, the cloned layout inflater and the view-model factory
 * all resolve through the same component.
 */
package com.valsatix.android.features.onboarding.marketinsights;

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
 * Base class for the fragment; each instance must be attached to only one activity, since the
 * wrapped context and injection happen once per instance.
 */
public abstract class Hilt_MarketInsightsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept; the onAttach(Activity) check compares its activity with
   * the new one.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with the wrapper and never updated afterwards, so the first attach decides how
   * getContext behaves once the fragment is detached.
   */
  private boolean contextFixDisabled;

  /**
   * Null until the first componentManager() call, then fixed for the instance's life.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  /**
   * A private lock used only by componentManager().
   */
  private final Object lock = new Object();

  /**
   * Never reset, so an instance is injected at most once, even across a detach and a reattach.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Injection runs after the context wrapper exists, because the component is built from the
    // fragment and its host.
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later reads skip the lock, and the second
    // check stops two threads creating separate managers.
    if (cachedComponentManager == null) {
      synchronized (lock) {
        if (cachedComponentManager == null) {
          // createComponentManager is protected and can be overridden; the lock still makes it run
          // at most once.
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Fails if the fragment is attached again to a different activity, since the cached wrapper
    // would still point at the first one.
    Preconditions.checkState(
        wrappedContext == null
          || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_MarketInsightsFragment() {}

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Built once and kept; later attaches reuse this wrapper rather than wrapping the new base
      // context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the unwrapped host context at the moment the wrapper is built.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Override to provide the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The first call, normally reached from inject() during attach, is what builds the component
    // through componentManager().
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context instead of handing back the
    // stale wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    // With the fix disabled, a detached fragment still gets the wrapper built on the first attach.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory handles view models marked for injection and falls back to the given default
    // factory for the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Guards against double injection, since both onAttach overloads call this method.
    if (!injected) {
      // Set before the injector call, so an inject() reached again during injection returns
      // without injecting twice.
      injected = true;
      ((MarketInsightsFragment_GeneratedInjector) generatedComponent())
          .injectMarketInsightsFragment(UnsafeCasts.<MarketInsightsFragment>unsafeCast(this));
    }
  }

  // Wraps the inflater's context so that views inflated by this fragment can reach its component.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    return original.cloneInContext(
        FragmentComponentManager.createContextWrapper(original, this));
  }
}
