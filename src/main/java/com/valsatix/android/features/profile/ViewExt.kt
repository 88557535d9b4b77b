/*
 * Extension helpers that build a string map from two array resources, set text only when it is
 * non-empty, format phone numbers nationally, and copy-edit lists, returning the same list for
 * out-of-range indices.
 */
package com.valsatix.android.features.profile

import android.content.Context
import android.widget.TextView
import androidx.annotation.ArrayRes
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat.NATIONAL
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Rejects -1 and any index at or past list.size; for example, 3 on a three-item list is false.
 */
fun <T> Int.isValidIndex(list: List<T>): Boolean = this != -1 && this < list.size

fun Context.mapOf(@ArrayRes keys: Int, @ArrayRes values: Int): Map<String, String> {
    val keyList = resources
        .getStringArray(keys)
    val valuesList = resources.getStringArray(values)
    // zip stops at the shorter array, and for duplicate keys associate keeps the last value.
    return keyList.zip(valuesList).associate { it }
}
fun TextView.setTextIfNotEmpty(text: String?) {
    if (!text.isNullOrEmpty()) {
        setText(text)
    }
}


@Throws(NumberParseException::class)
fun String.toPhoneNumber(): String {
    if (this.isBlank()) return ""
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    // Numbers without a country code are read as US; unparseable input throws
    // NumberParseException.
    val phoneNumber: PhoneNumber = phoneUtil.parse(this, "US")
    return phoneUtil.format(phoneNumber, NATIONAL)
}

fun <T> List<T>.update(index: Int, item: T): List<T> =
    if (index in indices) {
        toMutableList().also {
            it[index] = item
        }
    } else {
        this
    }

fun <T> List<T>.dropAt(index: Int): List<T> =
    if (index in indices) {
        filterIndexed { i, _ -> i != index }
    } else {
        this
    }
