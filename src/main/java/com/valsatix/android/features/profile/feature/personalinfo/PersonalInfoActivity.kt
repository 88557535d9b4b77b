/*
 * Shows the personal info flow by inflating a plain nav host layout and loading the personal info
 * graph into it.
 */
package com.valsatix.android.features.profile.feature.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valsatix.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalInfoActivity : Hilt_PersonalInfoActivity() {

    companion object {
        /**
         * Callers start the screen with this intent; it passes no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PersonalInfoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_nav_host)

        // The cast fails if the layout lacks a NavHostFragment with this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.personal_info_nav_graph)
    }
}
