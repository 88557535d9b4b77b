/*
 * Renders a qualification grade as a bordered, clickable Compose row, and provides three previews
 * of that row for settled and pending grades. The row shows the grade's icon, its resolved text
 * and a fixed info icon. Two extension functions on QualificationGradeView store the job and
 * listener it works from. bind also decides visibility from whether the job carries a grade.
 */
package com.valsatix.android.features.qualificationgrades

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.features.jobui.UiJobListener
import com.valsatix.android.pojos.UiJob
import com.valsatix.android.pojos.qualificationgrades.QualificationGrade
import com.valsatix.android.pojos.qualificationgrades.QualificationGradeSourceOfTruth
import com.valsatix.android.pojos.qualificationgrades.UiQualificationGrade
import com.valsatix.android.utils.extension.show

/**
 * Preview of a settled GREAT grade from the resume, with a click handler that does nothing.
 */
@Preview
@Composable
fun GreatMatchQualificationGradePreview() {
  QualificationGradeBanner(
    UiQualificationGrade(
      grade = QualificationGrade.GREAT,
      pending = false,
      sourceOfTruth = QualificationGradeSourceOfTruth.RESUME,
      icon = ImageWrapper.Resource(R.drawable.ic_insight_great_match),
      text = StringWrapper.Resource(R.string.insights_grade_great)
    )
  ) {}
}

@Preview
@Composable
fun FairMatchQualificationGradePreview() {
  QualificationGradeBanner(
    UiQualificationGrade(
      grade = QualificationGrade.FAIR,
      pending = false,
      sourceOfTruth = QualificationGradeSourceOfTruth.RESUME,
      icon = ImageWrapper.Resource(R.drawable.ic_insight_fair_match),
      text = StringWrapper.Resource(R.string.insights_grade_fair)
    )
  ) {}
}

/**
 * The pending preview pairs a POOR grade with the pending icon and fair/poor pending text, so the
 * shown icon and text follow the wrapper values rather than the grade enum.
 */
@Preview
@Composable
fun PoorMatchPendingQualificationGradePreview() {
  QualificationGradeBanner(
    UiQualificationGrade(
      grade = QualificationGrade.POOR,
      pending = true,
      sourceOfTruth = QualificationGradeSourceOfTruth.RESUME,
      icon = ImageWrapper.Resource(R.drawable.ic_insight_pending),
      text = StringWrapper.Resource(R.string.insights_grade_fair_poor_pending)
    )
  ) {}
}

/**
 * Accepts a nullable grade so callers can pass a job's optional grade directly. A null grade emits
 * no UI at all, and onClick is then never attached.
 */
@Composable
fun QualificationGradeBanner(grade: UiQualificationGrade?, onClick: () -> Unit) {
  if (grade == null) return

  // The click modifier covers the full-width row, so a tap on the icon, the text or the info icon
  // all call onClick.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onClick() }
      .border(
        1.dp,
        Colors.gray10,
        RoundedCornerShape(9.dp)
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Box(
      modifier = Modifier.padding(6.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // The icon must be ImageWrapper.Resource, because the cast throws for any other wrapper. The
      // icon is decorative, so it has no content description.
      Image(
        painter = painterResource(id = (grade.icon as ImageWrapper.Resource).resourceId),
        modifier = Modifier.size(20.dp),
        contentDescription = null
      )
    }

    // The text is resolved with the current Context. Weight 1f gives it the width left over after
    // the 20dp and 18dp icons and their padding, so long text wraps instead of pushing the info
    // icon off the row.
    Text(
      text = grade.text.get(LocalContext.current),
      modifier = Modifier.weight(1f),
      fontSize = 12.sp,
      color = Colors.darkIcons
    )

    Box(
      modifier = Modifier.padding(8.dp),
      contentAlignment = Alignment.TopStart
    ) {
      Icon(
        painter = painterResource(id = R.drawable.ic_info_outline_24dp),
        modifier = Modifier.size(18.dp),
        tint = Colors.gray40,
        contentDescription = null
      )
    }
  }

}

/**
 * Stores the job on the view and passes true to show only when the job and its grade are both
 * non-null.
 */
fun QualificationGradeView.bind(uiJob: UiJob?) {
  this.uiJob = uiJob
  show(uiJob?.uiQualificationGrade != null)
}

/**
 * Stores the listener as given; null is accepted and simply replaces any earlier listener.
 */
fun QualificationGradeView.setClickListener(listener: UiJobListener?) {
  this.listener = listener
}
