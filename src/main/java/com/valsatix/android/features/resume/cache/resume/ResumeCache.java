/*
 * Declares storage for one ResumesResponse and for one file per Resume, with reads, removal of a
 * single resume's file, and a full clear.
 */
package com.valsatix.android.features.resume.cache.resume;

import com.valsatix.android.pojos.Resume;
import com.valsatix.android.repository.response.ResumesResponse;

import java.io.File;

public interface ResumeCache {
    void cacheResumesResponse(ResumesResponse response);
    void cacheResumeFile(Resume resume, File file);

    File getResumeFile(Resume resume);
    ResumesResponse getResumeResponse();

    void clear();

    void deleteResume(Resume resume);
}
