/*
 * Holds the login screen's navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle. Both forms use keys equal to the property names. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle. LoginViewModel reads its
 * arguments through fromSavedStateHandle, so that key set is what the sign-in flow actually sees.
 */
package com.valsatix.android.features.login.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valsatix.android.features.deeplink.repository.DeeplinkAction

/**
 * The arguments of loginFragment, the start of login_nav_graph; every one has a default.
 */
data class LoginFragmentArgs(
  val parentIntent: Intent? = null,
  val initialOnboarding: Boolean = false,
  val deeplinkAction: DeeplinkAction.MagicLinkAction? = null,
  val forResult: Boolean = false,
  val listingVersionKey: String? = null,
  val isFromDeeplink: Boolean = false,
  val isFromEmail: Boolean = false,
  val referrer: String? = null,
  val comingFromJobAlertSignUpFlow: Boolean = false,
) : NavArgs {
  /**
   * Writes all nine values. A null Intent, action or string is stored as a null entry, which
   * fromBundle reads back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelable("parentIntent", this.parentIntent)
    result.putBoolean("initialOnboarding", this.initialOnboarding)
    result.putParcelable("deeplinkAction", this.deeplinkAction)
    result.putBoolean("forResult", this.forResult)
    result.putString("listingVersionKey", this.listingVersionKey)
    result.putBoolean("isFromDeeplink", this.isFromDeeplink)
    result.putBoolean("isFromEmail", this.isFromEmail)
    result.putString("referrer", this.referrer)
    result.putBoolean("comingFromJobAlertSignUpFlow", this.comingFromJobAlertSignUpFlow)
    return result
  }

  /**
   * Uses the same keys as toBundle, so a handle built here reads back through fromSavedStateHandle
   * unchanged in shape.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("parentIntent", this.parentIntent)
    result.set("initialOnboarding", this.initialOnboarding)
    result.set("deeplinkAction", this.deeplinkAction)
    result.set("forResult", this.forResult)
    result.set("listingVersionKey", this.listingVersionKey)
    result.set("isFromDeeplink", this.isFromDeeplink)
    result.set("isFromEmail", this.isFromEmail)
    result.set("referrer", this.referrer)
    result.set("comingFromJobAlertSignUpFlow", this.comingFromJobAlertSignUpFlow)
    return result
  }

  companion object {
    /**
     * The suppression covers the class-less getParcelable overload used below, which newer API
     * levels mark deprecated.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set before any read so the two Parcelable values, the Intent and the
      // magic-link action, can be unparcelled with the app's classes.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      // A missing key falls back to the property's default: getBoolean gives false, and
      // getParcelable and getString give null.
      return LoginFragmentArgs(
        parentIntent = bundle.getParcelable("parentIntent"),
        initialOnboarding = bundle.getBoolean("initialOnboarding", false),
        deeplinkAction = bundle.getParcelable("deeplinkAction"),
        forResult = bundle.getBoolean("forResult", false),
        listingVersionKey = bundle.getString("listingVersionKey"),
        isFromDeeplink = bundle.getBoolean("isFromDeeplink", false),
        isFromEmail = bundle.getBoolean("isFromEmail", false),
        referrer = bundle.getString("referrer"),
        comingFromJobAlertSignUpFlow = bundle.getBoolean("comingFromJobAlertSignUpFlow", false),
      )
    }

    /**
     * A missing flag becomes false through the elvis, and the nullable values stay null, matching
     * fromBundle on the same keys.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs =
      LoginFragmentArgs(
        parentIntent = savedStateHandle["parentIntent"],
        initialOnboarding = savedStateHandle["initialOnboarding"] ?: false,
        deeplinkAction = savedStateHandle["deeplinkAction"],
        forResult = savedStateHandle["forResult"] ?: false,
        listingVersionKey = savedStateHandle["listingVersionKey"],
        isFromDeeplink = savedStateHandle["isFromDeeplink"] ?: false,
        isFromEmail = savedStateHandle["isFromEmail"] ?: false,
        referrer = savedStateHandle["referrer"],
        comingFromJobAlertSignUpFlow = savedStateHandle["comingFromJobAlertSignUpFlow"] ?: false,
      )
  }
}
