/*
 * Lists the events the profile UI sends outward, a login prompt or requests to open settings or a
 * profile section; being sealed, they can be matched exhaustively in a when.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.pojos.ProfileResume

sealed class ProfileOutgoingUiEvent {
    object AskForLogin : ProfileOutgoingUiEvent()
    object OpenSettings : ProfileOutgoingUiEvent()
    object OpenPersonalInfo : ProfileOutgoingUiEvent()
    /**
     * The resume is nullable, so whatever receives this event has to handle a profile without one.
     */
    data class OpenResume(val resume: ProfileResume?) : ProfileOutgoingUiEvent()
    /**
     * Carries a view mode as well as a position, unlike the certificate and association events,
     * which carry only the position.
     */
    data class OpenExperience(val index: Int, val mode: ProfileViewMode) : ProfileOutgoingUiEvent()
    data class OpenEducation(val index: Int, val mode: ProfileViewMode) : ProfileOutgoingUiEvent()
    data class OpenCertificate(val index: Int) : ProfileOutgoingUiEvent()
    data class OpenAssociation(val index: Int) : ProfileOutgoingUiEvent()
    data class OpenReference(val reference: ProfessionalReference, val index: Int) :
        ProfileOutgoingUiEvent()

    object OpenSkills : ProfileOutgoingUiEvent()
    object OpenMoreInformation : ProfileOutgoingUiEvent()
    object OpenWebSites : ProfileOutgoingUiEvent()
}
