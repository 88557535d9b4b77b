/*
 * Failure reasons for resume file handling: the file is too large, the document type is not
 * accepted, or storage is low.
 */
package com.valsatix.android.international.app;

public enum IntlResumeManagerError {
    FILE_TOO_LARGE,
    WRONG_DOC_TYPE,
    LOW_STORAGE
}
