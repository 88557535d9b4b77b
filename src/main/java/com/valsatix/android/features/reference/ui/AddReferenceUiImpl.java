/*
 * Binds a reference-entry screen's views to the AddReferenceUi operations a presenter calls. The
 * constructor finds every view in the activity's current layout and prepares the sent-references
 * list. It also attaches a suggestion adapter, built from the PhoneContactResource, to the email
 * field. registerEventListeners then routes the email field's before-change events and the submit
 * and info-icon clicks to the presenter, which answers through the other methods. The advice-text
 * and continue-button operations throw, and submit progress is ignored.
 */
package com.valsatix.android.features.reference.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.google.android.material.textfield.TextInputLayout;
import com.valsatix.android.R;
import com.valsatix.android.app.core.BaseActivity;
import com.valsatix.android.features.main.MainActivity;
import com.valsatix.android.features.main.MainScreen;
import com.valsatix.android.features.reference.adapter.AutoCompletePhoneContactAdapter;
import com.valsatix.android.features.reference.adapter.SentReferenceAdapter;
import com.valsatix.android.features.reference.manager.PhoneContactResource;
import com.valsatix.android.features.reference.presenter.AddReferencePresenter;
import com.valsatix.android.utils.Ui;
import com.valsatix.android.utils.interpolator.common.Interpolators;
import com.valsatix.android.utils.recyclerview.animator.CardItemAnimator;
import com.valsatix.android.utils.recyclerview.decoration.SpacingItemDecoration;

import java.util.List;

public class AddReferenceUiImpl implements AddReferenceUi {

    private final BaseActivity activity;
    private final Button submitButton;
    private final RecyclerView recyclerView;
    private final View infoIcon;
    private final AutoCompleteTextView emailAutoCompleteTextView;
    private final TextInputLayout emailTextInputLayout;

    /**
     * Created once and attached to the list only when setSentReferences runs.
     */
    private final SentReferenceAdapter sentReferenceAdapter;
    /**
     * Suggestion source for the email field; setAutoCompleteContactPermission updates its
     * permission flag.
     */
    private final AutoCompletePhoneContactAdapter phoneContactAdapter;

