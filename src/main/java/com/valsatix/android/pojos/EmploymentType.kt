/*
 * Lists four employment types, each matched by Gson to a snake_case string.
 */
package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

import java.util.Locale

enum class EmploymentType {
	@SerializedName("full_time")
	FULL_TIME,
	@SerializedName("part_time")
	PART_TIME,
	@SerializedName("temporary")
	TEMPORARY,
	@SerializedName("entry_level")
	ENTRY_LEVEL;

	/**
	 * Lowercases the constant name, so FULL_TIME prints as full_time.
	 */
	override fun toString(): String = name.lowercase(Locale.getDefault())
}
