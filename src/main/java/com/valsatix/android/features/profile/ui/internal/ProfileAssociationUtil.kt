/*
 * Turns a profile's associations into list items, in one of two shapes. mapAssociations builds the
 * indexed items, and add and edit branch on whether that array is empty, so exactly one of them
 * returns a non-empty array for a given profile.
 */
package com.valsatix.android.features.profile.ui.internal

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.features.profile.ui.ProfileItem
import com.valsatix.android.pojos.Profile

internal object ProfileAssociationUtil {
    /**
     * Private, so associations reach callers only through add or edit; a null profile or list
     * gives an empty array, and a null name becomes empty text.
     */
    private fun mapAssociations(profile: Profile?): Array<ProfileItem> =
        profile?.associations?.mapIndexed { index, association ->
            ProfileItem.Association(
                index = index,
                name = StringWrapper.Plain(association.name.orEmpty())
            )
        }?.toTypedArray() ?: emptyArray()

    fun add(profile: Profile?): Array<ProfileItem> =
        mapAssociations(profile)
            .takeIf { it.isEmpty() }
            ?.let {
                arrayOf(
                    ProfileItem.Action.AddAssociation(
                        actionText = StringWrapper.Resource(R.string.profile_add_associations),
                        smallVariant = true
                    )
                )
            } ?: emptyArray()

    /**
     * Builds a header, every association in list order, then a full-size add action, so two
     * associations give four items.
     */
    fun edit(profile: Profile?): Array<ProfileItem> =
        mapAssociations(profile)
            .takeIf { it.isNotEmpty() }
            ?.let { items ->
                arrayOf(
                    ProfileItem.Header(StringWrapper.Resource(R.string.profile_header_associations)),
                    *items,
                    ProfileItem.Action.AddAssociation(
                        actionText = StringWrapper.Resource(R.string.profile_add_associations),
                        smallVariant = false
                    )
                )
            } ?: emptyArray()
}
