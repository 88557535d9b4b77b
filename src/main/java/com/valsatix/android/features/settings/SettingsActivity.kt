/*
 * Hosts the settings navigation graph in its own activity, with a toolbar set as the action bar;
 * Up walks back through the graph and closes the activity at the graph's start.
 */
package com.valsatix.android.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.appbar.MaterialToolbar
import com.valsatix.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The older host of the settings: the settings graph under an action bar. The app now opens the
 * settings from the profile, inside the main screen.
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * Lazy because the nav host fragment exists only after setContentView. Read earlier, the
     * lookup returns null and the cast fails.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.settings_nav_host) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.settings_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the start destination, so the activity finishes instead.
        // Returning true reports Up as handled in both cases.
        if (!navController.navigateUp()) finish()
        return true
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
