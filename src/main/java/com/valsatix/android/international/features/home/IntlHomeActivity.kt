/*
 * Hosts the international home screen. It inflates its view binding, hands itself to a view model
 * built by the injected factory, and exposes clicks, bottom-navigation selections and resume
 * events as observables for that view model to subscribe to. The view model pushes State back
 * through render, which picks between the fresh-start group and the recent-searches list.
 */
package com.valsatix.android.international.features.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.support.design.widget.itemSelections
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.databinding.IntlActivityHomeBinding
import com.valsatix.android.international.features.recentsearches.IntlRecentSearchesAdapter
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.utils.extension.show
import com.valsatix.model.partnersearch.PartnerSearchParams
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class IntlHomeActivity : Hilt_IntlHomeActivity(), IntlHomeUi {

    @Inject
    internal lateinit var viewModelFactory: IntlHomeViewModelFactory
    private lateinit var binding: IntlActivityHomeBinding
    /**
     * Each stream is created lazily because binding is only assigned in onCreate; reading one
     * earlier would hit the uninitialised lateinit binding.
     */
    private val ctaClicksLazy = lazy { binding.ctaButton.clicks() }
    override val ctaClicks: Observable<Unit> by ctaClicksLazy
    private val searchBarClicksLazy = lazy { binding.searchBar.clicks() }
    override val searchBarClicks: Observable<Unit> by searchBarClicksLazy
    private val recentSearchItemClicksLazy = lazy { recentSearchesAdapter.itemClicks }
    override val recentSearchItemClicks: Observable<PartnerSearchParams> by recentSearchItemClicksLazy
    /**
     * Maps each selected menu item to a HomeScreen; any item id other than the two handled throws
     * IllegalArgumentException inside the stream.
     */
    private val bottomNavSelectionsLazy = lazy { binding.bottomNavigationView.itemSelections().map { it.toHomeScreen() } }
    override val bottomNavSelections: Observable<HomeScreen> by bottomNavSelectionsLazy
    /**
     * A PublishSubject delivers only to subscribers present at emission, so resume events sent
     * before the view model subscribes are lost.
     */
    private val resumeEventSubject: PublishSubject<Unit> = PublishSubject.create()
    override val onResumeEvents: PublishSubject<Unit>
        get() = resumeEventSubject
    private val recentSearchesAdapter = IntlRecentSearchesAdapter(this)
    private fun MenuItem.toHomeScreen(): HomeScreen {
        return when (this.itemId) {
            R.id.intl_account -> HomeScreen.ACCOUNT
            R.id.intl_job_search -> HomeScreen.JOB_SEARCH
            else -> throw IllegalArgumentException("undefined id: ${this.itemId}")
        }
    }

    override fun handle(effect: IntlOneOffUiEffect) {
        oneOffUiEffectHandler.handle(effect)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must come after binding is assigned, since bindView subscribes to the lazy streams that
        // read binding.
        viewModelFactory.create(navigator).bindView(this)
        binding.recentSearchesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recentSearchesList.adapter = recentSearchesAdapter
    }

    override fun onResume() {
        super.onResume()
        // bindView already ran in onCreate, so even the first resume reaches the view model's
        // subscriber.
        onResumeEvents.onNext(Unit)
    }

    override fun render(state: State) {
        val recentSearches = state.recentSearches
        when {
            // Null and empty lists both fall to the fresh-start branch; the adapter is refilled
            // only when there is at least one entry, so it keeps its old items while hidden.
            !recentSearches.isNullOrEmpty() -> {
                binding.freshStartGroup.show(false)
                binding.recentSearchesGroup.show(true)
                recentSearchesAdapter.replaceItems(recentSearches)
            }
            else -> {
                binding.freshStartGroup.show(true)
                binding.recentSearchesGroup.show(false)
            }
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, IntlHomeActivity::class.java)
    }
}
