/*
 * Runs the resume builder screen by wiring a view binding, a UI object and a presenter, then
 * handing lifecycle, back and menu events to the presenter. In onCreate the binding becomes
 * ResumeBuilderUiImpl, the injected factory builds the presenter from that UI and the navigator,
 * the UI is given the presenter, and only then does the presenter start with the launch intent.
 * The presenter's onBackPressed result decides whether the default back behaviour runs. The
 * options menu reaches the UI only after inflation.
 */
package com.valsatix.android.features.resumebuilder.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityResumeBuilderBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.resumebuilder.presenter.ResumeBuilderPresenter
import com.valsatix.android.features.resumebuilder.presenter.ResumeBuilderPresenterFactory
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUi
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUiImpl
import com.valsatix.android.pojos.Job
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResumeBuilderActivity : Hilt_ResumeBuilderActivity() {

	@Inject lateinit var presenterFactory: ResumeBuilderPresenterFactory

	private lateinit var binding: ActivityResumeBuilderBinding

	lateinit var presenter: ResumeBuilderPresenter
	lateinit var ui: ResumeBuilderUi

	/**
	 * The presenter returns true to consume back; on false the framework's default back navigation
	 * runs.
	 */
	override fun onBackPressed() {
		if (!presenter.onBackPressed()) {
			super.onBackPressed()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityResumeBuilderBinding.inflate(layoutInflater)
		setContentView(binding.root)
		// The order matters: presenterFactory.create needs ui, and presenter.onCreate runs only
		// after the UI has been given the presenter through forward.
		ui = ResumeBuilderUiImpl(this, binding)
		presenter = presenterFactory.create(ui, getNavigator())
		ui.forward(presenter)
		presenter.onCreate(intent)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_resume_builder, menu)
		// ui is already set here because onCreate runs before the options menu is created.
		ui.setMenu(menu)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onDestroy() {
		presenter.onDestroy()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The toolbar up arrow goes through onBackPressed, so it gets the same presenter check
			// as the hardware back key.
			android.R.id.home -> {
				onBackPressed()
				return true
			}
			// There is no return here, so this case falls through to the superclass result.
			R.id.action_next -> {
				presenter.onMenuNextButtonClick()
			}
		}
		return super.onOptionsItemSelected(item)
	}

	companion object {

		/**
		 * job and origin may be null, and they are stored under the "job" and "origin" extras of
		 * the intent that presenter.onCreate receives.
		 */
		fun newIntent(context: Context, job: Job?, origin: String?): Intent =
			Intent(context, ResumeBuilderActivity::class.java).apply {
				putExtra("job", job)
				putExtra("origin", origin)
			}
	}
}
