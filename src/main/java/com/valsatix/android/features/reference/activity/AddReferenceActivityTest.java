/*
 * Variant of the add-reference screen started for the REFERENCES_UI test group. It differs from
 * AddReferenceActivity in its layout, a toolbar configured before the UI is built, an
 * AddReferenceUiTestImpl, and a presenter from AddReferencePresenterTestFactory. It also does not
 * register the presenter as the UI's event listener here. The presenter's onRestart is called from
 * onStart, so it fires on the first start as well as on each return.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.R;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.presenter.AddReferencePresenter;
import com.valsatix.android.features.reference.presenter.AddReferencePresenterTestFactory;
import com.valsatix.android.features.reference.ui.AddReferenceUiTestImpl;
import com.valsatix.android.tracking.Analytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class AddReferenceActivityTest extends AddReferenceTestBaseActivity {

    @Inject PhoneContactResource phoneContactResource;
    @Inject RequestManager glide;
    @Inject AddReferencePresenterTestFactory presenterFactory;

    private AddReferencePresenter presenter;

    public static Intent newIntent(final Context context, @Analytics.ValueParams final String origin) {
        final Intent intent = new Intent(context, AddReferenceActivityTest.class);
        intent.putExtra("origin", origin);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the press only when the presenter reports that it did not consume
        // it.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reference_test);
        configureToolbar();
        AddReferenceUiTestImpl ui = new AddReferenceUiTestImpl(this, phoneContactResource, glide);
        presenter = presenterFactory.create(ui, getPermissionManager());

        presenter.onCreate(getIntent());
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the superclass destroys the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onRestart();
    }
}
