/*
 * Gson target for a references response, holding the list under "objects" plus per-status counts;
 * keys missing from the JSON keep their empty or zero defaults.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.ProfessionalReference

class ReferencesResponse : BaseResponse() {
    @SerializedName("objects")
    val references: List<ProfessionalReference> = emptyList()

    /**
     * Private setters keep these counts read-only to callers, while Gson still fills them by
     * reflection.
     */
    @SerializedName("unreviewed_count")
    var unreviewedCount = 0
        private set

    @SerializedName("approved_count")
    var approvedCount = 0
        private set

    @SerializedName("rejected_count")
    var rejectedCount = 0
        private set

    @SerializedName("count")
    var count = 0
        private set
}
