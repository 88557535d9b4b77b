/*
 * Hosts the profile screen by building a full-size FrameLayout in code, giving it a generated id
 * and placing ProfileFragment in it on first creation only. A restored instance skips the
 * transaction, since the fragment manager brings its fragment back. The fragment goes on the back
 * stack, so back pops it before the activity closes.
 */
package com.valsatix.android.features.profile.feature.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valsatix.android.features.profile.ui.ProfileFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {

    override fun onBackPressed() {
        super.onBackPressed()
        // Popping the single entry leaves the container empty, so one back press both removes the
        // fragment and finishes the activity.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(container.id, ProfileFragment())
                .addToBackStack(ProfileFragment::class.java.simpleName)
                .commit()
        }
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
    }
}
