/*
 * Wraps one Fragment as a function that always returns that instance.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
