/*
 * Activity that shows partner search results and a zip-alerts signup prompt, with the logic
 * delegated to an object built by the injected factory. The activity exposes input streams to that
 * object: adapter events, filter choices, activity results, error retries, prompt clicks and
 * debounced email text. It receives render states, one-off effects, the title and the email back
 * through the IntlSearchResultsUi methods. Streams that read the view binding are lazy, so the
 * binding must be inflated in onCreate before bindView subscribes to them.
 */
package com.valsatix.android.international.features.searchresults

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.valsatix.android.R
import com.valsatix.android.databinding.IntlActivitySearchResultsBinding
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultJobItem
import com.valsatix.android.international.features.searchresults.adapter.IntlSearchResultsAdapter
import com.valsatix.android.international.model.IntlActivityResult
import com.valsatix.android.international.model.IntlOneOffUiEffect
import com.valsatix.android.international.model.SingleChoiceListDialogEffect
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce
import com.valsatix.model.partnersearch.PartnerSearchParams
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class IntlSearchResultsActivity :
    Hilt_IntlSearchResultsActivity(),
    IntlSearchResultsUi {

    @Inject
    internal lateinit var viewModelFactory: IntlSearchResultsViewModelFactory

    private lateinit var binding: IntlActivitySearchResultsBinding

    /**
     * Built when the activity is constructed, so the lazy adapter streams below can be read at any
     * time; each is only fetched on first access.
     */
    private val resultsAdapter = IntlSearchResultsAdapter(this)
    private val loadMoreEventsLazy = lazy { resultsAdapter.bottomReachedEvents }
    override val loadMoreEvents: Observable<Unit> by loadMoreEventsLazy

    private val jobItemClicksLazy = lazy { resultsAdapter.jobItemClicks }
    override val jobItemClicks: Observable<IntlSearchResultJobItem> by jobItemClicksLazy

    private val dateFilterClicksLazy = lazy { resultsAdapter.dateFilterClicks }
    override val dateFilterClicks: Observable<Unit> by dateFilterClicksLazy
    /**
     * Subjects rather than view streams because the dialog callbacks set up in handle push the
     * chosen index into them.
     */
    override val dateFilterSelections: PublishSubject<Int> = PublishSubject.create()

    private val distanceFilterClicksLazy = lazy { resultsAdapter.distanceFilterClicks }
    override val distanceFilterClicks: Observable<Unit> by distanceFilterClicksLazy
    override val distanceFilterSelections: PublishSubject<Int> = PublishSubject.create()

    /**
     * Fed by onActivityResult with each request code, result code and data triple.
     */
    override val activityResults: PublishSubject<IntlActivityResult> = PublishSubject.create()

    /**
     * Lazy because binding is lateinit and only assigned in onCreate; reading any binding-based
     * stream before that would throw UninitializedPropertyAccessException.
     */
    private val errorRetryClicksLazy = lazy { binding.errorView.ctaClicks }
    override val errorRetryClicks: Observable<Unit> by errorRetryClicksLazy

    private val closeZipAlertClicksLazy = lazy { binding.zipAlertsPrompt.closeIcon.clicks() }
    override val closeZipAlertClicks: Observable<Unit> by closeZipAlertClicksLazy

    private val createAlertClicksLazy = lazy { binding.zipAlertsPrompt.createAlertButton.clicks() }
    override val createAlertClicks: Observable<Unit> by createAlertClicksLazy

    /**
     * Waits 300 ms after the last edit, and skip(1) discards the first value emitted, so only
     * later edits reach subscribers.
     */
    private val emailChangesLazy =
        lazy { binding.zipAlertsPrompt.emailEditText.textChangesDebounce(300).skip(1) }
    override val emailChanges: Observable<String> by emailChangesLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntlActivitySearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.searchResultsList.adapter = resultsAdapter
        binding.searchResultsList.layoutManager = layoutManager
        binding.zipAlertsPrompt.termsText.movementMethod = LinkMovementMethod.getInstance()
        // Runs last so that the list, adapter and toolbar are ready, and binding is set, before
        // the bound object subscribes to the lazy streams.
        viewModelFactory.create(intent, this, navigator).bindView(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResults.onNext(IntlActivityResult(requestCode, resultCode, data))
    }

    /**
     * Exactly one of the error view or the results list is visible after each render; the alerts
     * prompt shows only with results, when the state asks for it.
     */
    override fun render(state: State) {
        // A non-null error wins: the list and the alerts group are hidden whatever items or
        // showZipAlerts the state holds.
        state.error?.let {
            binding.errorView.setError(state.error)
            binding.searchResultsList.show(false)
            binding.errorContainer.show(true)
            binding.zipAlertsGroup.show(false)
        } ?: run {
            resultsAdapter.setItems(state.items)
            // Rebinds the whole list on every render without diffing.
            resultsAdapter.notifyDataSetChanged()
            binding.searchResultsList.show(true)
            binding.errorContainer.show(false)
            binding.zipAlertsGroup.show(state.showZipAlerts)
            binding.zipAlertsPrompt.setMessage(state.location, state.keyword)
            // emailError is a string resource id; when it is null, the field's error is cleared.
            binding.zipAlertsPrompt.emailEditText.error = state.emailError?.let(::getString)
        }
    }

    override fun handle(effect: IntlOneOffUiEffect) {
        if (effect is SingleChoiceListDialogEffect) {
            // The dialog title picks which subject gets the selection. For example, a date-filter
            // title yields a copy whose callback sends the chosen index to dateFilterSelections.
            // Any other title throws, naming the title text.
            val dispatchedEffect = when (effect.title) {
                R.string.intl_search_filter_date ->
                    effect.copy(callback = { dateFilterSelections.onNext(it) })
                R.string.intl_search_filter_distance ->
                    effect.copy(callback = { distanceFilterSelections.onNext(it) })
                else -> throw IllegalArgumentException("INTL_UNEXPECTED_FILTER: ${getString(effect.title)}")
            }
            oneOffUiEffectHandler.handle(dispatchedEffect)
        } else {
            oneOffUiEffectHandler.handle(effect)
        }
    }

    override fun setTitle(searchParams: PartnerSearchParams) {
        // A null or blank value falls back to a placeholder. For example, keyword "  " and
        // location "Berlin" give a title built from the no-keyword text and "Berlin".
        val keyword = searchParams.keyword?.takeIf { it.isNotBlank() } ?: getString(R.string.intl_search_results_no_keyword)
        val location = searchParams.location?.takeIf { it.isNotBlank() } ?: getString(R.string.intl_search_results_no_location)

        // Skips the toolbar update once the activity is finishing.
        if (!isFinishing) {
            supportActionBar!!.title =
                getString(R.string.intl_search_results_title, keyword, location)
        }
    }

    override fun setZipAlertsEmail(email: String?) {
        binding.zipAlertsPrompt.emailEditText.setText(email)
    }

    companion object {

        /**
         * @param searchParams parameters to populate the search results with
         */
        fun newIntent(
            context: Context,
            searchParams: PartnerSearchParams
        ): Intent =
            Intent(context, IntlSearchResultsActivity::class.java).apply {
                // The caller's params travel under this key in the intent, which onCreate passes
                // to viewModelFactory.create.
                putExtra("search_params", searchParams)
            }
    }
}
