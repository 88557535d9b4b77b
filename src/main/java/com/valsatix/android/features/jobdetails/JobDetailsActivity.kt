/*
 * Opens the job details screen. Builder packs the caller's options into one Bundle and stores it
 * under the "arguments_bundle" extra. onCreate reads that Bundle back and passes it to the nav
 * host as the start arguments of the job details graph. The keys written in build are the names
 * that the graph's destinations read, so renaming a key on one side alone breaks the hand-off.
 */
package com.valsatix.android.features.jobdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.valsatix.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JobDetailsActivity : Hilt_JobDetailsActivity(R.layout.activity_plain_nav_host) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the activity is started without an Intent from Builder, and setGraph
        // then receives null start arguments.
        val argsBundle = intent.getBundleExtra("arguments_bundle")
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.setGraph(R.navigation.job_details_nav_graph, argsBundle)
    }

    /**
     * The caller is required and is always written as "job_details_caller", and as the origin when
     * none is set. Every other field is optional and stays null, or false for auto-apply, when its
     * setter is not called.
     */
    class Builder(val caller: String) {
        private var encryptedId: String? = null
        private var notificationType: String? = null
        private var notificationId: String? = null
        private var applyToJob: Boolean = false
        private var origin: String? = null

        fun encryptedId(encryptedId: String): Builder {
            this.encryptedId = encryptedId
            return this
        }

        fun notificationId(notificationId: String): Builder {
            this.notificationId = notificationId
            return this
        }

        fun notificationType(notificationType: String): Builder {
            this.notificationType = notificationType
            return this
        }

        fun autoApply(autoApply: Boolean): Builder {
            this.applyToJob = autoApply
            return this
        }

        fun origin(origin: String?): Builder {
            this.origin = origin
            return this
        }

        /**
         * The notification id and type are stored under the short keys "pid" and "ptype", not
         * under their field names. For example, Builder("push").notificationId("n1").build(ctx)
         * gives pid = "n1", ptype = null, encryptedId = null, autoApply = false and origin =
         * "push".
         */
        fun build(context: Context): Intent =
            Intent(context, JobDetailsActivity::class.java).apply {
                val args = Bundle().apply {
                    putString("encryptedId", encryptedId)
                    putString("pid", notificationId)
                    putString("ptype", notificationType)
                    putBoolean("autoApply", applyToJob)
                    putString("job_details_caller", caller)
                    putString("origin", origin ?: caller)
                }
                putExtra("arguments_bundle", args)
            }
    }
}
