// Stand-in for the presentation internals of the Zalviria study SDK that the vendored
// ZalviriaActivity uses (see README): the real SDK lays out a study's pages in that activity,
// fed by its study server and screen recorder; here a study's page is its question, an answer
// field and Submit (StudyPage), and the activity reports what happens to it to the state machine.
package com.zalviria.sdk

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Binder
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalviria.sdk.presentation.ZalviriaActivity
import java.lang.ref.WeakReference
import javax.inject.Provider
import dagger.MembersInjector
import kotlin.math.roundToInt

class AppComponentImpl(
  val presentationManagerProvider: Provider<PresentationManager>,
  val stateMachineProvider: Provider<StateMachine>,
  val checkListManagerProvider: Provider<CheckListManager>,
  val boundsUtilsInjectorProvider: Provider<MembersInjector<BoundsUtils>>,
  val studyManagerProvider: Provider<RecordingProvider>,
)

/** Where a page sits on the screen, in dp; a null bottom margin makes it a bar at the top. */
class ContentBounds(
  val marginTop: Int? = null,
  val marginBottom: Int? = null,
  val marginLeft: Int? = null,
  val marginRight: Int? = null,
  val contentWidth: Int? = null,
  val contentHeight: Int? = null,
  val wrapContentHeight: Boolean = false,
  val cornerRadius: Float = 0f,
)

class BoundsUtils {
  fun topBarOffset(bounds: ContentBounds): Int = 0

  fun horizontalOffset(bounds: ContentBounds): Int = (bounds.marginLeft ?: 0) - (bounds.marginRight ?: 0)

  fun verticalOffset(bounds: ContentBounds): Int = (bounds.marginTop ?: 0) - (bounds.marginBottom ?: 0)
}

object DensityUtils {
  fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

object ColorUtils {
  /** A "#rrggbb" colour at [opacity] (0 to 1). */
  fun toColor(color: String, opacity: Float): Int {
    val rgb = Color.parseColor(color)
    return Color.argb((opacity * 255).roundToInt(), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
  }
}

/** The study's links carry their study as Base64 JSON. */
object PayloadCodec {
  fun decode(link: String): String =
    String(Base64.decode(link.substringAfterLast('/'), Base64.URL_SAFE or Base64.NO_WRAP))
}

class ContainerView(context: Context) : FrameLayout(context) {
  var cornerRadius = 0f
    private set

  fun setCornerRadius(radius: Float) {
    cornerRadius = radius
  }
}

class LoadingView(context: Context) : FrameLayout(context)

/** A study's page: its question, the participant's answer and Submit, which hands the answer on. */
class StudyPage(context: Context, question: String, submit: (String) -> Unit) : LinearLayout(context) {
  init {
    orientation = VERTICAL
    setBackgroundColor(Color.WHITE)
    val padding = DensityUtils.dpToPx(16)
    setPadding(padding, padding, padding, padding)
    val answer = EditText(context).apply { hint = "Your answer" }
    addView(TextView(context).apply { text = question })
    addView(answer)
    addView(Button(context).apply {
      text = "Submit"
      setOnClickListener { submit(answer.text.toString()) }
    })
  }
}

class ContentView(val view: View)

class AccessoryView(val view: View) {
  fun layoutParamsFor(anchorId: Int): RelativeLayout.LayoutParams =
    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
      .apply { addRule(RelativeLayout.BELOW, anchorId) }
}

class PresentationManager {
  class Background(val color: String = "#000000", val opacity: Float = 0.5f)

  var isOverlayTapIgnored = false
  val background = Background()
  var showBaseViewImmediately = false
  var showContainerImmediately = false
  var activity: ZalviriaActivity? = null
  val pendingActions = mutableListOf<(ZalviriaActivity) -> Unit>()
  val recordManager = RecordManager()
}

/** The views the screen recorder would record. */
class RecordManager {
  val views = mutableListOf<View>()

  fun registerView(view: View?) {
    view?.let { views += it }
  }

  fun unregisterView(view: View?) {
    views.remove(view)
  }
}

class CheckListManager {
  val virtualDisplayHandler = VirtualDisplayHandler()

  fun continueCheckList() = Unit
}

class VirtualDisplayHandler {
  var result: Intent? = null
    private set

  fun handleResult(data: Intent) {
    result = data
  }
}

class RecordingProvider {
  val virtualDisplayListener: Any? = null

  fun isVirtualDisplayReady(): Boolean = false
}

class RecordingBinder(service: Service) : Binder() {
  val serviceReference: WeakReference<Service>? = WeakReference(service)
}
