/*
 * Search screen where the user types a keyword and a location, picks a recent search, or asks for
 * the current location. The activity exposes its user events as observables plus a resume signal,
 * and hands itself to a view model built in onCreate. It gets back whole states through render and
 * one-off effects through handle. The binding must be inflated before bindView runs, because the
 * lazy streams read it on first access.
 */
package com.valsatix.android.international.features.search

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.LocationServices
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.RxTextView
import com.valsatix.android.databinding.IntlActivitySearchBinding
import com.valsatix.android.international.features.recentsearches.IntlRecentSearchesAdapter
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.utils.textChangesDebounce
import com.valsatix.model.partnersearch.PartnerSearchParams

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.Locale

import javax.inject.Inject

@AndroidEntryPoint
class IntlSearchActivity : Hilt_IntlSearchActivity(), IntlSearchUi {

    private lateinit var binding: IntlActivitySearchBinding
    private val onResumeEventsSubject = PublishSubject.create<Unit>()

    @Inject
    internal lateinit var viewModelFactory: IntlSearchViewModelFactory

    override val onResumeEvents: PublishSubject<Unit> = onResumeEventsSubject

    override val keywordChanges: Observable<String> by lazy {
        binding.keywordEditText.textChangesDebounce()
    }

    override val locationChanges: Observable<String> by lazy {
        binding.locationEditText.textChangesDebounce()
    }

    /**
     * Emits once for each Search key press on the location field and drops every other editor
     * action.
     */
    override val searchClicks: Observable<Unit> by lazy {
        RxTextView.editorActions(binding.locationEditText)
            .filter { it.isSearchEditorAction() }
            .map { it.mapToUnit() }
    }

    private fun Int.isSearchEditorAction() = this == EditorInfo.IME_ACTION_SEARCH

    /**
     * Returns Unit whatever the action code is, so each kept action becomes one Unit event.
     */
    private fun Int.mapToUnit() {}


    private val recentSearchesAdapter = IntlRecentSearchesAdapter(this)

    override val recentSearchItemClicks: Observable<PartnerSearchParams>
        get() = recentSearchesAdapter.itemClicks

    override val upClicks: Observable<Unit> by lazy {
        binding.upIcon.clicks()
    }

    override val myLocationClicks: Observable<Unit> by lazy {
        binding.myLocationIcon.clicks()
    }

    override fun handle(effect: IntlOneOffUiEffect) {
        oneOffUiEffectHandler.handle(effect)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recentSearchesList.apply {
            val layoutManager = LinearLayoutManager(this@IntlSearchActivity, RecyclerView.VERTICAL,
                false)
            this.layoutManager = layoutManager
            this.adapter = this@IntlSearchActivity.recentSearchesAdapter
        }

        // The factory gets the navigator, the permission manager, a fused location client and a
        // geocoder using the default locale. bindView then connects the view model to this
        // activity as its IntlSearchUi.
        viewModelFactory.create(
            navigator,
            permissionManager,
            LocationServices.getFusedLocationProviderClient(this),
            Geocoder(this, Locale.getDefault()))
            .bindView(this)
    }

    override fun onResume() {
        super.onResume()
        // Fires every time the screen comes back to the foreground, including the first resume
        // after onCreate.
        onResumeEvents.onNext(Unit)
    }

    override fun render(state: State) {
        // A null list or location leaves the current view as it is, while a non-null location
        // replaces whatever the user typed in the field.
        state.recentSearches?.let { recentSearchesAdapter.replaceItems(it) }
        state.location?.let { binding.locationEditText.setText(it) }
        // Unlike the fields above, a null error clears the message, so the error shows only while
        // the state carries one.
        binding.locationEditText.error = state.locationError?.let { getString(it) }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, IntlSearchActivity::class.java)
        }
    }

}
