/*
 * Binds the older skills editor. The profile is loaded once into profileSubject, and its skills
 * are copied into state, which then holds the editable list. Text changes are trimmed into
 * textSubject. An add click checks that text for blank and for the MAX_SKILLS limit before putting
 * the skill first. Deletes drop a skill by index, and save writes the state's list over the
 * profile's skills and closes the screen on success. Save clicks are ignored until the profile has
 * loaded.
 */
package com.valsatix.android.features.profile.feature.skills.older

import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.dropAt
import com.valsatix.android.features.profile.feature.skills.SkillsState
import com.valsatix.android.features.profile.feature.skills.SkillsUi
import com.valsatix.android.features.profile.feature.skills.State
import com.valsatix.android.pojos.Profile
import com.valsatix.android.pojos.Skill
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.ProfileEditSkillSaveEvent
import com.valsatix.android.tracking.events.profile.SkillLimitReachedEvent
import com.valsatix.android.tracking.events.profile.SkillRemovedEvent
import com.valsatix.android.tracking.events.profile.SkillSelectedEvent
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * The older skills editor's Rx view model (SkillsActivity); the name SkillsViewModel in the
 * screen's own package is the Compose screen's Hilt view model. An added skill goes first in the
 * list; Save writes the list to the profile.
 */
class SkillsViewModel @AssistedInject constructor(
    @Assisted private val navigator: Navigator,
    private val contactResource: ContactResource,
    private val tracker: ZrTracker,
) : BaseViewModel<SkillsUi, State>(State(loading = true)) {

    private val profileSubject = BehaviorSubject.create<Profile>()
    /**
     * Starts as "", so value is non-null before any typing, and an add with no input shows the
     * empty-skill message.
     */
    private val textSubject = BehaviorSubject.createDefault("")

    override fun bindView(view: SkillsUi) {
        super.bindView(view)
        disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profileSubject.onNext(it); update { copy(loading = false, skills = it.skills) } },
                { update { copy(loading = false) } })
        // Typing clears any helper message left by a previous add attempt.
        disposables += view.skillTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe {
            textSubject.onNext(it.trim())
            update { copy(helperTextResId = null) }
        }
        disposables += view.addSkillClicks.subscribe { add(view, textSubject.value!!) }
        disposables += view.deleteSkillClicks.subscribe { index ->
            tracker.track(SkillRemovedEvent(null))
            update { copy(skills = skills.dropAt(index)) }
        }
        disposables += view.saveButtonClicks.filter { profileSubject.hasValue() }.subscribe { save(view) }
        disposables += view.backClicks.subscribe { navigator.close() }
    }

    private fun add(view: SkillsUi, name: String) {
        val skills = state().skills
        // Blank is checked first, so an empty entry at the limit shows the empty message rather
        // than the limit one.
        when {
            name.isBlank() -> update { copy(helperTextResId = R.string.profile_skills_empty_error) }
            skills.size >= SkillsState.MAX_SKILLS -> {
                tracker.track(SkillLimitReachedEvent())
                update { copy(helperTextResId = R.string.profile_add_skills_description_max) }
            }
            else -> {
                tracker.track(SkillSelectedEvent("manual"))
                // The new skill goes first: ["Java"] plus "Kotlin" gives ["Kotlin", "Java"].
                update { copy(skills = listOf(Skill(name)) + skills) }
                // Clears the input and scrolls so the new first item is in view.
                view.resetSkillText()
                view.scrollSkillsToTop()
            }
        }
    }

    /** Closes the screen once saved; on an error the list stays. */
    private fun save(view: SkillsUi) {
        // Tracked on the click, before the result is known.
        tracker.track(ProfileEditSkillSaveEvent())
        view.hideKeyboard()
        update { copy(loading = true) }
        // The base is the profile as first loaded, with only its skills replaced. On failure
        // loading clears and the screen stays open with the list unchanged.
        disposables += contactResource.updateProfile(profileSubject.value!!.copy(skills = state().skills))
            .observeOn(AndroidSchedulers.mainThread())
            .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false) } })
    }
}
