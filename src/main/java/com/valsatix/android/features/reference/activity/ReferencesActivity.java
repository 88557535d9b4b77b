/*
 * Hosts the references screen. onCreate builds the UI around the injected menu controller, Glide
 * request manager and date formatter, then has the factory create a presenter tied to the
 * activity's lifecycle scope. It registers that presenter as the UI's event listener and hands it
 * the launching intent. Touches reach the presenter before the normal dispatch, the Up arrow
 * finishes the activity, and the presenter is told of destruction before the activity itself.
 */
package com.valsatix.android.features.reference.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.RequestManager;
import com.valsatix.android.R;
import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.features.reference.presenter.ReferencePresenter;
import com.valsatix.android.features.reference.presenter.ReferencePresenterFactory;
import com.valsatix.android.features.reference.ui.ReferencesUi;
import com.valsatix.android.features.reference.ui.ReferencesUiImpl;
import com.valsatix.android.features.resume.view.MenuViewController;
import com.valsatix.android.utils.TimestampFormatter;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The candidate's professional references, a page at a time; a reference's menu rejects it. Opened
 * with a profile id ("pid") right after a request was sent, it first shows the congratulation GIF.
 */
@AndroidEntryPoint
public class ReferencesActivity extends Hilt_ReferencesActivity {

    @Inject MenuViewController menuController;
    @Inject RequestManager glide;
    @Inject TimestampFormatter dateFormatter;
    @Inject ReferencePresenterFactory presenterFactory;
    @Inject Attribution attribution;

    private ReferencePresenter presenter;

    /**
     * The profile id goes under the "pid" extra, and onCreate passes this same intent to the
     * presenter.
     */
    public static Intent newIntent(final Context context, final String profileId) {
        final Intent intent = new Intent(context, ReferencesActivity.class);
        intent.putExtra("pid", profileId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);
        ReferencesUi ui = new ReferencesUiImpl(this, menuController, glide, dateFormatter);
        // The presenter needs the UI before it can exist, and its coroutines run in the activity's
        // lifecycle scope, so they are cancelled when the activity is destroyed.
        presenter = presenterFactory.create(ui, LifecycleOwnerKt.getLifecycleScope(this));
        // The presenter must exist before the UI can forward events to it, and its onCreate runs
        // only once the listeners are in place.
        ui.registerEventListeners(presenter);
        presenter.onCreate(getIntent());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An open reference menu takes the touch that closes it.
        return presenter.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow only closes this screen; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Presenter cleanup runs first, before the superclass tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
