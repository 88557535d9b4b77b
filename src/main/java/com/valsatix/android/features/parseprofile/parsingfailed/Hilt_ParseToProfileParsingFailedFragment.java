/*
 * Base fragment that connects ParseToProfileParsingFailedFragment to a Hilt fragment component.
 * Attaching creates a fragment-aware wrapper around the host context once, reads the getContext
 * fix flag, and injects the subclass through a component manager that is built lazily with
 * double-checked locking. Context lookups, inflated views and the default ViewModel factory are
 * routed through that wrapper or Hilt's factory, so they resolve against this fragment's bindings.
 */
package com.valsatix.android.features.parseprofile.parsingfailed;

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

public abstract class Hilt_ParseToProfileParsingFailedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on the first attach and kept; later attaches must come from the same activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * When true, getContext still returns the wrapper once the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so a manager created in componentManager() is seen fully built by other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  Hilt_ParseToProfileParsingFailedFragment() {

  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    // Runs before the wrapper is built, because the wrapper needs super.getContext() to be
    // non-null.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // The wrapper is built once; the fix flag is read from the same host context at that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on a first attach, when there is no wrapper yet; a later attach to another activity
    // throws IllegalStateException, since the wrapper and the injected members are bound to the
    // first.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not"
        + " be retained.");
    initContextWrapper();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // First check avoids locking once the manager exists; the check under the lock keeps creation
    // to one instance when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Nullable
  @Override
  public Context getContext() {
    // Once detached, super.getContext() is null, and with the fix enabled the fragment reports
    // null rather than the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create view models with injected constructors, using the fragment's own factory as
    // the base.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Setting the flag first makes a nested call during injection a no-op.
    if (!injected) {
      injected = true;
      ((ParseToProfileParsingFailedFragment_GeneratedInjector) this.generatedComponent()).injectParseToProfileParsingFailedFragment(UnsafeCasts.<ParseToProfileParsingFailedFragment>unsafeCast(this));
    }
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflaterWithFragmentModule = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a fragment-aware context lets inflated views be injected from this
    // fragment's component.
    return inflaterWithFragmentModule.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterWithFragmentModule, this));
  }
}
