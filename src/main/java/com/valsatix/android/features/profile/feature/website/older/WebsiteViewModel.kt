package com.valsatix.android.features.profile.feature.website.older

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
  private val contactResource: ContactResource,
  private val tracker: ZrTracker,
) : BaseViewModel<WebsiteUi, State>(State()) {

  private val profileSubject = BehaviorSubject.create<Profile>()

  override infix fun bindView(view: WebsiteUi) {
    super.bindView(view)
    disposables += contactResource.getProfile().take(1).observeOn(AndroidSchedulers.mainThread())
      .subscribe({ profileSubject.onNext(it); view.setModel(it) }, { update { copy(error = it.message) } })
    // A blank field is valid, so a link can be cleared.
    disposables += view.onWebsiteTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
      change { copy(website = guessUrl(text)) }
      update { copy(websiteError = "Enter a valid website address".takeIf { !valid(text, ::isValidWebsite) }) }
    }
    disposables += view.onTwitterTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
      change { copy(twitterUrl = toHttps(text)) }
      update { copy(twitterError = "Enter a valid X (Twitter) address".takeIf { !valid(text, ::isValidTwitter) }) }
    }
    disposables += view.onLinkedinTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
      change { copy(linkedinUrl = toHttps(text)) }
      update { copy(linkedinError = "Enter a valid LinkedIn address".takeIf { !valid(text, ::isValidLinkedin) }) }
    }
    disposables += view.onFacebookTextChanges.observeOn(AndroidSchedulers.mainThread()).subscribe { text ->
      change { copy(facebookUrl = toHttps(text)) }
      update { copy(facebookError = "Enter a valid Facebook address".takeIf { !valid(text, ::isValidFacebook) }) }
    }
    disposables += view.onSaveButtonClicks.withLatestFrom(profileSubject) { _, profile -> profile }
      .filter { with(state()) { listOf(websiteError, twitterError, linkedinError, facebookError).all { it == null } } }
      .subscribe { save(view, it) }
  }

  private fun valid(text: String, check: (String) -> Boolean) = text.isBlank() || check(text)

  private fun change(edit: Profile.() -> Profile) {
    profileSubject.value?.let { profileSubject.onNext(it.edit()) }
  }

  private fun save(view: WebsiteUi, profile: Profile) {
    tracker.track(EditWebsitesSaveEvent())
    view.hideKeyboard()
    update { copy(loading = true, error = null) }
    disposables += contactResource.updateProfile(profile).observeOn(AndroidSchedulers.mainThread())
      .on({ update { copy(loading = false) }; navigator.close() }, { update { copy(loading = false, error = it.errorMsg) } })
  }
}
