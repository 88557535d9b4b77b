/*
 * Tests the pay field's visual transformation. It groups digits in threes with commas from the
 * right and maps cursor offsets between the raw digits and the shown text.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class PayTransformationTest {

    private fun transform(digits: String) = PayTransformation().filter(AnnotatedString(digits))

    @Test
    fun groupsThousands() {
        assertEquals("", transform("").text.text)
        assertEquals("950", transform("950").text.text)
        assertEquals("52,000", transform("52000").text.text)
        assertEquals("1,250,000", transform("1250000").text.text)
    }

    @Test
    fun cursorSkipsTheSeparators() {
        // In 52,000 the comma sits at shown index 2, so raw offsets after the second digit shift
        // by one: 3 becomes 4 and 5 becomes 6.
        val mapping = transform("52000").offsetMapping
        assertEquals(0, mapping.originalToTransformed(0))
        assertEquals(2, mapping.originalToTransformed(2))
        assertEquals(4, mapping.originalToTransformed(3))
        assertEquals(6, mapping.originalToTransformed(5))
        // Shown offset 4, right after the comma, maps back to raw 3; 6 maps back to 5.
        assertEquals(3, mapping.transformedToOriginal(4))
        assertEquals(5, mapping.transformedToOriginal(6))
    }
}
