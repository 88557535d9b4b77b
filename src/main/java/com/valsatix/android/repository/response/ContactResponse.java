/*
 * Response payload carrying a draft Resume and an isNew flag, exposed only through read-only
 * getters.
 */
package com.valsatix.android.repository.response;

import com.valsatix.android.pojos.Resume;

@Deprecated
public class ContactResponse extends BaseResponse {

    private Resume draftUpload;

    private boolean isNew;

    public Resume getDraftUpload() {
        return draftUpload;
    }

    public boolean isNew() {
        return isNew;
    }
}
