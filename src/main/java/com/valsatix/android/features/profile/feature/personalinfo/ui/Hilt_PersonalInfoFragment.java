/*
 * Base fragment that ties a FragmentComponentManager to the fragment lifecycle so
 * PersonalInfoFragment receives its injected members. On attach it wraps the host context once and
 * then injects at most once, by casting the component to PersonalInfoFragment_GeneratedInjector.
 * The component manager is built lazily under double-checked locking. getContext() and the layout
 * inflater both hand out the wrapped context, and the default ViewModel factory is routed through
 * Hilt's fragment factory. While the fragment is detached, getContext() returns null unless the
 * context fix flag was disabled at attach time.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui;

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

public abstract class Hilt_PersonalInfoFragment extends Fragment implements GeneratedComponentManagerHolder {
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
   * Volatile so the unlocked null check in componentManager() sees a fully built manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single pass even though both onAttach overloads call inject() and may
   * both run for one attach.
   */
  private boolean injected = false;

  Hilt_PersonalInfoFragment() {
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
    // The first check skips the lock once the manager exists; the second stops two threads that
    // both saw null from creating two managers.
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
    // A wrapper already built for one activity must match the activity now attaching; a fragment
    // re-attached to a different activity fails here instead of keeping a stale context.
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
      // Built only on the first attach and reused afterwards, which is why onAttach(Activity)
      // checks that the activity has not changed.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* hiltFragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments report null like a plain fragment; only when the fix is disabled does the
    // existing wrapper come back instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the stock factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call back into inject() during injection does nothing.
      injected = true;
      ((PersonalInfoFragment_GeneratedInjector) generatedComponent()).injectPersonalInfoFragment(UnsafeCasts.<PersonalInfoFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context rather than the bare one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* hiltFragment= */ this));
  }
}
