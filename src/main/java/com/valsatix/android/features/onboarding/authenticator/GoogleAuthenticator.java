/*
 * Runs Google sign-in for an activity and reports the outcome through the callback that the base
 * class's signIn stores. The constructor builds a client that asks for an ID token, using the
 * server client id from resources, and for the email, and ties that client to the activity. A
 * sign-in launches an intent whose result returns only when the hosting activity forwards
 * onActivityResult here, while onStart first tries a silent sign-in from cached credentials. These
 * paths end in handleSignInResult, which reports success only when an ID token is present.
 */
package com.valsatix.android.features.onboarding.authenticator;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.valsatix.android.R;

import javax.inject.Inject;

public class GoogleAuthenticator extends SocialAuthenticator<GoogleSignInResult> implements GoogleApiClient.OnConnectionFailedListener {

    private GoogleApiClient apiClient;
    /**
     * Request code that tags the sign-in launch, so onActivityResult can tell its result apart
     * from others the activity receives.
     */
    private static final int RC_SIGN_IN = 9002;

    @Inject
    public GoogleAuthenticator(FragmentActivity activity) {
        super(activity);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_server_client_id))
                .requestEmail()
                .build();

        apiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    protected void performSignIn(Callback<GoogleSignInResult> callback) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        // Nothing comes back from this call; the result arrives in onActivityResult, which the
        // activity has to forward.
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void signOut() {
        Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                //user is now disconnected
            }
        });
    }

    void handleSignInResult(GoogleSignInResult result) {
        if (result == null) {
            callback.onError("Google", "Failed to sign in to Google");
            return;
        }

        // A successful result that lacks an account or an ID token is reported as an error, while
        // an unsuccessful result or an unset callback produces no call at all.
        if (callback != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            if(account != null && account.getIdToken() != null) {
                callback.onSuccess(result);
            } else {
                callback.onError("Google", "Failed to obtain Google Token ID");
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed sign-in activities are reported to the callback as errors.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_SIGN_IN) {
            // The returned intent is turned into a sign-in result, and handleSignInResult reports
            // a null result as an error.
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else if (requestCode == RC_SIGN_IN && callback != null) {
            callback.onError("Google", "Google sign-in was cancelled or failed");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (callback != null) {
            // A null connection result leaves only the prefix in the message.
            String message = connectionResult != null ? connectionResult.getErrorMessage() : "";
            callback.onError("Google", "Connection failed: " + message);
        }
    }

    @Override
    public void onStart() {
        OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(apiClient);
        if (opr.isDone()) {
            // If the user's cached credentials are valid, the OptionalPendingResult will be "done"
            // and the GoogleSignInResult will be available instantly.
            GoogleSignInResult result = opr.get();

            if (callback != null) {
                // The cached result is handled only once a callback exists, so an onStart before
                // any signIn call reports nothing.
                handleSignInResult(result);
            }
        } else {
            // Otherwise the silent check finishes later, and its result goes straight to
            // handleSignInResult.
            opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult result) {
                    handleSignInResult(result);
                }
            });
        }
    }

    @Override
    public void onStop() {}
}
