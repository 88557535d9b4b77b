/*
 * Holds the onboarding market-insights screen state and derives its display values once, when the
 * object is built: the sections, the positive flag, the title and the description all follow from
 * marketInsights and salaryData, so copy() computes them again.
 */
package com.valsatix.android.features.onboarding.marketinsights

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.onboarding.MarketInsights
import com.valsatix.android.pojos.onboarding.SalaryData

data class MarketInsightsState(
    val marketInsights: MarketInsights? = null,
    val salaryData: SalaryData? = null,
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false
) {
    val insightsSections: List<MarketInsightsSection>? = this.marketInsights?.let {
       buildInsightsSections(it, salaryData)
    }
    /**
     * Positive needs insights with at least 100 jobs; 99 jobs or null insights give the neutral
     * title, which takes the job title, and no description.
     */
    val showPositive = this.marketInsights != null && this.marketInsights.jobCount >= 100
    val title: StringWrapper = if (showPositive) {
        StringWrapper.Resource(R.string.onboarding_market_insights_title_positive)
    } else {
        StringWrapper.Resource(R.string.onboarding_market_insights_title_neutral, marketInsights?.jobTitle)
    }
    val description: StringWrapper? = if (showPositive) {
        StringWrapper.Resource(R.string.onboarding_market_insights_description_positive, marketInsights?.jobTitle)
    } else {
        null
    }

}
