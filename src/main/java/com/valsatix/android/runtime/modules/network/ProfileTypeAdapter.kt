package com.valsatix.android.runtime.modules.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.valsatix.android.pojos.Profile
import java.lang.reflect.Type

/**
 * Custom serialization for Profiles that keeps null fields, except for a few that are omitted when null
 */
class ProfileTypeAdapter : JsonSerializer<Profile> {
    override fun serialize(src: Profile, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // A separate serializeNulls Gson is used so null fields appear as JSON null; the removals
        // below then drop the listed keys.
        return GsonBuilder().serializeNulls().create().toJsonTree(src, typeOfSrc).asJsonObject.also { jsonObject ->
            // Tri-state booleans - only exclude a null for these values
            if (src.willRelocate == null) {
                jsonObject.remove("will_relocate")
            }
            if (src.willWorkRemotely == null) {
                jsonObject.remove("will_work_remotely")
            }
            // omit these fields when null
            if (src.name == null) {
                jsonObject.remove("name")
            }
            if (src.fullName == null) {
                jsonObject.remove("full_name")
            }
        }
    }
}