    /**
     * The activity's content view must already hold all five ids, because findViewById returns
     * null otherwise. A missing list or email field throws NullPointerException here. A missing
     * button or info icon throws later, in registerEventListeners.
     */
    public AddReferenceUiImpl(BaseActivity activity, PhoneContactResource phoneContactResource, RequestManager requestManager) {
        this.activity = activity;
        this.submitButton = activity.findViewById(R.id.submitButton);
        this.recyclerView = activity.findViewById(R.id.recyclerView);
        this.infoIcon = activity.findViewById(R.id.infoIcon);
        this.emailAutoCompleteTextView = activity.findViewById(R.id.emailAutoCompleteTextView);
        this.emailTextInputLayout = activity.findViewById(R.id.emailTextInputLayout);

        sentReferenceAdapter = new SentReferenceAdapter(activity);

        recyclerView.setItemAnimator(new CardItemAnimator(Interpolators.ACCELERATE.newInterpolator()));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.search_list_spacing));
        // The list size changes whenever items are replaced, so fixed size is off. With nested
        // scrolling off, the list dispatches no nested scroll events to a parent.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Suggestions start after the first typed character instead of the platform default of
        // two.
        emailAutoCompleteTextView.setThreshold(1);
        phoneContactAdapter = new AutoCompletePhoneContactAdapter(activity, phoneContactResource, requestManager);
        emailAutoCompleteTextView.setAdapter(phoneContactAdapter);
    }

    private void finishActivity() {
        activity.finish();
    }

    @Override
    public void clearEmailField() {
        emailAutoCompleteTextView.getText().clear();
    }

    /**
     * postDelayed on the button queues finishActivity on the main thread about 1000 ms later
     * instead of finishing at once.
     */
    @Override
    public void finishActivityWithDelay() {
        submitButton.postDelayed(this::finishActivity, 1000);
    }

    @Override
    public String getEmailFieldText() {
        // Returned untrimmed, so surrounding spaces reach the caller; an empty field gives an
        // empty string.
        return emailAutoCompleteTextView.getText().toString();
    }

    @Override
    public void goToMainWithAppliedTab() {
        // Opens MainActivity on the MY_JOBS screen. This activity is not finished here, so callers
        // that want it closed must do so themselves.
        Intent intent = new MainActivity.Builder().mainScreen(MainScreen.MY_JOBS).build(activity, false);
        activity.startActivity(intent);
    }

    @Override
    public void hideKeyboard() {
        // getWindowToken is null while the field is not attached to a window.
        Ui.hideKeyboard(activity, emailAutoCompleteTextView.getWindowToken());
    }

    @Override
    public void registerEventListeners(AddReferencePresenter presenter) {
        emailAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, programmatic ones included. So clearEmailField and a
                // picked suggestion reach the presenter as well as typing.
                presenter.emailAutoCompleteBeforeTextChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // intentionally do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // intentionally do nothing
            }
        });

        submitButton.setOnClickListener(presenter::onSubmitReferencesButtonClick);
        infoIcon.setOnClickListener(view -> presenter.onInfoIconClick(view));
    }

    @Override
    public void setAdviceTextVisible(boolean isVisible) {
        // No advice text exists in this layout. Any call throws UnsupportedOperationException, so
        // the presenter paired with this class must never call it.
        throw new UnsupportedOperationException("this method is TEST VARIANT ONLY");
    }

    @Override
    public void setAutoCompleteContactPermission(boolean hasPermission) {
        // Only forwards the flag to the suggestion adapter.
        phoneContactAdapter.setHasContactPermission(hasPermission);
    }

    @Override
    public void setContinueButtonEnabled(boolean isEnabled) {
        // Any call throws UnsupportedOperationException; nothing in this class disables the submit
        // button.
        throw new UnsupportedOperationException("this method is TEST VARIANT ONLY");
    }

    @Override
    public void setEmailError(String error) {
        // Passing null clears the error shown under the field.
        emailTextInputLayout.setError(error);
    }

    @Override
    public void setSentReferences(List<String> sentReferences) {
        // The adapter is attached here rather than in the constructor, so the list has no adapter
        // until data arrives. Later calls reattach the same adapter and replace its items.
        recyclerView.setAdapter(sentReferenceAdapter);
        sentReferenceAdapter.setItems(sentReferences);
    }

    @Override
    public void setSubmitProgress(ProgressState progress) {
        // intentionally do nothing
    }

    @Override
    public void showPermissionSnackbar() {
        Ui.showPermissionSnackbar(activity, R.string.permission_snackbar_message_email_autocomplete);
    }

    @Override
    public void showTooltip() {
        // The application context's inflater applies the application theme rather than the
        // activity's theme to the tooltip.
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent means root layout params in the XML are dropped; the popup size comes from
        // WRAP_CONTENT below.
        View layout = inflater.inflate(R.layout.view_references_tooltip, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(5.0f);
        // Each click builds a new popup, and nothing here dismisses an earlier one.
        // Outside-touchable lets the window receive touches beyond its bounds.
        popupWindow.setOutsideTouchable(true);
        // Shown just below the info icon.
        popupWindow.showAsDropDown(infoIcon);
    }

    @Override
    public void showUnsentDialog(MaterialDialog.SingleButtonCallback yes, MaterialDialog.SingleButtonCallback no) {
        // While the activity is finishing, no dialog appears and neither callback runs. Showing a
        // dialog on a closing activity can fail with a leaked or invalid window.
        if (!activity.isFinishing()) {
            // yes is bound to the positive button and no to the negative; both use the green
            // primary colour.
            new MaterialDialog.Builder(activity)
                    .title(R.string.reference_unsent_title)
                    .content(R.string.reference_unsent_body)
                    .positiveColorRes(R.color.greenPrimary)
                    .negativeColorRes(R.color.greenPrimary)
                    .positiveText(R.string.yes)
                    .negativeText(R.string.no)
                    .onNegative(no)
                    .onPositive(yes)
                    .show();
        }
    }
}
