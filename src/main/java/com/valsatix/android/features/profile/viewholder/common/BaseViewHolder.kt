/*
 * Serves as the base for the profile list's view holders. It inflates the given layout into the
 * parent without attaching it, and sends the current item to the adapter's itemClicks whenever the
 * whole row is tapped. Subclasses implement bind and can use the lazily found add button. setText
 * fills a text view from an optional string, toggling a description view and a more/less button
 * and cutting collapsed text to MAX_CHARACTERS.
 */
package com.valsatix.android.features.profile.viewholder.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.valsatix.android.R
import com.valsatix.android.features.profile.adapter.ProfileAdapter
import com.valsatix.android.features.profile.item.ProfileItem
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.onClick
import com.valsatix.android.utils.extension.show

/**
 * Abstract base class for all [ProfileAdapter] item ViewHolders.
 *
 * Triggers [ProfileAdapter.itemClicks] when it itself is tapped.
 *
 * @param layoutRes The layout of the [ViewHolder]
 * @param parent The [ViewGroup] parent
 * @param adapter The adapter doing the binding
 */

abstract class BaseViewHolder(@LayoutRes layoutRes: Int, parent: ViewGroup, val adapter: ProfileAdapter) :
        RecyclerView.ViewHolder(LayoutInflater.from(adapter.context).inflate(layoutRes, parent, false)) {
    /**
     * Returns null while the holder has no adapter position, so callers such as the row tap
     * handler can skip the event.
     */
    protected fun currentItem(): ProfileItem? = when {
        adapterPosition != RecyclerView.NO_POSITION -> adapter.getItem(adapterPosition)
        else -> null
    }

    /**
     * Looked up on first access rather than in the constructor. NONE skips locking, so it assumes
     * access from one thread.
     */
    protected val addButton by lazy(LazyThreadSafetyMode.NONE) { itemView.find<Button>(R.id.addButton) }
    private val showMoreText = adapter.context.getString(R.string.profile_show_more)
    private val showLessText = adapter.context.getString(R.string.profile_show_less)

    init {
        itemView.onClick {
            val item = currentItem() ?: return@onClick
            adapter.itemClicks.onNext(item)
        }
    }

    /**
     * Binds the [ProfileItem] at [position] to this instance.
     */
    abstract fun bind(position: Int)

    fun setText(textView: TextView, s: String?, expanded: Boolean = false, moreLessButton: Button,
                descriptionText: TextView) = with(textView) {
        when (s.isNullOrBlank()) {
            true -> {
                descriptionText.show(false)
                moreLessButton.show(false)
            }
            false -> {
                descriptionText.show(true)
                when (expanded) {
                    true -> {
                        moreLessButton.show(true)
                        moreLessButton.text = showLessText
                        text = s
                    }
                    false -> {
                        moreLessButton.text = showMoreText
                        // Collapsed text over the limit is cut and offers show more. A
                        // 400-character string shows its first 325 characters, while a
                        // 200-character one shows whole with the button hidden.
                        when (s!!.length > MAX_CHARACTERS) {
                            true -> {
                                moreLessButton.show(true)
                                text = s.substring(0, MAX_CHARACTERS)
                            }
                            false -> {
                                moreLessButton.show(false)
                                text = s
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val MAX_CHARACTERS = 325
    }
}
