package com.valsatix.android.features.common.ui;

import android.content.Intent;

/**
 * ActivityUi is an mediator to help Activity-specific UI logic when you are
 * creating a custom View or Presenter
 * <p>
 * Don't want to pass the Activity to your custom Presenter/UI component?
 * Choose an interface so you don't depend on those Android APIs.
 */
public interface ActivityUi
{

	/**
	 * Sets resultCode along with the data, then closes the activity.
	 */
	void finish(Intent data, int resultCode);

	void finish(int resultCode);

	/**
	 * Closes the activity without setting a result.
	 */
	void finish();
}
