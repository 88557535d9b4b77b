/*
 * Drives the older websites editor. On bind it loads the profile once, shows it and keeps it in
 * profileSubject as the working copy. Each of the four link fields streams its text into change(),
 * which edits that copy, and into update(), which sets that field's error in State. A save click
 * takes the newest copy and goes on only while all four errors are null. save() then tracks the
 * event, shows loading, sends the profile and closes the screen on success. Every subscription is
 * added to disposables, so bindView must run before any text or click is expected.
 */
package com.valsatix.android.features.profile.feature.website.older

import android.content.Context
import com.valsatix.android.R
import com.valsatix.android.app.core.mvi.BaseViewModel
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.profile.feature.website.State
import com.valsatix.android.features.profile.feature.website.WebsiteUi
import com.valsatix.android.pojos.Profile
import com.valsatix.android.repository.manager.ContactResource
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.profile.EditWebsitesSaveEvent
import com.valsatix.android.utils.extension.guessUrl
import com.valsatix.android.utils.extension.isValidFacebook
import com.valsatix.android.utils.extension.isValidLinkedin
import com.valsatix.android.utils.extension.isValidTwitter
import com.valsatix.android.utils.extension.isValidWebsite
import com.valsatix.android.utils.extension.toHttps
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject

/**
 * The older websites editor's Rx view model (WebsiteActivity); the name WebsiteViewModel in the
 * screen's own package is the Compose screen's Hilt view model.
 */
class WebsiteViewModel @AssistedInject constructor(
  @Assisted private val navigator: Navigator,
  @ApplicationContext private val context: Context,
  private val contactResource: ContactResource,
  private val tracker: ZrTracker,
) : BaseViewModel<WebsiteUi, State>(State()) {

  /**
   * Stays empty until the first profile load succeeds. While it is empty, change() ignores edits
   * and withLatestFrom drops save clicks.
   */
  private val profileSubject = BehaviorSubject.create<Profile>()

  override infix fun bindView(view: WebsiteUi) {
    super.bindView(view)
    // take(1) uses only the first emission, so later emissions never replace the copy being
    // edited. A load failure goes into State.error and leaves profileSubject empty.
    disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
      .subscribe({ profileSubject.onNext(it); view.setModel(it) }, { update { copy(error = it.message) } })
    // A blank field is valid, so a link can be cleared.
    fun link(texts: Observable<String>, set: Profile.(String) -> Profile, valid: (String) -> Boolean, message: Int, error: State.(String?) -> State) {
      disposables += texts.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
        change { set(text) }
        // Validation runs on the raw text, not on the value stored by set. Blank text always gives
        // a null error. For example, "   " clears the error, while non-blank text that fails valid
        // gets the field's message string.
        update { error(context.getString(message).takeIf { text.isNotBlank() && !valid(text) }) }
      }
    }
    // The website text goes through guessUrl before it is stored, while the three social fields
    // below go through toHttps.
    link(view.onWebsiteTextChanges, { copy(website = guessUrl(it)) }, ::isValidWebsite, R.string.profile_websites_website_error) { copy(websiteError = it) }
    link(view.onTwitterTextChanges, { copy(twitterUrl = toHttps(it)) }, ::isValidTwitter, R.string.profile_websites_twitter_error) { copy(twitterError = it) }
    link(view.onLinkedinTextChanges, { copy(linkedinUrl = toHttps(it)) }, ::isValidLinkedin, R.string.profile_websites_linkedin_error) { copy(linkedinError = it) }
    link(view.onFacebookTextChanges, { copy(facebookUrl = toHttps(it)) }, ::isValidFacebook, R.string.profile_websites_facebook_error) { copy(facebookError = it) }
    // A click before the profile has loaded produces nothing. The filter reads State at click
    // time, so a click while any field still shows an error is ignored without feedback.
    disposables += view.onSaveButtonClicks.withLatestFrom(profileSubject) { _, profile -> profile }
      .filter { with(state()) { listOf(websiteError, twitterError, linkedinError, facebookError).all { it == null } } }
      .subscribe { save(view, it) }
  }

  private fun change(edit: Profile.() -> Profile) {
    // Each edit derives a new Profile from the current value and emits it. The subject therefore
    // always holds the result of every edit so far.
    profileSubject.value?.let { profileSubject.onNext(it.edit()) }
  }

  /**
   * The keyboard is hidden and loading is shown before the request starts. On success, loading is
   * cleared before navigator.close(). On failure, errorMsg is shown and the screen stays open.
   */
  private fun save(view: WebsiteUi, profile: Profile) {
    tracker.track(EditWebsitesSaveEvent())
    view.hideKeyboard()
    // Setting error to null removes the message left by an earlier failed load or save.
    update { copy(loading = true, error = null) }
    disposables += contactResource.updateProfile(profile).observeOn(AndroidSchedulers.mainThread())
      .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false, error = it.errorMsg) } })
  }
}
