/*
 * Gson-mapped response that adds one ProfessionalReference, read from the JSON key "reference", to
 * the fields of BaseResponse.
 */
package com.valsatix.android.repository.response;

import com.google.gson.annotations.SerializedName;
import com.valsatix.android.pojos.ProfessionalReference;

public class ReferenceResponse extends BaseResponse {
    /**
     * Remains null when the JSON has no "reference" key.
     */
    @SerializedName("reference")
    private ProfessionalReference reference;

    public ProfessionalReference getReference() {
        return reference;
    }

    public void setReference(ProfessionalReference reference) {
        this.reference = reference;
    }
}
