/*
 * Holds a list of resumes read from the "objects" key, together with a "count" value sent
 * separately in the reply.
 */
package com.valsatix.android.repository.response;

import com.google.gson.annotations.SerializedName;
import com.valsatix.android.pojos.Resume;

import java.util.List;

public class ResumesResponse extends BaseResponse {
    /**
     * A fixed serialization id keeps serialized instances readable while the fields keep their
     * shape.
     */
    private static final long serialVersionUID = 457958136721204646L;

    @SerializedName("count")
    private int count;

    @SerializedName("objects")
    private List<Resume> resumes;

    /**
     * Returns the count sent by the server; it is not computed from the list and may differ from
     * its size.
     */
    public int getCount() {
        return count;
    }

    public List<Resume> getResumes() {
        return resumes;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResumes(List<Resume> resumes) {
        this.resumes = resumes;
    }
}
