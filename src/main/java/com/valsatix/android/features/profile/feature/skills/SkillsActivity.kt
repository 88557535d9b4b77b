/*
 * Skills editing screen that serves as the SkillsUi for a SkillsViewModel: it turns text edits and
 * add, delete, save and back actions into streams, and draws each State the view model renders.
 * onCreate must inflate the binding and set up the adapter before bindView, because the lazy
 * streams read them on first access. Back, from both the system and the toolbar, only emits on
 * backClicks, so the view model decides how the screen is left.
 */
package com.valsatix.android.features.profile.feature.skills

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.valsatix.android.R
import com.valsatix.android.databinding.ActivityProfileSkillsBinding
import com.valsatix.android.features.common.getNavigator
import com.valsatix.android.features.profile.feature.skills.list.SkillsAdapter
import com.valsatix.android.features.profile.feature.skills.older.SkillsViewModel
import com.valsatix.android.utils.extension.show
import com.valsatix.android.utils.textChangesDebounce
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class SkillsActivity : Hilt_SkillsActivity(), SkillsUi {

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, SkillsActivity::class.java)
    }

    @Inject
    lateinit var factory: SkillsViewModelFactory

    private lateinit var viewModel: SkillsViewModel
    private lateinit var binding: ActivityProfileSkillsBinding
    /**
     * Lazy so the binding exists before this stream is built; edits arrive debounced.
     */
    override val skillTextChanges: Observable<String> by lazy {
        binding.skillEditText.textChangesDebounce()
    }
    // The keyboard's "done" action and the input's end icon both add a skill
    override val addSkillClicks: Observable<Unit> by lazy {
        // Other editor actions are dropped, and each kept event is mapped to Unit so it can merge
        // with the icon clicks.
        binding.skillEditText.editorActionEvents()
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { }
            .mergeWith(endIconClicks)
    }
    /**
     * Declared below addSkillClicks but only read when that lazy stream is first built, after
     * construction.
     */
    private val endIconClicks = PublishSubject.create<Unit>()
    override val deleteSkillClicks: Observable<Int> by lazy { skillsAdapter.deleteIconClicks }
    private val skillsAdapter = SkillsAdapter(this, true)
    override val saveButtonClicks: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }
    override val backClicks: PublishSubject<Unit> by lazy { PublishSubject.create<Unit>() }

    /**
     * super is not called, so back never closes the screen by itself; the event only reaches
     * backClicks.
     */
    override fun onBackPressed() {
        backClicks.onNext(Unit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileSkillsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            backClicks.onNext(Unit)
        }
        binding.skillsList.also { skillsList ->
            skillsList.layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW)
            skillsList.adapter = skillsAdapter
        }
        binding.skillInputLayout.setEndIconOnClickListener {
            endIconClicks.onNext(Unit)
        }
        // The factory takes the navigator from getNavigator(); bindView is handed this activity as
        // its SkillsUi once the binding, listeners and adapter it relies on are in place.
        viewModel = factory.create(getNavigator()).apply {
            bindView(this@SkillsActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_profile_skills, menu)
        return true
    }

    override fun onDestroy() {
        // This activity creates the view model itself through the factory, so it clears it here
        // before super.onDestroy.
        viewModel.onCleared()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_save -> {
            saveButtonClicks.onNext(Unit)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun resetSkillText() = binding.skillEditText.setText("")

    override fun scrollSkillsToTop() = binding.skillsList.scrollToPosition(0)

    override fun render(state: State) {
        binding.run {
            progressBar.show(state.loading)
            skillsAdapter.set(state.skills)
            // A null helperTextResId gives an empty string, which clears any earlier helper text;
            // otherwise the resource is resolved with getString.
            skillInputLayout.helperText = state.helperTextResId?.let(::getString).orEmpty()
        }
    }
}
