package com.valsatix.android.features.profile

/**
 * Enumeration used to distinguish between different access modes available in the UI for a given Profile screen.
 * PREVIEW - This mode displays the user's current Profile information or profile completion progress
 *           on the Profile screen. User's can interact with Accordion headers to expand each Section to initiate
 *           the wizard experience (see RWW/PTP below).
 *           Note that the wizard experience does not take into consideration what mode the user was
 *           in before launching the wizard. For example, if a user launches the initial wizard in
 *           EDIT mode it will launch in PREVIEW mode.
 * EDIT    - This mode is used by users in the RWW (Resume Without Wizard) flow and is entered when
 *           the user taps on the 'Edit' pencil icon or taps on an item in a Section Accordion. In this
 *           mode the user can view their current Profile information, add a new item to the
 *           Accordion in their Profile, edit individual saved items or edit fields in the Profile
 *           at a macro level.
 * CREATE  - This mode is used if the user's Profile is blank, or if they have not yet completed
 *           building their RWW Profile. This applied to the PTP (Parse-to-Profile) flow.
 */
enum class ProfileViewMode { PREVIEW, EDIT, CREATE }
