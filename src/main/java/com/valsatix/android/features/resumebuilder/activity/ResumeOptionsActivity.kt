/*
 * Runs the resume options screen with the same UI, presenter and navigator wiring as the builder
 * screen, but it sets a layout resource and uses no binding. The UI is built from this activity
 * and abTests, the injected factory creates the presenter, forward hands the presenter to the UI,
 * and presenter.onCreate then reads the launch intent. Activity results and destruction are
 * forwarded to the presenter.
 */
package com.valsatix.android.features.resumebuilder.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valsatix.android.R
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.resumebuilder.presenter.ResumeOptionsPresenter
import com.valsatix.android.features.resumebuilder.presenter.ResumeOptionsPresenterFactory
import com.valsatix.android.features.resumebuilder.ui.ResumeOptionsUiImpl
import com.valsatix.android.pojos.Job
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResumeOptionsActivity : Hilt_ResumeOptionsActivity() {

	@Inject
	lateinit var presenterFactory: ResumeOptionsPresenterFactory

	lateinit var presenter: ResumeOptionsPresenter

	/**
	 * Every result goes to the presenter unfiltered, after the superclass handles it, so the
	 * presenter must pick out its own request codes.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		presenter.onActivityResult(requestCode, resultCode, data)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_resume_options)
		// abTests is not declared here and comes from the superclass.
		val ui = ResumeOptionsUiImpl(this, abTests)
		presenter = presenterFactory.create(ui, getNavigator())
		ui.forward(presenter)
		presenter.onCreate(intent)
	}

	override fun onDestroy() {
		presenter.onDestroy()
		super.onDestroy()
	}

	companion object {

		/**
		 * Both values default to null, so callers can open the screen without a job or an origin.
		 */
		fun newIntent(context: Context, job: Job? = null, origin: String? = null): Intent =
			Intent(context, ResumeOptionsActivity::class.java).apply {
				putExtra("job", job)
				putExtra("origin", origin)
			}
	}
}
