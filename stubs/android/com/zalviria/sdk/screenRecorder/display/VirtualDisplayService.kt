// Stand-in (see README): the SDK's screen-recording service; here nothing is recorded.
package com.zalviria.sdk.screenRecorder.display

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zalviria.sdk.RecordingBinder

class VirtualDisplayService : Service() {
  var listener: Any? = null

  override fun onBind(intent: Intent?): IBinder = RecordingBinder(this)
}
