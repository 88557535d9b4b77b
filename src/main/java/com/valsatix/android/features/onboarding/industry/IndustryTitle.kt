/*
 * Renders the industry onboarding step's title by passing its localized string to the shared
 * onboarding title section.
 */
package com.valsatix.android.features.onboarding.industry

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valsatix.android.R
import com.valsatix.android.features.onboarding.OnboardingTitleSection

object IndustryTitle {
    @Composable
    fun LazyItemScope.renderTitle() {
        OnboardingTitleSection(stringResource(id = R.string.onboarding_industry_title))
    }
}
