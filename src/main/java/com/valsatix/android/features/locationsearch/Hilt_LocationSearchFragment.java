/*
 * Base class for LocationSearchFragment that connects it to Hilt. On attach it wraps the host
 * context, then injects the fragment once through the component reached via componentManager().
 * The component manager is created lazily under a lock, and generatedComponent() goes through it.
 * getContext(), onGetLayoutInflater and the default ViewModel factory return Hilt-aware objects,
 * so views and ViewModels made for this fragment can reach its bindings. The injected flag means
 * repeated onAttach calls inject only once.
 */
package com.valsatix.android.features.locationsearch;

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

public abstract class Hilt_LocationSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the base context on the first attach and then reused; getContext() returns this
   * wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * When false, getContext() returns null once the base context is gone; when true, it keeps
   * returning the old wrapper.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked first null check in componentManager() sees a manager that
   * another thread has fully published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @NonNull
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check stops two threads from each creating one.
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
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Rejects a second attach to a different activity: if a wrapper already exists, its activity
    // must be the one passed now, or checkState throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  Hilt_LocationSearchFragment() {
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Both values come from the base context of the first attach; the null check leaves them
      // unchanged on later attaches.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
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
    // With the fix enabled, a detached fragment reports no context; with it disabled, the old
    // wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before injecting, so a second onAttach through either overload skips
    // injection; the cast relies on this object being a LocationSearchFragment.
    if (!injected) {
      injected = true;
      ((LocationSearchFragment_GeneratedInjector) this.generatedComponent()).injectLocationSearchFragment(UnsafeCasts.<LocationSearchFragment>unsafeCast(this));
    }
  }

  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get a
    // context tied to the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
