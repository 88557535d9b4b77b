/*
 * Supplies ViewPager2 with one fragment per MyJobsTab entry, in declaration order.
 */
package com.valsatix.android.features.main.myjobs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valsatix.android.features.appliedjobs.AppliedJobsFragment
import com.valsatix.android.features.savedjobs.SavedJobsFragment

class MyJobsFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // Position is the enum's declaration index, and because getItemCount equals the entry
        // count, every valid position resolves. The exhaustive when forces a branch for any new
        // tab.
        return when (MyJobsTab.values()[position]) {
            MyJobsTab.APPLIED_JOBS_TAB -> AppliedJobsFragment()
            MyJobsTab.SAVED_JOBS_TAB -> SavedJobsFragment()
        }
    }

    override fun getItemCount(): Int = MyJobsTab.values().size
}
