/*
 * Formats a digit string for display with a comma before each group of three counted from the
 * right. It also maps cursor offsets both ways between the bare and the formatted text, so taps
 * and edits still land on the intended digit.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a typed amount of whole dollars with thousands separators ("52000" as "52,000"); the
 * field's value stays the bare digits.
 */
class PayTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val formatted = buildString {
            digits.forEachIndexed { index, c ->
                if (index > 0 && (digits.length - index) % 3 == 0) append(',')
                append(c)
            }
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Counts the commas placed before the first offset characters, using the same rule
                // as the loop above; in "52,000", offset 3 has one comma before it and maps to 4.
                val commasBefore = (0 until offset).count { i -> i > 0 && (digits.length - i) % 3 == 0 }
                return offset + commasBefore
            }

            // Counts the non-comma characters in front of the offset, so the cursor just before or
            // just after a comma maps to the same position, 2, in "52000".
            override fun transformedToOriginal(offset: Int): Int =
                formatted.take(offset).count { it != ',' }
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }
}
