package com.valsatix.android.features.apply.presenter;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * This interface defines a Presenter, which manages the apply to a job flow and will be
 * responsible for starting an Interview Activity to provide the opportunity to answer
 * questions from a job that requires an interview to be completed.
 */
public interface ApplyToJobWithInterviewPresenter {

	/**
	 * The method is called when the activity is being created.
	 *
	 * @param extras The Intent passed to the activity.
	 */
    void onCreate(Intent extras);

	/**
	 * This method is called when an activity dialog is being clicked.
	 *
	 * @param requestCode The code used to get the button that has been clicked.
	 * @param dialog      The dialog that has been clicked.
	 * @param whichButton Indicates which button has been clicked.
	 */
	void onPositiveDialogClick(int requestCode, DialogInterface dialog, int whichButton);

	/**
	 * This method is called when an activity dialog is being clicked.
	 *
	 * @param requestCode The code used to get the button that has been clicked.
	 * @param dialog      The dialog that has been clicked.
	 * @param whichButton Indicates which button has been clicked.
	 */
	void onNegativeDialogClick(int requestCode, DialogInterface dialog, int whichButton);

	/**
	 * This method is called when the onDestroy() method has been called for the activity.
	 */
	void onDestroy();

	/**
	 * This method is called when back has been pressed in the activity.
	 */
    void onBackPressed();

}
