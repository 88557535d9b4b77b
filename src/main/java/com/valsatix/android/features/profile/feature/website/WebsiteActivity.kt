/*
 * Screen for editing a profile's website and social links. On creation it inflates the binding,
 * builds its view model from the injected factory with the navigator, and binds itself as the
 * view. As a WebsiteUi it exposes a save-click stream and four debounced text-change streams. It
 * receives a Profile through setModel and a State through render. The view model is cleared by
 * hand when the activity is destroyed.
 */
package com.valsatix.android.features.profile.feature.website

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.databinding.ActivityProfileWebsiteBinding
import com.valsatix.android.features.common.navigator
import com.valsatix.android.features.profile.feature.website.older.WebsiteViewModel
import com.valsatix.android.features.profile.setTextIfNotEmpty
import com.valsatix.android.pojos.Profile
import com.valsatix.android.utils.textChangesDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebsiteActivity: WebsiteUi, Hilt_WebsiteActivity() {
	@Inject lateinit var viewModelFactory: WebsiteViewModelFactory
	private lateinit var viewModel: WebsiteViewModel
	private lateinit var binding: ActivityProfileWebsiteBinding

	/**
	 * These are lazy because binding is only assigned in onCreate. Reading any of these streams
	 * earlier throws, since the lateinit property is not yet initialised.
	 */
	override val onSaveButtonClicks by lazy { binding.saveButton.clicks() }
	/**
	 * Each field's stream is debounced with the same value of 300, so rapid typing yields only the
	 * settled text.
	 */
	override val onWebsiteTextChanges by lazy { binding.websiteText.textChangesDebounce(300) }
	override val onTwitterTextChanges by lazy { binding.twitterText.textChangesDebounce(300) }
	override val onLinkedinTextChanges by lazy { binding.linkedinText.textChangesDebounce(300) }
	override val onFacebookTextChanges by lazy { binding.facebookText.textChangesDebounce(300) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ActivityProfileWebsiteBinding.inflate(layoutInflater)
		setContentView(binding.root)

		configureToolbar(binding.toolbar)

		// The view model is created only after binding is set, so any stream read while binding
		// the view already has its views.
		viewModel = viewModelFactory.create(navigator)
		viewModel bindView this
	}

	/**
	 * The view model is cleared here by hand, before super.onDestroy runs.
	 */
	override fun onDestroy() {
		viewModel.onCleared()
		super.onDestroy()
	}

	override fun setModel(model: Profile) {
		binding.websiteText.setTextIfNotEmpty(model.website)
		binding.twitterText.setTextIfNotEmpty(model.twitterUrl)
		binding.facebookText.setTextIfNotEmpty(model.facebookUrl)
		binding.linkedinText.setTextIfNotEmpty(model.linkedinUrl)
	}

	/**
	 * Applies the whole State on each call: the loading indicator, the general error, and then
	 * each link field's own error.
	 */
	override fun render(state: State) {
		showProgress(state.loading)

		error(state.error)

		binding.websiteText.setError(state.websiteError)
		binding.twitterText.setError(state.twitterError)
		binding.facebookText.setError(state.facebookError)
		binding.linkedinText.setError(state.linkedinError)
	}
	companion object {
		/**
		 * Builds the explicit Intent that opens this screen. No extras are put on it.
		 */
		fun newIntent(context: Context) = Intent(context, WebsiteActivity::class.java)
	}
}
