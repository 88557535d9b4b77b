/*
 * Implements ActivityUi by forwarding each call to the wrapped Activity, which sets the result
 * code and optional Intent before finishing so the caller receives them.
 */
package com.valsatix.android.features.common.ui;

import android.app.Activity;
import android.content.Intent;

public class ActivityUiImpl implements ActivityUi
{
	private final Activity activity;

	public ActivityUiImpl(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void finish(Intent data, int resultCode)
	{
		activity.setResult(resultCode, data);
		activity.finish();
	}

	@Override
	public void finish(int resultCode)
	{
		activity.setResult(resultCode);
		activity.finish();
	}

	@Override
	public void finish()
	{
		activity.finish();
	}
}
