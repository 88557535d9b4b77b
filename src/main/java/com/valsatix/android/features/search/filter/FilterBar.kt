/*
 * Shows a horizontally scrolling row of four filter chips (date, distance, salary, employment
 * type) inflated from one layout. setJobCardListener wires each chip's tap to the listener with
 * the matching FilterType, while setSearchFilterParams restyles every chip from a SearchParams.
 * The bar only reflects filter state and never changes it. Both setters can be called in any order
 * after construction, and each call overwrites what the previous call set.
 */
package com.valsatix.android.features.search.filter

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.valsatix.android.R
import com.valsatix.android.features.jobcards.FilterType
import com.valsatix.android.features.jobcards.UiJobCardsListener
import com.valsatix.android.pojos.SearchParams
import com.valsatix.android.shared.utils.ensureExhaustiveWhen

@StabilityInferred(parameters = 0)
class FilterBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Each of these helpers turns a tap on one chip into a single onFilterClick call carrying
         * that chip's FilterType.
         */
        private fun onDateFilterClick(listener: UiJobCardsListener, view: View) =
            listener.onFilterClick(FilterType.DATE)

        private fun onDistanceFilterClick(listener: UiJobCardsListener, view: View) =
            listener.onFilterClick(FilterType.DISTANCE)

        private fun onSalaryFilterClick(listener: UiJobCardsListener, view: View) =
            listener.onFilterClick(FilterType.SALARY)

        private fun onEmploymentFilterClick(listener: UiJobCardsListener, view: View) =
            listener.onFilterClick(FilterType.EMPLOYMENT_TYPE)
    }

    // The layout must be inflated before the chips are looked up below.
    init {
        LayoutInflater.from(context).inflate(R.layout.view_filter_bar, this)
    }

    /**
     * These initializers run after the init block above, so requireViewById finds the inflated
     * chips; it throws if an id is absent from the layout.
     */
    private val dateChip: Chip = requireViewById(R.id.dateFilter)
    private val distanceChip: Chip = requireViewById(R.id.distanceFilter)
    private val salaryChip: Chip = requireViewById(R.id.salaryFilter)
    private val employmentChip: Chip = requireViewById(R.id.employmentFilter)

    private val selectedTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
    private val selectedBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.greenPrimary))
    /**
     * Resolved once per bar and shared by every selected chip; the !! makes construction fail if
     * the drawable cannot be loaded.
     */
    private val checkIcon = AppCompatResources.getDrawable(context, R.drawable.ic_check_white_24dp)!!
    private val unselectedTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray55))
    private val unselectedBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

    /**
     * Each call replaces all four click listeners, so only the latest listener receives taps.
     */
    fun setJobCardListener(listener: UiJobCardsListener) {
        dateChip.setOnClickListener { onDateFilterClick(listener, it) }
        distanceChip.setOnClickListener { onDistanceFilterClick(listener, it) }
        salaryChip.setOnClickListener { onSalaryFilterClick(listener, it) }
        employmentChip.setOnClickListener { onEmploymentFilterClick(listener, it) }
    }

    /**
     * A filter counts as selected when it differs from its default: ANYTIME for date, ANY_DISTANCE
     * for distance, and non-null for salary and employment type.
     */
    fun setSearchFilterParams(params: SearchParams) {

        updateChip(
            chip = dateChip,
            isSelected = params.dateSearchFilter != DateSearchFilter.ANYTIME,
            selectedTextId = params.dateSearchFilter.description,
            unSelectedTextId = R.string.search_filter_date_posted
        )
        updateChip(
            chip = distanceChip,
            isSelected = params.distanceSearchFilter != DistanceSearchFilter.ANY_DISTANCE,
            selectedTextId = params.distanceSearchFilter.description,
            unSelectedTextId = R.string.search_filter_distance
        )
        // The salary label is formatted even when minSalary is null, but updateChip only shows it
        // when the chip is selected.
        updateChip(
            chip = salaryChip,
            isSelected = params.minSalary != null,
            selectedText = context.getString(R.string.search_filter_salary_option, params.minSalary),
            unSelectedTextId = R.string.search_filter_salary
        )
        // If employmentType is set but its displayName is null, no text id is given either, so
        // updateChip throws.
        updateChip(
            chip = employmentChip,
            isSelected = params.employmentType != null,
            selectedText = params.employmentType?.displayName,
            unSelectedTextId = R.string.search_filter_employment_type
        )
    }

    private fun updateChip(
        chip: Chip,
        isSelected: Boolean,
        selectedText: String? = null,
        @StringRes selectedTextId: Int? = null,
        @StringRes unSelectedTextId: Int
    ) {
        // The three flags follow isSelected together, so a chip is checkable, shows the check icon
        // and is checked only while its filter is active.
        chip.apply {
            isCheckable = isSelected
            isCheckedIconVisible = isSelected
            isChecked = isSelected
            if (isSelected) {
                // Literal text wins over a resource id, and a selected chip with neither throws
                // IllegalStateException. For example, salary with minSalary 5000 passes only
                // selectedText, so the first branch applies.
                when {
                    selectedText != null -> setText(selectedText)
                    selectedTextId != null -> setText(selectedTextId)
                    else -> throw IllegalStateException()
                }.ensureExhaustiveWhen
                setTextColor(selectedTextColor)
                checkedIcon = checkIcon
                chipBackgroundColor = selectedBackgroundColor
            } else {
                // checkedIcon is left as it was here; it stays hidden because isCheckedIconVisible
                // was just set to false.
                setText(unSelectedTextId)
                setTextColor(unselectedTextColor)
                chipBackgroundColor = unselectedBackgroundColor
            }
        }
    }
}
