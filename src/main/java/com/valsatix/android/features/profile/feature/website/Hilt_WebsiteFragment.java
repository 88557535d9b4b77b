/*
 * Connects a fragment to Hilt injection: attaching wraps the host context first and then injects
 * WebsiteFragment's fields a single time. The fragment's component manager is created lazily,
 * cached, and used by both generatedComponent and inject. getContext and onGetLayoutInflater
 * return context wrappers bound to this fragment, and ViewModel creation defaults to Hilt's
 * fragment factory.
 */
package com.valsatix.android.features.profile.feature.website;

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

public abstract class Hilt_WebsiteFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Set by the first initContext call and kept afterwards. onAttach(Activity) compares its
   * activity against a newly attaching one.
   */
  private ContextWrapper contextWrapper;

  /**
   * When false, getContext returns null for a detached fragment rather than its stale wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that a reader outside the lock in componentManager never sees a partially built
   * manager.
   */
  private volatile FragmentComponentManager cachedComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops injection from running more than once when onAttach fires again.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Each onAttach overload calls initContext and inject, and both are no-ops after their first
    // run, so overlapping calls add nothing.
    initContext();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first null test avoids locking on the common path. The second, under the lock, ensures
    // only one manager is ever assigned.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /**
   * Subclass hook that componentManager invokes at most once.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.contextWrapper;
    // Fails when a wrapper already exists for a different activity, as happens when a retained
    // fragment is reattached elsewhere. The first attach always passes.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  Hilt_WebsiteFragment() {
  }

  private void initContext() {
    // Wraps only once; a changed base context afterwards does not replace the wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null unless the flag is disabled, in which case the previous
    // wrapper comes back. Before any attach, the flag is false, so the result is null.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-registered ViewModels are created by Hilt's factory, and everything else goes to the
    // wrapped default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Casts the component to WebsiteFragment_GeneratedInjector and this to WebsiteFragment,
      // whose fields are then filled.
      injected = true;
      ((WebsiteFragment_GeneratedInjector) this.generatedComponent()).injectWebsiteFragment(UnsafeCasts.<WebsiteFragment>unsafeCast(this));
    }
  }

  /**
   * Called when a the layout inflater is being created.
   *
   * <p> The default implementation ensures the layout inflater is a Hilt-wrapped and returns the
   * result.
   *
   * @param savedInstanceState The previously saved instance state, or {@code null} when there is
   * no saved instance state.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment, so they can reach its Hilt
    // bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
