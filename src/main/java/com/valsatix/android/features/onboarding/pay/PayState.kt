/*
 * Holds the onboarding pay screen's UI state and derives its display values in the class body from
 * the constructor fields. Histogram values and the location and national means are formatted into
 * yearly and hourly HistogramData, and the yearly flag chooses which one selectedData exposes.
 * Derived values are recomputed on each copy() and are excluded from equals and hashCode.
 */
package com.valsatix.android.features.onboarding.pay

import androidx.compose.ui.graphics.Color

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.EvergreenIcon
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.onboarding.SalaryData
import com.valsatix.android.pojos.onboarding.barColors

data class PayState(
    val salaryData: SalaryData? = null,
    val minimumSalary: PlainTextFieldState = PlainTextFieldState.Valid(),
    val histogramTitle: StringWrapper = StringWrapper.Plain(""),
    val startIcon: EvergreenIcon? = null,
    val endIcon: EvergreenIcon? = null,
    val location: String? = null,
    val histogramUrl: String = "",
    val progress: Float = 0f,
    val inProgress: Boolean = false,
    val showNextButtonProgress: Boolean = false,
    val showCtaSection: Boolean = true,
    val fromPreferences: Boolean = false,
    val yearly: Boolean = true,
    val showInsights: Boolean = false
) {
    /**
     * Indices 0, 1 and 2 feed min, median and max. Without a national histogram, all three are 0f.
     */
    private val histogramValues: List<Float> = salaryData
        ?.national
        ?.histogram
        ?.getHistogramValues()
        ?: listOf(0f, 0f, 0f)
    private val locationMean: Float = salaryData?.location?.mean ?: 0f
    private val nationalMean: Float = salaryData?.national?.mean ?: 0f

    /**
     * Bounds are shown in thousands with the abbreviated label, so 52000f becomes 52. The means
     * stay unscaled and use the full label.
     */
    private val yearlyData: HistogramData = HistogramData(
        min = formatSalary(histogramValues[0] / 1000f, R.string.onboarding_pay_yearly_abbreviated),
        median = formatSalary(histogramValues[1] / 1000f, R.string.onboarding_pay_yearly_abbreviated),
        max = formatSalary(histogramValues[2] / 1000f, R.string.onboarding_pay_yearly_abbreviated),
        mean = formatSalary(locationMean, R.string.onboarding_pay_yearly_full),
        nationalMean = formatSalary(nationalMean, R.string.onboarding_pay_yearly_full)
    )

    // Hourly figures are the yearly amounts divided by 2080 hours.
    private val hourlyData: HistogramData = HistogramData(
        min = formatSalary(histogramValues[0] / 2080f),
        median = formatSalary(histogramValues[1] / 2080f),
        max = formatSalary(histogramValues[2] / 2080f),
        mean = formatSalary(locationMean / 2080f, R.string.onboarding_pay_hourly_full),
        nationalMean = formatSalary(nationalMean / 2080f, R.string.onboarding_pay_hourly_full)
    )

    val selectedData: HistogramData = if (yearly) yearlyData else hourlyData

    /**
     * Null when there is no location histogram. The bar colors depend on the location mean.
     */
    val colors: List<Color>? = salaryData?.location?.histogram?.barColors(locationMean)

    /**
     * When reached from preferences, the button reads as an update, and the progress indicator and
     * back control are hidden.
     */
    val nextResId: Int = if (fromPreferences) R.string.action_update else R.string.action_next
    val showProgress: Boolean = !fromPreferences
    val backVisible: Boolean = !fromPreferences
}
