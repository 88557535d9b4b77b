package com.valsatix.android.features.apply.ui;

import androidx.annotation.StringRes;

import com.valsatix.android.pojos.Job;

/**
 * This interface defines the user interface used to show information that the user
 * can view. It will be responsible to show and hide the progress or start a
 * StartInterviewActivity when the job has an interview.
 */
public interface ApplyToJobWithInterviewUi {

	/**
	 * Show and hide the current progress screen.
	 *
	 * @param shouldShow True to show the screen, false to hide.
	 * @param message    Message to be shown with the screen
	 */
	void showProgress(boolean shouldShow, String message);

	/**
	 * Allows to show a retry dialog.
	 *
	 * @param title   The dialog title res id.
	 * @param message The dialog message res id.
	 */
    void showRetryDialog(@StringRes int title, @StringRes int message);

	/**
	 * Allow to finish the current activity.
	 */
	void finishActivity();

	/**
	 * Shows a toast with the message specified.
	 *
	 * @param message The message to display
	 */
	void showToast(@StringRes int message);

	/**
	 * Starts an activity that will allow the user to execute a job interview.
	 *
	 * @param job      The job for the interview.
	 * @param filterId The filter id passed on to the interview activity.
	 */
	void startInterviewActivity(Job job, String filterId);
}
