/*
 * Turns a possibly null profile into the profile screen's web-sites section. The result is one
 * WebSites item holding four entries, in the fixed order website, LinkedIn, X, Facebook. Each
 * entry pairs a drawable icon with either the stored URL text or a not-answered label, plus a flag
 * for whether its button is shown.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileWebSitesUtil {
    /**
     * Always returns a one-element list whose inner list has exactly four entries, even when
     * profile is null. Each field is read with plain let rather than ?.let, so a null profile
     * passes null into every lambda and still builds an entry. Example: profile = null gives four
     * entries, all showing the not-answered label with showButton false.
     */
    fun map(profile: Profile?): List<ProfileItem> =
        listOf(
            ProfileItem.WebSites(
                listOf(
                    profile?.website.let { website ->
                        ProfileItem.WebSites.WebSite(
                            icon = ImageWrapper.Resource(R.drawable.ic_profile_website),
                            name =
                                if (website.isNullOrEmpty()) {
                                    // Both null and an empty string take this branch, so a missing
                                    // field and a blank field look the same on screen.
                                    StringWrapper.Resource(R.string.profile_not_answered)
                                } else {
                                    // Here website is smart-cast to String through the
                                    // isNullOrEmpty contract, and the text is shown as stored,
                                    // without trimming or checking. showButton below uses the same
                                    // test, so the button appears only when this plain text is
                                    // shown.
                                    StringWrapper.Plain(website)
                                },
                            showButton = !website.isNullOrEmpty(),
                        )
                    },
                    profile?.linkedinUrl.let { linkedinUrl ->
                        ProfileItem.WebSites.WebSite(
                            icon = ImageWrapper.Resource(R.drawable.ic_profile_linkedin),
                            name =
                                if (linkedinUrl.isNullOrEmpty()) {
                                    StringWrapper.Resource(R.string.profile_not_answered)
                                } else {
                                    StringWrapper.Plain(linkedinUrl)
                                },
                            showButton = !linkedinUrl.isNullOrEmpty(),
                        )
                    },
                    profile?.twitterUrl.let { twitterUrl ->
                        ProfileItem.WebSites.WebSite(
                            icon = ImageWrapper.Resource(R.drawable.ic_profile_x),
                            name =
                                if (twitterUrl.isNullOrEmpty()) {
                                    // The twitterUrl field is paired with the ic_profile_x icon.
                                    // It follows the same null-or-empty rule as the other three
                                    // entries.
                                    StringWrapper.Resource(R.string.profile_not_answered)
                                } else {
                                    StringWrapper.Plain(twitterUrl)
                                },
                            showButton = !twitterUrl.isNullOrEmpty(),
                        )
                    },
                    profile?.facebookUrl.let { facebookUrl ->
                        ProfileItem.WebSites.WebSite(
                            icon = ImageWrapper.Resource(R.drawable.ic_profile_facebook),
                            name =
                                if (facebookUrl.isNullOrEmpty()) {
                                    StringWrapper.Resource(R.string.profile_not_answered)
                                } else {
                                    StringWrapper.Plain(facebookUrl)
                                },
                            showButton = !facebookUrl.isNullOrEmpty(),
                        )
                    },
                ),
            ),
        )
}
