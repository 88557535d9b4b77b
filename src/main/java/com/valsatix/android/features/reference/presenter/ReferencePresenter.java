/*
 * Declares the calls a references-screen presenter receives: an action-button click on a reference
 * item, reaching the bottom of the list, creation from an Intent, touch dispatch and destruction.
 */
package com.valsatix.android.features.reference.presenter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valsatix.android.pojos.ProfessionalReference;

public interface ReferencePresenter {

	void onActionButtonClick(View view, int position, ProfessionalReference reference);

	void onCreate(Intent intent);

	boolean dispatchTouchEvent(MotionEvent event);

	void onDestroy();

	void onScrollToBottom();
}
