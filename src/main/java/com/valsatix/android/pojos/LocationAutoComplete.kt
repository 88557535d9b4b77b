package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valsatix.android.core.wrapper.StringWrapper
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One place suggested by the location autocomplete. Both serializers read the same keys: Gson
 * for the server's completions, kotlinx when onboarding stores the chosen place. The
 * no-argument instance stands for "no place chosen".
 */
@Parcelize
@Serializable
data class LocationAutoComplete(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("zip_code")
    @SerialName("zip_code")
    val zipCode: String? = null,
    @SerializedName("country_code")
    @SerialName("country_code")
    val countryCode: String? = null,
) : Parcelable {

    /**
     * "Austin, TX" from its parts; a part that is missing is left out.
     */
    val autoCompleteText: String
        get() = listOfNotNull(name, state).filter { it.isNotBlank() }.joinToString(", ")

    /**
     * "Austin, TX 78701", or only the parts that are known.
     */
    val fullLocation: StringWrapper
        get() = StringWrapper.Plain(listOfNotNull(autoCompleteText.ifBlank { null }, zipCode?.ifBlank { null }).joinToString(" "))

    /**
     * A chosen place names at least a city or a zip code.
     */
    fun isValid(): Boolean = !name.isNullOrBlank() || !zipCode.isNullOrBlank()
}
