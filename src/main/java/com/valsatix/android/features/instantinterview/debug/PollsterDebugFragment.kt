/*
 * Shows a Compose column of text buttons, one per Fixture constant in declaration order and
 * labelled with its name; a tap passes that fixture to the injected pollster.
 */
package com.valsatix.android.features.instantinterview.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.platform.ComposeView
import com.valsatix.android.features.instantinterview.poll.InstantInterviewPollster
import com.valsatix.android.features.instantinterview.repository.Fixture
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** A debug screen: picks the fixture the instant-interview poll asks the server to answer with. */
@AndroidEntryPoint
class PollsterDebugFragment : Hilt_PollsterDebugFragment() {
  /**
   * Injected during attach, before onCreateView runs, so the button taps can use it.
   */
  @Inject
  lateinit var pollster: InstantInterviewPollster

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    ComposeView(requireContext()).apply {
      setContent {
        Column {
          Fixture.values().forEach { fixture ->
            TextButton(onClick = { pollster.setDebugFixture(fixture) }) { Text(fixture.name) }
          }
        }
      }
    }
}
