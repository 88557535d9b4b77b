/*
 * Provides a clickable row that shows a label either as an editable EditText or as a read-only
 * TextView, plus an optional summary line and a widget frame for extra controls. The
 * three-argument constructor inflates the layout, reads XML attributes and uses them to pick a
 * mode. setEditableMode records the visible view in activeView, and getTitle and setTitle act on
 * that view. The two save and restore overrides pack both texts around the superclass state in one
 * Bundle.
 */
package com.valsatix.android.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsatix.android.R;

public class EditorItemView extends RelativeLayout {
  /**
   * Points at whichever of editText or titleTextView is visible. It stays null until
   * setEditableMode runs, so getTitle and setTitle require that a mode was chosen by the XML
   * attributes or by a call.
   */
  private TextView activeView;

  private EditText editText;

  private TextView titleTextView;

  private TextView summaryView;

  private LinearLayout widgetFrame;

  public EditorItemView(Context context) {
    this(context, null);
  }

  /**
   * Reads back the Bundle built by onSaveInstanceState. Empty saved strings are skipped, so the
   * texts set at construction stay in place when nothing was entered.
   */
  protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle)state;
      String editTextValue = bundle.getString("title1");
      String titleValue = bundle.getString("title2");
      if (!TextUtils.isEmpty(editTextValue)) {
        if (this.editText != null)
          this.editText.setText(editTextValue);
      }
      if (!TextUtils.isEmpty(titleValue)) {
        if (this.titleTextView != null)
          this.titleTextView.setText(titleValue);
      }
      // Unwraps the superclass's own state so that RelativeLayout receives what it saved, not the
      // wrapper Bundle. Any other Parcelable is passed through unchanged.
      state = bundle.getParcelable("instanceState");
    }
    super.onRestoreInstanceState(state);
  }

  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    // The key names here must match the ones read in onRestoreInstanceState: "instanceState",
    // "title1" and "title2".
    bundle.putParcelable("instanceState", super.onSaveInstanceState());
    bundle.putString("title1", this.editText.getText().toString());
    bundle.putString("title2", this.titleTextView.getText().toString());
    return bundle;
  }

  /**
   * Keeps exactly one of the two text views visible. GONE removes the hidden view from layout so
   * it takes no space.
   */
  public void setEditableMode(boolean editable) {
    if (editable) {
      this.editText.setVisibility(View.VISIBLE);
      this.titleTextView.setVisibility(View.GONE);
      this.activeView = this.editText;
    } else {
      this.editText.setVisibility(View.GONE);
      this.titleTextView.setVisibility(View.VISIBLE);
      this.activeView = this.titleTextView;
    }
  }

  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Dims both text views, not just the active one, so switching mode while disabled still shows
    // the dimmed look. For example, 0.3 means 30 percent opacity.
    if (!enabled) {
      this.editText.setAlpha(0.3F);
      this.titleTextView.setAlpha(0.3F);
    } else {
      this.editText.setAlpha(1.0F);
      this.titleTextView.setAlpha(1.0F);
    }
  }

  public void setSummary(CharSequence summary) {
    this.summaryView.setText(summary);
    // Null and empty summaries both hide the line, so an empty summary leaves no blank gap.
    if (TextUtils.isEmpty(summary)) {
      this.summaryView.setVisibility(View.GONE);
    } else {
      this.summaryView.setVisibility(View.VISIBLE);
    }
  }

  public EditorItemView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setClickable(true);
    LayoutInflater.from(context).inflate(R.layout.preference_edit, this, true);

    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EditorItemView,
            defStyleAttr, 0);
    String text = attributes.getString(R.styleable.EditorItemView_android_text);
    String hint = attributes.getString(R.styleable.EditorItemView_android_hint);
    // -1 stands for an absent attribute; any declared inputType, including 0, passes the "> -1"
    // test below and selects editable mode.
    int inputType = attributes.getInt(R.styleable.EditorItemView_android_inputType, -1);
    int textAppearance = attributes.getResourceId(R.styleable.EditorItemView_android_textAppearance, -1);

    // The TypedArray must be recycled only after every value has been read from it.
    attributes.recycle();

    this.editText = findViewById(R.id.title1);

    this.titleTextView = findViewById(R.id.title2);

    this.summaryView = findViewById(R.id.summary);

    this.widgetFrame = findViewById(R.id.widget_frame);

    // A hint or an inputType selects editable mode, and text then fills the EditText. Text alone
    // selects read-only mode. With none of the three, no mode is set and activeView stays null.
    if (inputType > -1 || !TextUtils.isEmpty(hint)) {
      setEditableMode(true);
      if (inputType > -1)
        this.editText.setInputType(inputType);
      if (!TextUtils.isEmpty(text))
        this.editText.setText(text);
      if (!TextUtils.isEmpty(hint))
        this.editText.setHint(hint);
    } else if (!TextUtils.isEmpty(text)) {
      setEditableMode(false);
      this.titleTextView.setText(text);
    }
    // The text appearance is applied only to the active view. For example, android:text alone
    // styles titleTextView and leaves the EditText unstyled.
    if (textAppearance > -1 && this.activeView != null)
      this.activeView.setTextAppearance(context, textAppearance);
  }

  public EditText getEditText() {
    return this.editText;
  }

  public LinearLayout getFrame() {
    return this.widgetFrame;
  }

  public CharSequence getSummary() {
    return this.summaryView.getText();
  }

  public TextView getTextView() {
    return this.titleTextView;
  }

  public CharSequence getTitle() {
    // Returns the text of whichever view is active, so the result depends on the current mode.
    return this.activeView.getText();
  }

  public void setTitle(CharSequence title) {
    this.activeView.setText(title);
  }
}
