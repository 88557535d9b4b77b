/*
 * Enumerates three résumé states: none, a profile, or a file résumé.
 */
package com.valsatix.android.pojos;

public enum ResumeStatus {
    NO_RESUME,
    PROFILE,
    FILE_RESUME
}
