/*
 * Carries a page of jobs with the returned and total counts. It also records when the object was
 * built, so callers can treat it as a cache entry that goes stale after an hour.
 */
package com.valsatix.android.repository.response;

import com.valsatix.android.pojos.Job;

import java.util.ArrayList;
import java.util.Calendar;

public class JobsResponse extends BaseResponse {

    private ArrayList<Job> jobs;
    private int jobsReturned;
    private int totalJobs;
    /**
     * Set when the object is constructed; no method in this class changes it later.
     */
    private Calendar cacheCreatedTimestamp = Calendar.getInstance();

    public ArrayList<Job> getJobs() {
        return jobs;
    }

    public int getJobsReturned() {
        return jobsReturned;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    /**
     * True when the timestamp is missing or more than 60 minutes old: built at 10:00 and checked
     * at 11:01, the cutoff is 10:01, so it is expired; checked at exactly 11:00, the cutoff 10:00
     * is not after it, so it is still valid.
     */
    public boolean isExpired() {
        if (cacheCreatedTimestamp == null) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        now.add(Calendar.MINUTE, -60);
        return cacheCreatedTimestamp.before(now);
    }

    public void setJobs(ArrayList<Job> jobs) {
        this.jobs = jobs;
    }

    public void setJobsReturned(int jobsReturned) {
        this.jobsReturned = jobsReturned;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }
}
