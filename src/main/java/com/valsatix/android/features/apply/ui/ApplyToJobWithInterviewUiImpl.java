package com.valsatix.android.features.apply.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.valsatix.android.R;
import com.valsatix.android.app.core.DeprecatedUiBaseActivity;
import com.valsatix.android.features.interviewquestion.activity.StartInterviewActivity;
import com.valsatix.android.pojos.Job;
import com.valsatix.android.utils.dialogs.SimpleDialog;

public class ApplyToJobWithInterviewUiImpl implements ApplyToJobWithInterviewUi {

    /**
     * The ui holds the activity for as long as the ui itself lives, so it should not outlive that
     * activity.
     */
    private DeprecatedUiBaseActivity activity;
	private ProgressDialog progressDialog;

	public ApplyToJobWithInterviewUiImpl(DeprecatedUiBaseActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only one progress dialog is tracked at a time, so any earlier one is dismissed before a
	 * replacement is created.
	 */
	@Override
	public void showProgress(boolean shouldShow, String message) {

		//Verify if the activity is in the process of finishing.
		if (activity.isFinishing()) {
			// Skips all dialog work once finishing has begun, which also means a visible progress
			// dialog is not hidden here.
			return;
		}

		//Dismiss any previous progress.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();

		//Create a new progress.
		if (shouldShow) {
			// When shouldShow is false the old dialog reference is kept but dismissed, so a later
			// call simply replaces it.
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage(message);
			progressDialog.show();
		}
	}

	/**
	 * Uses commitAllowingStateLoss so the dialog can still be added after the state has been
	 * saved, at the cost that it may be lost on restore.
	 */
	@Override
	public void showRetryDialog(@StringRes int title, @StringRes int message) {

		//Verify if the activity is in the process of finishing.
		if (!activity.isFinishing()) {

			//Create a simple dialog to show the retry and back button.
			SimpleDialog dialog = SimpleDialog.newInstance(
					activity,
					title,
					message,
					R.string.suggested_jobs_apply_retry,
					R.string.suggested_jobs_apply_back);

			//Add a fragment for the dialog.
			activity.getSupportFragmentManager().beginTransaction().add(dialog, "fail_retry").commitAllowingStateLoss();
		}
	}

	@Override
	public void finishActivity() {
		activity.finish();
	}

	@Override
	public void showToast(@StringRes int message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void startInterviewActivity(Job job, String filterId) {
		Context context = activity;
		// The final argument is always false on this path.
		Intent intent = StartInterviewActivity.Companion.newIntent(context, job, filterId, false);
		context.startActivity(intent);
	}
}
