/*
 * Base fragment that connects a FragmentComponentManager to the fragment lifecycle so
 * ProfileResumeFragment gets its injected members. Each attach makes sure the host context is
 * wrapped once and then injects at most once through ProfileResumeFragment_GeneratedInjector. The
 * component manager is created on first use with double-checked locking. The wrapped context is
 * what getContext() and the cloned layout inflater expose, and view models are created through
 * Hilt's fragment factory. Until attach has run, getContext() returns null because the fix flag
 * still reads false.
 */
package com.valsatix.android.features.profile.feature.resume;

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

public abstract class Hilt_ProfileResumeFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The ContextWrapper for {@link FragmentComponentManager}.
   *
   */
  private ContextWrapper contextWrapper;

  /**
   * Whether the ContextWrapper create may be disabled and return {@code null}.
   *
   */
  private boolean contextFixDisabled;

  /**
   * Volatile so a thread reading it without the lock never sees a partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * onAttach(Context) and onAttach(Activity) both reach inject(); this flag makes the second call
   * a no-op.
   */
  private boolean injected = false;

  Hilt_ProfileResumeFragment() {
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer test avoids synchronizing after creation, the inner test
    // prevents a second manager when two threads race past the outer one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the {@link FragmentComponentManager} for this fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must belong to the activity being attached; retaining this fragment
    // across a new activity trips this check.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Happens once per fragment instance; the flag beside it is read at the same moment and
      // never refreshed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* hiltFragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Matches plain fragment behaviour while detached, returning null, except when the context fix
    // is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The stock factory is passed in so Hilt's fragment factory can fall back to it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flipped before injecting so any re-entrant call during injection is ignored.
      injected = true;
      ((ProfileResumeFragment_GeneratedInjector) generatedComponent()).injectProfileResumeFragment(UnsafeCasts.<ProfileResumeFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive the wrapped context, so lookups through a view's context reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* hiltFragment= */ this));
  }
}
