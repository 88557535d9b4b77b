package com.valsatix.android.features.common.ui

/**
 * Interface to implement progress indicator
 */
interface ProgressUi {

	/**
	 * Set progress show state
	 *
	 * @param show progress bar visibility in true if should be shown
	 */
	fun showProgress(show: Boolean)

}
