/*
 * Builds the ordered list of insight sections: the job, company and remote counts, then a salary
 * range section added last. Each entry pairs a drawable with string resources whose format
 * arguments come from the insights. Each salary bound falls back to the matching location value in
 * salaryData only when the insights value is not positive.
 */
package com.valsatix.android.features.onboarding.marketinsights

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.onboarding.MarketInsights
import com.valsatix.android.pojos.onboarding.SalaryData
import com.valsatix.android.utils.CurrencyFormatter

internal fun buildInsightsSections(
    marketInsights: MarketInsights,
    salaryData: SalaryData?
): List<MarketInsightsSection> {
    val jobSection = MarketInsightsSection(
        imageResId = R.drawable.ic_briefcase,
        title = StringWrapper.Resource(
            R.string.onboarding_market_insights_jobs_title,
            marketInsights.jobCount
        ),
        description = StringWrapper.Resource(
            R.string.onboarding_market_insights_jobs_description,
            marketInsights.jobLocation
        )
    )
    val companySection = MarketInsightsSection(
        imageResId = R.drawable.ic_company,
        title = StringWrapper.Resource(
            R.string.onboarding_market_insights_companies_title,
            marketInsights.companyCount
        ),
        description = StringWrapper.Resource(R.string.onboarding_market_insights_companies_description)
    )
    val remoteSection = MarketInsightsSection(
        imageResId = R.drawable.ic_wifi,
        title = StringWrapper.Resource(
            R.string.onboarding_market_insights_remote_title,
            marketInsights.remoteCount
        ),
        description = StringWrapper.Resource(R.string.onboarding_market_insights_remote_description)
    )
    // The list is mutable so the salary section can be added after the three count sections, which
    // keeps it in fourth place.
    val sectionList = mutableListOf(jobSection, companySection, remoteSection)
    // Falls back to the location's predicted salary when the insights carry none
    val minSalary =
        if (marketInsights.minSalary > 0) {
            marketInsights.minSalary
        } else {
            // A zero or negative minimum with no location data keeps the insights value; for
            // example, minSalary 0 with null salaryData shows 0 as the lower bound.
            salaryData?.location?.annualizedMin ?: marketInsights.minSalary
        }
    val maxSalary =
        if (marketInsights.maxSalary > 0) {
            marketInsights.maxSalary
        } else {
            salaryData?.location?.annualizedMax ?: marketInsights.maxSalary
        }
    // Both bounds reach CurrencyFormatter as strings, and they fall back independently, so one
    // bound may come from the insights and the other from the location data.
    sectionList.add(
        MarketInsightsSection(
            imageResId = R.drawable.ic_briefcase,
            title = StringWrapper.Resource(
                R.string.onboarding_market_insights_salary_title,
                CurrencyFormatter.format(minSalary.toString()),
                CurrencyFormatter.format(maxSalary.toString())
            ),
            description = StringWrapper.Resource(R.string.onboarding_market_insights_salary_description)
        )
    )
    return sectionList
}
