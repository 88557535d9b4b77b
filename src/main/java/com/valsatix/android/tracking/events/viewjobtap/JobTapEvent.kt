/*
 * Shared base for job-tap tracking events: each subclass fixes the list type, and properties()
 * copies the job's fields plus that list type into a JSON object sent as JOB_TAP.
 */
package com.valsatix.android.tracking.events.viewjobtap

import com.valsatix.android.pojos.Job
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

open class JobTapEvent(private val job: Job, private val listType: String) : TrackingEvent() {
  override fun event(): Analytics.Event = Analytics.Event.JOB_TAP

  override fun properties(): JSONObject {
    return JSONObject().apply {
      putProperty("buyer_type", job.buyerType)
      // The encrypted ID is sent under the key ID.
      putProperty("ID", job.encryptedId)
      putProperty("city", job.jobCity)
      putProperty("category", job.category)
      putProperty("location", job.jobLocation)
      putProperty("state", job.jobState)
      putProperty("source", job.source)
      putProperty("list_type", listType)
      putProperty("placement_id", job.placementId)
      // The boolean is mapped to a label: true gives ZR and false gives external.
      putProperty("job_type", if (job.isZrJob) "ZR" else "external")
    }
  }
}
