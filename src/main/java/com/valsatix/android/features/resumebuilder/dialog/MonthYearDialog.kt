/*
 * Shows a dialog with a month wheel and a year wheel, configured through its nested Builder, which
 * holds the defaults, the listeners and the month names. Months are picker indices 0 to 11. Year
 * index i stands for year 1930 + i, up to builder.maxYear. While the wheels move, the two header
 * TextViews follow them. OK calls the click listener, then the date-set listener with the real
 * year and the zero-based month, and then dismisses. Cancel calls its listener and dismisses.
 */
package com.valsatix.android.features.resumebuilder.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import com.valsatix.android.R
import java.text.DateFormatSymbols
import java.util.Locale
import org.joda.time.DateTime

class MonthYearDialog private constructor(private val builder: Builder) : Dialog(builder.context) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(R.layout.dialog_month_year_picker)
    val monthHeader = requireViewById<TextView>(R.id.monthHeader)
    val yearHeader = requireViewById<TextView>(R.id.yearHeader)
    val monthPicker = requireViewById<NumberPicker>(R.id.monthPicker)
    val yearPicker = requireViewById<NumberPicker>(R.id.yearPicker)
    val cancelButton = requireViewById<Button>(R.id.cancelButton)
    val okButton = requireViewById<Button>(R.id.okButton)
    // -1 means unset. Joda months run from 1 to 12 and the picker is zero-based, so in March (3)
    // the default becomes index 2. The value is written back into the builder.
    if (builder.defaultMonth == -1) {
      builder.defaultMonth = DateTime.now().monthOfYear - 1
    }
    if (builder.defaultYear == -1) {
      builder.defaultYear = DateTime.now().year
    }
    // Month Picker
    monthPicker.displayedValues = builder.monthNames
    monthPicker.minValue = 0 // List starts from 0, so minValue is always 0
    monthPicker.maxValue = builder.monthNames.size - 1 // List size - 1 since range indexes start from 0
    monthPicker.wrapSelectorWheel = false
    monthPicker.value = builder.defaultMonth
    monthHeader.text = builder.monthNames[builder.defaultMonth]
    // Year Picker
    val minYear = 1930
    val maxYear = builder.maxYear
    // Years are inclusive at both ends: with maxYear 2030 the array has 101 entries, from "1930"
    // at index 0 to "2030" at index 100.
    val years = arrayOfNulls<String>((maxYear - minYear) + 1)
    for (i in years.indices) {
      years[i] = (i + minYear).toString()
    }
    yearPicker.displayedValues = years
    yearPicker.minValue = 0 // List starts from 0, so minValue is always 0
    yearPicker.maxValue = years.size - 1 // List size - 1 since range indexes start from 0
    yearPicker.wrapSelectorWheel = false
    // A year becomes an index by subtracting 1930, so 1995 becomes index 65.
    yearPicker.value = builder.defaultYear - minYear
    yearHeader.text = years[builder.defaultYear - minYear]
    cancelButton.setOnClickListener { view -> onCancelClick(view) }
    okButton.setOnClickListener { view -> onOkClick(yearPicker, monthPicker, view) }
    // Only newVal is used. The headers are always read from the same arrays that the wheels
    // display.
    yearPicker.setOnValueChangedListener { picker, oldVal, newVal -> updateYearText(yearHeader, years, picker, oldVal, newVal) }
    monthPicker.setOnValueChangedListener { picker, oldVal, newVal -> updateMonthText(monthHeader, picker, oldVal, newVal) }
  }

  private fun onCancelClick(view: View) {
    builder.cancelListener?.onClick(view)
    dismiss()
  }

  private fun onOkClick(yearPicker: NumberPicker, monthPicker: NumberPicker, view: View) {
    // The OK click listener runs before the date-set listener, and both run before dismiss.
    builder.okListener?.onClick(view)
    // An index converts back to a year by adding 1930, so index 65 with month 2 gives
    // onDateSet(dialog, 1995, 2).
    builder.dateSetListener?.onDateSet(this, yearPicker.value + 1930, monthPicker.value)
    dismiss()
  }

  private fun updateYearText(
    view: TextView,
    years: Array<String?>,
    picker: NumberPicker,
    oldVal: Int,
    newVal: Int
  ) {
    view.text = years[newVal]
  }

  private fun updateMonthText(view: TextView, picker: NumberPicker, oldVal: Int, newVal: Int) {
    view.text = builder.monthNames[newVal]
  }

  class Builder(
    val context: Context,
    var maxYear: Int
  ) {
    var defaultMonth = -1
    var defaultYear = -1
    var okListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    var dateSetListener: OnDateSetListener? = null
    /**
     * DateFormatSymbols.getMonths returns 13 entries, so only the first 12 default-locale names
     * are kept. If you replace this array, its size changes the month wheel's range.
     */
    var monthNames: Array<String> = DateFormatSymbols().months.copyOfRange(0, 12)
    fun month(month: Int): Builder {
      // The check uses monthNames as it is when month() is called, so set a custom monthNames
      // first. A value outside 0 to size-1 throws IllegalArgumentException.
      require(!(month < 0 || month > monthNames.size - 1)) {
        String.format(
          Locale.US,
          "Month is out of range[%d, %d]",
          0,
          monthNames.size - 1
        )
      }
      defaultMonth = month
      return this
    }

    fun year(year: Int): Builder {
      // The valid range is 1930 to maxYear inclusive, checked against maxYear as it is at call
      // time. A value outside it throws IllegalArgumentException.
      require(!(year < 1930 || year > maxYear)) {
        String.format(
          Locale.US,
          "Year is out of range[%d, %d]",
          1930,
          maxYear
        )
      }
      defaultYear = year
      return this
    }

    fun onOkListener(listener: View.OnClickListener?): Builder {
      okListener = listener
      return this
    }

    fun onCancelListener(listener: View.OnClickListener?): Builder {
      cancelListener = listener
      return this
    }

    fun onDateSetListener(listener: OnDateSetListener?): Builder {
      dateSetListener = listener
      return this
    }

    fun build(): MonthYearDialog {
      return MonthYearDialog(this)
    }

    /**
     * Builds a new dialog on each call and shows it. The pickers are set up when the dialog is
     * created.
     */
    fun show(): MonthYearDialog {
      val dialog = build()
      dialog.show()
      return dialog
    }
  }

  interface OnDateSetListener {
    /**
     * monthOfYear is zero-based (0 to 11), unlike Joda's 1 to 12, while year is the full calendar
     * year.
     */
    fun onDateSet(dialog: MonthYearDialog, year: Int, monthOfYear: Int)
  }

  companion object
}
