/*
 * Binds a reference-entry screen that uses a circular progress button to the AddReferenceUi
 * operations a presenter calls. The constructor finds the views, including an advice text, and
 * prepares the sent-references list. It also puts the button in indeterminate mode and attaches a
 * suggestion adapter to the email field. registerEventListeners routes the email field's before-
 * and after-change events, plus the continue and info-icon clicks, to the presenter. The presenter
 * answers by toggling the button, the advice text and the submit progress.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.RequestManager;
import com.dd.CircularProgressButton;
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

public class AddReferenceUiTestImpl implements AddReferenceUi {

    private final BaseActivity activity;
    /**
     * Doubles as the submit progress display; its state follows setSubmitProgress and
     * setContinueButtonEnabled.
     */
    private final CircularProgressButton continueButton;
    private final RecyclerView recyclerView;
    private final View infoIcon;
    private final AutoCompleteTextView emailAutoCompleteTextView;
    private final TextInputLayout emailTextInputLayout;
    private final TextView adviceText;

    private final SentReferenceAdapter sentReferenceAdapter;
    private final AutoCompletePhoneContactAdapter phoneContactAdapter;

    /**
     * All six ids must exist in the activity's content view. A missing list, button or email field
     * makes this constructor throw NullPointerException. A missing info icon fails in
     * registerEventListeners, and a missing advice text fails in setAdviceTextVisible.
     */
    public AddReferenceUiTestImpl(BaseActivity activity, PhoneContactResource phoneContactResource, RequestManager requestManager) {
        this.activity = activity;
        this.continueButton = activity.findViewById(R.id.continueButton);
        this.recyclerView = activity.findViewById(R.id.recyclerView);
        this.infoIcon = activity.findViewById(R.id.infoIcon);
        this.emailAutoCompleteTextView = activity.findViewById(R.id.emailAutoCompleteTextView);
        this.emailTextInputLayout = activity.findViewById(R.id.emailTextInputLayout);
        this.adviceText = activity.findViewById(R.id.adviceText);

        sentReferenceAdapter = new SentReferenceAdapter(activity);

        recyclerView.setItemAnimator(new CardItemAnimator(Interpolators.ACCELERATE.newInterpolator()));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.search_list_spacing));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // In indeterminate mode, progress values between 0 and 100 show a spinning circle. So
        // PROGRESS (50) spins, while RESET (0) and COMPLETE (100) show the idle and finished
        // states.
        continueButton.setIndeterminateProgressMode(true);
        // Suggestions appear after one typed character, not the platform default of two.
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

    @Override
    public void finishActivityWithDelay() {
        // Queues finishActivity on the main thread about 1000 ms later via the button's
        // postDelayed.
        continueButton.postDelayed(this::finishActivity, 1000);
    }

    @Override
    public String getEmailFieldText() {
        // Untrimmed; an empty field yields an empty string.
        return emailAutoCompleteTextView.getText().toString();
    }

    @Override
    public void goToMainWithAppliedTab() {
        // Starts MainActivity on MY_JOBS without finishing this activity.
        Intent intent = new MainActivity.Builder().mainScreen(MainScreen.MY_JOBS).build(activity, false);
        activity.startActivity(intent);
    }

    @Override
    public void hideKeyboard() {
        Ui.hideKeyboard(activity, emailAutoCompleteTextView.getWindowToken());
    }

    @Override
    public void registerEventListeners(AddReferencePresenter presenter) {
        // Call once per presenter: each call adds another TextWatcher, so edits would be reported
        // repeatedly, while the click listeners are replaced.
        emailAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Fires before every edit, including clearEmailField and picked suggestions.
                presenter.emailAutoCompleteBeforeTextChanged();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // intentionally do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole text after every edit, programmatic ones included; after
                // clearEmailField the presenter receives an empty string.
                presenter.emailAutoCompleteAfterTextChanged(s.toString());
            }
        });

        continueButton.setOnClickListener(presenter::onSubmitReferencesButtonClick);
        infoIcon.setOnClickListener(view -> presenter.onInfoIconClick(view));
    }

    @Override
    public void setAdviceTextVisible(boolean isVisible) {
        // INVISIBLE keeps the text's space in the layout, so toggling it does not shift the views
        // below.
        adviceText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setAutoCompleteContactPermission(boolean hasPermission) {
        phoneContactAdapter.setHasContactPermission(hasPermission);
    }

    @Override
    public void setContinueButtonEnabled(boolean isEnabled) {
        // A disabled button ignores clicks, so onSubmitReferencesButtonClick is not reached until
        // it is enabled again.
        continueButton.setEnabled(isEnabled);
    }

    @Override
    public void setEmailError(String error) {
        // Passing null clears the error under the field.
        emailTextInputLayout.setError(error);
    }

    @Override
    public void setSentReferences(List<String> sentReferences) {
        // The adapter is attached on first use; later calls reattach it and replace its items.
        recyclerView.setAdapter(sentReferenceAdapter);
        sentReferenceAdapter.setItems(sentReferences);
    }

    @Override
    public void setSubmitProgress(ProgressState progress) {
        // Passes the stage's percent straight through; for example, COMPLETE sets 100 and RESET
        // sets 0.
        continueButton.setProgress(progress.percent);
    }

    @Override
    public void showPermissionSnackbar() {
        Ui.showPermissionSnackbar(activity, R.string.permission_snackbar_message_email_autocomplete);
    }

    @Override
    public void showTooltip() {
        // Application-context inflater, so the tooltip gets the application theme, not the
        // activity's.
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent drops the XML root layout params; WRAP_CONTENT below sets the size.
        View layout = inflater.inflate(R.layout.view_references_tooltip_test, null);
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(5.0f);
        // A new popup is made per call, and none is dismissed here; outside-touchable lets it
        // receive touches beyond its bounds.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(infoIcon);
    }

    @Override
    public void showUnsentDialog(MaterialDialog.SingleButtonCallback yes, MaterialDialog.SingleButtonCallback no) {
        // Nothing is shown and neither callback runs while the activity is finishing, so no dialog
        // is attached to a closing window.
        if (!activity.isFinishing()) {
            // yes runs on the positive button and no on the negative; both buttons use the green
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
