package com.valsatix.android.features.onboarding.jobtitlesearch;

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
 * Hilt base fragment that wraps the context and injects fields exactly once on first attach.
 */
public abstract class Hilt_JobTitleSearchFragment extends Fragment implements GeneratedComponentManagerHolder {
  private boolean contextFixDisabled;
  private ContextWrapper contextWrapper;
  private boolean injected;
  private final Object componentManagerLock = new Object();

  private volatile FragmentComponentManager componentManager;

  /**
   * Constructs a new instance of a Hilt-injected {@link JobTitleSearchFragment}.
   */
  Hilt_JobTitleSearchFragment() {
    injected = false;
  }

  /**
   * Constructs a new instance of a Hilt-injected {@link JobTitleSearchFragment}.
   * @param contentLayoutId The layout id to supply to the {@link JobTitleSearchFragment}.
   */
  Hilt_JobTitleSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a new activity would keep a wrapper bound to the old one,
    // so that case fails fast.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is created once and reused across later attaches.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a base context, only hand out the wrapper when the context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that can reach the fragment's component, not just the
    // activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  /**
   * Returns the generated {@link FragmentComponentManager},
   * or creates the manager if it doesn't exist.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking; the field is volatile so the unlocked read sees a fully built
    // manager.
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
   * Creates the generated {@link FragmentComponentManager}.
   * Subclasses can override to decorate the default implementation.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects this fragment once; called from the {@code onAttach} methods.
   */
  protected void inject() {
    if (!injected) {
     // Set before injecting so both onAttach overloads running on one attach inject only once.
     injected = true;
     ((JobTitleSearchFragment_GeneratedInjector) generatedComponent()).injectJobTitleSearchFragment(UnsafeCasts.<JobTitleSearchFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt view models be created by default, falling back to the standard factory for
    // others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
