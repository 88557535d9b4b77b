/*
 * Base class that attaches a plain fragment to a Hilt fragment component. onAttach builds a
 * context wrapper and then injects the subclass's fields once through the injector interface.
 * getContext and the layout inflater expose that wrapper. The lazily built component manager
 * serves both injection and generatedComponent. Constructors mirror Fragment's, including the
 * content-layout variant, and the default ViewModel factory is routed through Hilt.
 */
package com.valsatix.android.features.qualificationgrades.debug;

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

public abstract class Hilt_QualificationGradeDebugFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Taken from the host context when the wrapper is created; when true, getContext keeps handing
   * back the wrapper after the platform context is gone.
   */
  private boolean disableFragmentGetContextFix;

  /**
   * Volatile because componentManager reads it outside the lock on the fast path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents double injection, since both onAttach overloads call inject.
   */
  private boolean injected = false;

  /**
   * Creates the wrapper and reads the flag only once; a later attach keeps them.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableFragmentGetContextFix =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach, null is returned unless the flag is set, matching platform behaviour.
    if (super.getContext() == null && !disableFragmentGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /** Injects this fragment's members, only once. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QualificationGradeDebugFragment_GeneratedInjector) this.generatedComponent())
          .injectQualificationGradeDebugFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning keeps the inflater's settings but swaps in a context that also carries this
    // fragment, so inflated views can look up its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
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
   * Overridable construction step, reached at most once per instance via componentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  Hilt_QualificationGradeDebugFragment() {
    super();
  }

  /**
   * Fragment inflates its view from this layout id when onCreateView is not overridden.
   */
  Hilt_QualificationGradeDebugFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // When a wrapper already exists from an earlier attach, it must point at the same activity; a
    // retained fragment reattached elsewhere fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Falls back to the platform factory for view models that Hilt does not bind.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
