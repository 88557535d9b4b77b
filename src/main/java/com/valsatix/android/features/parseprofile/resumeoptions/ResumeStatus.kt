package com.valsatix.android.features.parseprofile.resumeoptions

/**
 * Where the resume shown to the user comes from, if anywhere.
 */
internal enum class ResumeStatus {
    NO_RESUME,          // No resume is available.
    PROFILE,            // Resume information comes from the profile.
    FILE_RESUME         // Resume is a file.
}
