/*
 * Implements ResumeCache on top of a DiskCache. Each store first deletes the old entry under its
 * key, then hands DiskCache a Writer that fills the target file. The response sits under one fixed
 * key and goes through Io.writeObject and Io.readObject. Resume files are copied in under keys
 * built by resumeKey. A failed response read is logged and turns into null, and each Writer
 * reports its own failure by returning false.
 */
package com.valsatix.android.features.resume.cache.resume;

import com.valsatix.android.features.resume.cache.DiskCache;
import com.valsatix.android.pojos.Resume;
import com.valsatix.android.repository.response.ResumesResponse;
import com.valsatix.android.utils.io.Io;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

public class ResumeCacheManager implements ResumeCache {
    private final DiskCache diskCache;

    public ResumeCacheManager(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    /**
     * The resume's uploadId is used as the cache key.
     */
    @Override public void cacheResumeFile(Resume resume, File resumeFile) {
        String key = resumeKey(resume);
        // Removing the old entry first means the put below installs a fresh copy for this resume.
        diskCache.delete(key);
        diskCache.put(key, new CopyFileWriter(resumeFile));
    }

    @Override public void cacheResumesResponse(ResumesResponse resumesResponse) {
        diskCache.delete("resume_response");
        diskCache.put("resume_response", new ResponseWriter(resumesResponse));
    }

    @Override public ResumesResponse getResumeResponse() {
        try {
            // Any exception here, including a failed cast of the stored object, is caught below,
            // so callers get null instead of an error.
            return (ResumesResponse) Io.readObject(diskCache.get("resume_response"));
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * The DiskCache key shared by cacheResumeFile, getResumeFile and deleteResume. An upload id of
     * 42 gives resume_42, kept apart from the fixed resume_response key.
     */
    static String resumeKey(Resume resume) {
        return "resume_" + resume.getUploadId();
    }

    @Override public void clear() {
        diskCache.clear();
    }

    @Override public void deleteResume(Resume resume) {
        diskCache.delete(resumeKey(resume));
    }

    @Override public File getResumeFile(Resume resume) {
        return diskCache.get(resumeKey(resume));
    }

    /**
     * Writer that copies the source file into the file DiskCache supplies. An IOException is
     * logged and reported as false.
     */
    static class CopyFileWriter implements DiskCache.Writer {
        final File file;

        public CopyFileWriter(File file) {
            this.file = file;
        }

        @Override public boolean write(File outputFile) {
            try {
                Io.copy(file, outputFile);
                return true;
            } catch (IOException e) {
                Timber.e(e);
            }
            return false;
        }
    }

    /**
     * Writer that stores the response object with Io.writeObject. Any exception is logged and
     * reported as false.
     */
    static class ResponseWriter implements DiskCache.Writer {
        final ResumesResponse response;

        public ResponseWriter(ResumesResponse response) {
            this.response = response;
        }

        @Override public boolean write(File outfile) {
            try {
                Io.writeObject(outfile, response);
                return true;
            } catch (Exception e) {
                Timber.e(e);
            }
            return false;
        }
    }
}
