package com.valsatix.android.features.contactinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import com.valsatix.android.R
import com.valsatix.android.pojos.Job
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactInfoActivity : Hilt_ContactInfoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_nav_host)
        val nhf =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The graph is set in code after the layout inflates, so the host fragment must already
        // exist. The intent's extras are the start destination's arguments.
        nhf.navController.setGraph(R.navigation.contact_info_nav_graph, intent.extras)
    }

    companion object {
        /**
         * Extra keys "job", "origin" and "method" must match whatever reads them from this intent.
         */
        fun newIntent(context: Context, job: Job, origin: String, method: String) =
            Intent(context, ContactInfoActivity::class.java).apply {
                // The cast selects the Parcelable putExtra overload for the job.
                putExtra("job", job as Parcelable)
                putExtra("origin", origin)
                putExtra("method", method)
            }
    }
}
