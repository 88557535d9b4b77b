package com.valsatix.android.features.checkin.ui.skills

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.valsatix.android.R
import com.valsatix.android.features.checkin.repository.CheckInRepository
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository
import com.valsatix.android.pojos.checkin.ResolutionInfo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Opens the skills check-in sheet over the screen shown for each check-in the app's coming to the
 * front found, and resolves it on the server with what that screen hears back: skipped (the sheet
 * cancelled) or complete (the skills saved from it).
 */
object SkillsCheckInUiUtil {
    private const val RESULT_KEY = "skills_check_in_result"

    fun showSkillsCheckIns(
        owner: LifecycleOwner,
        navController: NavController,
        localTriggersRepository: LocalTriggersRepository,
        checkInRepository: CheckInRepository,
    ) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                localTriggersRepository.skillsCheckIns.collect { token ->
                    val screen = navController.currentBackStackEntry ?: return@collect
                    navController.navigate(
                        R.id.skillsRecruiterCheckInBottomSheetFragment,
                        SkillsRecruiterCheckInBottomSheetFragmentArgs(token).toBundle(),
                    )
                    owner.lifecycleScope.launch {
                        val info = screen.savedStateHandle.getStateFlow<ResolutionInfo?>(RESULT_KEY, null).filterNotNull().first()
                        screen.savedStateHandle.remove<ResolutionInfo>(RESULT_KEY)
                        checkInRepository.resolveCheckIn(info.resolutionToken, info.resolution.name)
                    }
                }
            }
        }
    }
}
