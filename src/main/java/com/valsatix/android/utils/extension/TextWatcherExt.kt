/*
 * A small builder for TextWatcher. The builder keeps one optional lambda per callback, and its
 * overrides pass each event to the lambda set for it, if any. textChangedListener fills a builder,
 * attaches it and returns it, so the caller can remove it later.
 */
package com.valsatix.android.utils.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * The callbacks of a TextWatcher, each optional:
 * `textChangedListener { afterTextChanged { text -> ... } }`.
 */
class TextWatcherBuilder : TextWatcher {
  private var before: ((CharSequence?, Int, Int, Int) -> Unit)? = null
  private var on: ((CharSequence?, Int, Int, Int) -> Unit)? = null
  private var after: ((Editable?) -> Unit)? = null

  /**
   * Calling a setter again replaces the earlier block; only the last block runs.
   */
  fun beforeTextChanged(block: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
    before = block
  }

  fun onTextChanged(block: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    on = block
  }

  fun afterTextChanged(block: (text: Editable?) -> Unit) {
    after = block
  }

  /**
   * An event whose callback was never set is dropped through the null-safe invoke.
   */
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    before?.invoke(s, start, count, after)
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    on?.invoke(s, start, before, count)
  }

  override fun afterTextChanged(s: Editable?) {
    after?.invoke(s)
  }
}

/**
 * Adds a TextWatcher made of the callbacks given in init; every call adds another one.
 */
fun TextView.textChangedListener(init: TextWatcherBuilder.() -> Unit): TextWatcher =
  TextWatcherBuilder().apply(init).also { addTextChangedListener(it) }
