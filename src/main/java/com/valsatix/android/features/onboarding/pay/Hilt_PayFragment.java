/*
 * Provides a Fragment base that sets up dependency injection when the fragment first attaches.
 * Both onAttach overloads do the same three steps in order: call super, build a context wrapper
 * once, then inject. inject asks the lazily created FragmentComponentManager's component to
 * populate the PayFragment subclass, and the injected flag limits this to once per instance. The
 * cached wrapper is what getContext returns, the layout inflater is cloned against a similar
 * wrapper, and view models come from Hilt's fragment factory.
 */
package com.valsatix.android.features.onboarding.pay;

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

public abstract class Hilt_PayFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  /**
   * Read once, in ensureContextWrapper. When true, getContext builds and returns the wrapper even
   * before the fragment is attached.
   */
  private boolean fragmentGetContextFixDisabled;

  private boolean injected = false;

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Both attach overloads call inject, and the Android framework may call both of them. The
    // injected flag keeps this to a single injection.
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating a manager.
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
   * Creates the component manager. Subclasses can override this to provide their own component
   * manager.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach always passes because the wrapper is still null. A later attach must resolve
    // to the same activity, because the wrapper from the first attach is kept and never rebuilt.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // This runs only while contextWrapper is null, so the wrapper and the fix flag are fixed by
      // the first call.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attachment, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }

    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass factory to Hilt's fragment factory, which uses it as the fallback for
    // view models it does not bind.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Fragment once, when it is first attached to an Activity or Context.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the injection call. If injection throws, it is not retried on a
      // later attach.
      injected = true;
      ((PayFragment_GeneratedInjector) generatedComponent()).injectPayFragment((PayFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Package-private, so only classes in this package, such as PayFragment, can extend it.
   */
  Hilt_PayFragment() {
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call builds a new wrapper around the inflater and clones the inflater with it. Views
    // inflated for this fragment then see a context bound to this fragment.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
