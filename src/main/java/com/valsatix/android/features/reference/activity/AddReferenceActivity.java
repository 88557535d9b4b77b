/*
 * Add-reference screen kept as a thin shell around a presenter. onCreate builds an
 * AddReferenceUiImpl from the injected contact resource and Glide manager, and gets a presenter
 * bound to that UI and the permission manager. It registers the presenter as the UI's event
 * listener, then hands it the launch intent. Back presses, restarts and destruction are forwarded
 * to the presenter.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.R;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.presenter.AddReferencePresenter;
import com.valsatix.android.features.reference.presenter.AddReferencePresenterFactory;
import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.features.reference.ui.AddReferenceUiImpl;
import com.valsatix.android.tracking.Analytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AddReferenceActivity extends AddReferenceBaseActivity {

    @Inject PhoneContactResource phoneContactResource;
    @Inject RequestManager glide;
    @Inject AddReferencePresenterFactory presenterFactory;

    private AddReferencePresenter presenter;

    /**
     * The origin is stored under the "origin" extra, which the presenter receives with the intent
     * in onCreate.
     */
    public static Intent newIntent(final Context context, @Analytics.ValueParams final String origin) {
        final Intent intent = new Intent(context, AddReferenceActivity.class);
        intent.putExtra("origin", origin);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when the presenter returns false, meaning it did not
        // consume the press.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reference);
        AddReferenceUi ui = new AddReferenceUiImpl(this, phoneContactResource, glide);
        presenter = presenterFactory.create(ui, getPermissionManager());
        ui.registerEventListeners(presenter);

        presenter.onCreate(getIntent());
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.onRestart();
    }
}
