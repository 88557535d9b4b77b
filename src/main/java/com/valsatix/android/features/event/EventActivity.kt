/*
 * Builds the list inline: the tracker's events are read once in onCreate, and an anonymous adapter
 * turns each one into a bare TextView showing its data.
 */
package com.valsatix.android.features.event

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsatix.android.databinding.ActivityEventBinding
import com.valsatix.android.event.core.EventTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** A debug screen: the events queued for the event tracker, one a row, oldest first. */
@AndroidEntryPoint
class EventActivity : Hilt_EventActivity() {
  /**
   * Injected during super.onCreate, before it is read below.
   */
  @Inject
  lateinit var eventTracker: EventTracker

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ActivityEventBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Fetched once; this screen never asks the tracker again or calls a notify method on the
    // adapter.
    val events = eventTracker.events()
    binding.recyclerView.layoutManager = LinearLayoutManager(this)
    binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun getItemCount() = events.size

      // Every row is one anonymous holder around a new TextView, with no layout of its own.
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = events[position].data
      }
    }
  }
}
