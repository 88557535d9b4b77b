/*
 * Serves as the base class for PreferenceDebugFragment and prepares it for dependency injection
 * through Hilt. On the first attach it wraps the host context once and then injects the fragment's
 * fields once, using a component manager that it creates lazily and shares across calls. Once the
 * wrapper exists, getContext hands it out, and onGetLayoutInflater clones the inflater around a
 * fresh wrapper. ViewModel creation is routed through Hilt's fragment factory.
 */
package com.valsatix.android.features.debug;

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

public abstract class Hilt_PreferenceDebugFragment extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   private boolean getContextFixDisabled;
   /**
    * The field is volatile and paired with componentManagerLock so the double-checked creation in
    * componentManager() publishes a fully built manager to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads can run for the same attach, and this flag keeps injection from
    * happening twice.
    */
   private boolean injected = false;

   Hilt_PreferenceDebugFragment() {
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is built before inject(), so the host context is already wrapped by the time
      // the fields are set.
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // The first null check skips locking once the manager exists, and the second check inside
      // the lock stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   @Override
   @MainThread
   @CallSuper
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws if a wrapper already exists and was built over a different activity than the one
      // now attaching, which happens when the same fragment instance is re-attached elsewhere.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   private void ensureContextWrapper() {
      // The wrapper and the flag are set only once, so later attaches keep the first wrapper.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null when the fragment is detached (super context null), unless the flag read at
      // first attach disables that behaviour. In that case the earlier wrapper is returned, even
      // after detach.
      if (super.getContext() == null && !this.getContextFixDisabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before the injector runs, so if injection throws, it is never retried.
         this.injected = true;
         ((PreferenceDebugFragment_GeneratedInjector)this.generatedComponent()).injectPreferenceDebugFragment((PreferenceDebugFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see a context wrapped for this fragment rather than
      // the bare host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
