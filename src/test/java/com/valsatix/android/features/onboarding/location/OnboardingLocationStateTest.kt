/*
 * Checks the flags that OnboardingLocationState derives for the remote and mixed workplace
 * questions: when Next is enabled, when the location text field shows and when the remote checkbox
 * shows. Each test builds a state with only the fields it needs and then reads the flags. It uses
 * copy to change one input at a time.
 */
package com.valsatix.android.features.onboarding.location

import com.valsatix.android.pojos.LocationAutoComplete
import com.valsatix.android.pojos.onboarding.LocationType
import com.valsatix.android.pojos.onboarding.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingLocationStateTest {

    /**
     * One picked autocomplete result, reused as the location that unlocks Next.
     */
    private val austin = LocationAutoComplete(name = "Austin, TX")

    @Test
    fun remoteQuestionGoesOnWithAnyLocation() {
        assertTrue(OnboardingLocationState(screen = Screen.LOCATION_QUESTION_REMOTE, any = true).nextEnabled)
    }

    @Test
    fun remoteQuestionWithSpecificLocationNeedsOnePicked() {
        val specific = OnboardingLocationState(screen = Screen.LOCATION_QUESTION_REMOTE, specific = true)
        assertFalse(specific.nextEnabled)
        // copy keeps screen and specific, so only the added location turns nextEnabled on.
        assertTrue(specific.copy(location = austin).nextEnabled)
        // The field shows only once "specific" is chosen.
        assertTrue(specific.showTextField)
        assertFalse(specific.copy(specific = false).showTextField)
    }

    @Test
    fun mixQuestionNeedsALocation() {
        // On the mixed question, any = true alone leaves Next disabled; only a picked location
        // enables it.
        assertFalse(OnboardingLocationState(screen = Screen.LOCATION_QUESTION_MIX, any = true).nextEnabled)
        assertTrue(OnboardingLocationState(screen = Screen.LOCATION_QUESTION_MIX, location = austin).nextEnabled)
    }

    @Test
    fun remoteCheckboxOnlyOnMixQuestionWithRemoteWork() {
        assertTrue(
            OnboardingLocationState(screen = Screen.LOCATION_QUESTION_MIX, workplaceTypes = listOf(LocationType.HYBRID, LocationType.REMOTE))
                .showCheckbox
        )
        assertFalse(OnboardingLocationState(screen = Screen.LOCATION_QUESTION_MIX, workplaceTypes = listOf(LocationType.IN_PERSON)).showCheckbox)
        // REMOTE in workplaceTypes is not enough on the remote question; as the first two cases
        // show, the checkbox needs both the mixed screen and REMOTE in the list.
        assertFalse(OnboardingLocationState(screen = Screen.LOCATION_QUESTION_REMOTE, workplaceTypes = listOf(LocationType.REMOTE)).showCheckbox)
    }
}
