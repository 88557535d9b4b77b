/*
 * Wires Hilt injection into a bottom-sheet dialog fragment, and casts itself to
 * OnboardingExitDialog when injecting. On attach, either onAttach overload builds a context
 * wrapper once and then injects. Injection asks componentManager() for the fragment component,
 * which is created lazily on first use and cast to OnboardingExitDialog_GeneratedInjector.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so code using this fragment's
 * context reaches the same component, and the view model factory is wrapped so Hilt view models
 * are built from it. The wrapper, the injected flag and the context-fix flag are state set during
 * attach and read afterwards.
 */
package com.valsatix.android.features.onboarding.exit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.valsatix.android.core.dialog.EvergreenBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OnboardingExitDialog extends EvergreenBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published under the lock is visible to threads that read it without
   * locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean injected = false;

  private boolean isContextFixDisabled;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked: the unlocked null check skips the lock after the first call, and the second
    // check inside the lock stops two racing first callers from each creating a manager.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach, with no wrapper yet, passes, and so does a repeat attach to the same
    // activity; only a wrapper whose activity differs from the new one fails the check.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() rather than the overridden getContext(), which calls this method
      // and would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // After detach the base context is null, and unless the fix is disabled the method returns
    // null instead of the old wrapper.
    if (super.getContext() == null && !isContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models marked for Hilt are built from the component
    // and others fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
      ;
  }

  /**
   * The cast holds because the injector interface is installed in the fragment component.
   */
  protected void inject() {
    if (!injected) {
      // Inject only once, whichever onAttach overload runs first.
      injected = true;
      ((OnboardingExitDialog_GeneratedInjector) generatedComponent()).injectOnboardingExitDialog((OnboardingExitDialog) UnsafeCasts.unsafeCast(this)
      );
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated through this fragment
    // resolve the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
