/*
 * Base for a third-party sign-in flow. signIn stores the callback before handing off to
 * performSignIn, so subclasses that report later results, from activity results or lifecycle
 * hooks, find it in the protected field.
 */
package com.valsatix.android.features.onboarding.authenticator;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public abstract class SocialAuthenticator<T> {

    protected FragmentActivity activity;

    protected Callback<T> callback;

    public SocialAuthenticator(FragmentActivity activity) {
        this.activity = activity;
    }

    public interface Callback<T> {
        void onSuccess(T data);
        void onError(String source, String message);
    }

    protected abstract void performSignIn(Callback<T> callback);

    public abstract void signOut();

    public Callback<T> getCallback() {
        return callback;
    }

    public void signIn(Callback<T> callback) {
        this.callback = callback;
        performSignIn(callback);
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Both lifecycle hooks do nothing by default, and subclasses override only the ones they need.
     */
    public void onStart(){}
    public void onStop(){}
}
