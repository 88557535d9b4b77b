/*
 * A year picker dialog. The Builder collects the upper bound, an optional starting year and a
 * listener, and onCreate turns them into a picker whose values are indexes into a list of year
 * labels. Only OK reports a year, converted back from the index, and Cancel just dismisses.
 */
package com.valsatix.android.features.profile.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.valsatix.android.databinding.DialogYearPickerBinding
import java.util.Locale
import org.joda.time.DateTime

/**
 * A year picker from 1930 to the builder's maxYear; the constructor is private, so dialogs come
 * only from Builder.build or Builder.show.
 */
class YearDialog private constructor(private val builder: Builder) : Dialog(builder.context) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogYearPickerBinding.inflate(LayoutInflater.from(context))
    setContentView(binding.root)
    // With no year given, the wheel starts on the current year, capped at maxYear; if maxYear is
    // below the current year, it starts on maxYear.
    if (builder.defaultYear == -1) {
      builder.defaultYear = minOf(DateTime.now().year, builder.maxYear)
    }
    // There is one label per year from 1930 to maxYear inclusive, so a maxYear of 1935 gives six
    // labels at indexes 0 to 5.
    val years = Array((builder.maxYear - MIN_YEAR) + 1) { (it + MIN_YEAR).toString() }
    binding.yearPicker.displayedValues = years
    binding.yearPicker.minValue = 0
    binding.yearPicker.maxValue = years.size - 1
    // Wrapping is off, so the wheel stops at both ends instead of jumping from the last year back
    // to the first.
    binding.yearPicker.wrapSelectorWheel = false
    // The picker value is an index into years: 1995 is index 65.
    binding.yearPicker.value = builder.defaultYear - MIN_YEAR
    binding.yearHeader.text = years[builder.defaultYear - MIN_YEAR]
    // The header always mirrors the label at the selected index.
    binding.yearPicker.setOnValueChangedListener { _, _, newVal -> binding.yearHeader.text = years[newVal] }
    binding.cancelButton.setOnClickListener { dismiss() }
    binding.okButton.setOnClickListener {
      builder.setListener?.onSet(this, binding.yearPicker.value + MIN_YEAR)
      dismiss()
    }
  }

  class Builder(
    val context: Context,
    var maxYear: Int
  ) {
    /**
     * -1 marks that no year was chosen; onCreate replaces it with a default.
     */
    var defaultYear = -1
    var setListener: OnSetListener? = null

    fun year(year: Int): Builder {
      // A year outside 1930 to maxYear, both ends included, fails with IllegalArgumentException.
      require(!(year < MIN_YEAR || year > maxYear)) {
        String.format(Locale.US, "Year is out of range[%d, %d]", MIN_YEAR, maxYear)
      }
      defaultYear = year
      return this
    }

    fun onListener(listener: OnSetListener?): Builder {
      setListener = listener
      return this
    }

    /**
     * build creates the dialog without showing it; show builds and shows in one step.
     */
    fun build(): YearDialog = YearDialog(this)

    fun show(): YearDialog {
      val dialog = build()
      dialog.show()
      return dialog
    }
  }

  interface OnSetListener {
    /**
     * year is the picked year itself, not the picker index.
     */
    fun onSet(dialog: YearDialog, year: Int)
  }

  companion object {
    private const val MIN_YEAR = 1930
  }
}
