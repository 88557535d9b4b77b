package com.valsatix.android.app.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsatix.android.R;

/**
 * Preference-style row that shows either an editable EditText or a read-only TextView; activeView
 * tracks whichever is currently shown.
 */
public class EditorItemView extends RelativeLayout {
  private TextView activeView;

  private EditText editText;

  private TextView titleTextView;

  private TextView summaryView;

  private LinearLayout widgetFrame;

  public EditorItemView(Context paramContext) {
    this(paramContext, (AttributeSet) null);
  }

  /**
   * Accepts only the Bundle written by onSaveInstanceState; any other Parcelable goes straight to
   * the superclass.
   */
  protected void onRestoreInstanceState(Parcelable paramParcelable) {
    if (paramParcelable instanceof Bundle) {
      Bundle bundle = (Bundle)paramParcelable;
      String str1 = bundle.getString("title1");
      String str2 = bundle.getString("title2");
      // Empty saved text is skipped so an empty saved value never clears text set from XML
      // attributes.
      if (!TextUtils.isEmpty(str1)) {
        EditText editText = this.editText;
        if (editText != null)
          editText.setText(str1);
      }
      if (!TextUtils.isEmpty(str2)) {
        TextView textView = this.titleTextView;
        if (textView != null)
          textView.setText(str2);
      }
      // Unwraps the superclass state so RelativeLayout gets back exactly what it saved.
      paramParcelable = bundle.getParcelable("instanceState");
    }
    super.onRestoreInstanceState(paramParcelable);
  }

  /**
   * The superclass state is nested under "instanceState" and both texts are saved, even the hidden
   * view's, so either mode restores.
   */
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("instanceState", super.onSaveInstanceState());
    bundle.putString("title1", this.editText.getText().toString());
    bundle.putString("title2", this.titleTextView.getText().toString());
    return (Parcelable)bundle;
  }

  /**
   * Switching mode also moves activeView, so getTitle and setTitle follow the visible view.
   */
  public void setEditableMode(boolean paramBoolean) {
    if (paramBoolean) {
      this.editText.setVisibility(View.VISIBLE);
      this.titleTextView.setVisibility(View.GONE);
      this.activeView = this.editText;
    } else {
      this.editText.setVisibility(View.GONE);
      this.titleTextView.setVisibility(View.VISIBLE);
      this.activeView = this.titleTextView;
    }
  }

  /**
   * Disabled rows fade both views to 30% opacity, whichever is visible, so a later mode switch
   * keeps the look.
   */
  public void setEnabled(boolean paramBoolean) {
    super.setEnabled(paramBoolean);
    if (!paramBoolean) {
      this.editText.setAlpha(0.3F);
      this.titleTextView.setAlpha(0.3F);
    } else {
      this.editText.setAlpha(1.0F);
      this.titleTextView.setAlpha(1.0F);
    }
  }

  public void setSummary(CharSequence paramCharSequence) {
    this.summaryView.setText(paramCharSequence);
    // An empty or null summary hides the view so it takes no space in the layout.
    if (TextUtils.isEmpty(paramCharSequence)) {
      this.summaryView.setVisibility(View.GONE);
    } else {
      this.summaryView.setVisibility(View.VISIBLE);
    }
  }

  public EditorItemView(Context paramContext, AttributeSet paramAttributeSet) {
    this(paramContext, paramAttributeSet, 0);
  }

  /**
   * Inflates the layout before the findViewById calls; they return null without it.
   */
  public EditorItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    setClickable(true);
    LayoutInflater.from(paramContext).inflate(R.layout.preference_edit, (ViewGroup)this, true);

    final TypedArray a = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.EditorItemView,
            paramInt, 0);
    String str1 = a.getString(1);
    String str2 = a.getString(2);
    int inputType = a.getInt(3, -1);
    int textAppearance = a.getResourceId(0, -1);

    // The TypedArray is recycled before any view setup and is not read after this.
    a.recycle();

    this.editText = findViewById(R.id.title1);

    this.titleTextView = findViewById(R.id.title2);

    this.summaryView = findViewById(R.id.summary);

    this.widgetFrame = findViewById(R.id.widget_frame);

    // A given inputType or hint makes the row editable; with only a title it is read-only.
    if (inputType > -1 || !TextUtils.isEmpty(str2)) {
      setEditableMode(true);
      if (inputType > -1)
        this.editText.setInputType(inputType);
      if (!TextUtils.isEmpty(str1))
        this.editText.setText(str1);
      if (!TextUtils.isEmpty(str2))
        this.editText.setHint(str2);
    } else if (!TextUtils.isEmpty(str1)) {
      setEditableMode(false);
      this.titleTextView.setText(str1);
    }
    // The text appearance goes only to the active view and is skipped when no mode was chosen.
    if (textAppearance > -1 && this.activeView != null)
      this.activeView.setTextAppearance(paramContext, textAppearance);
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

  /**
   * Needs a mode set first, from XML attributes or setEditableMode.
   */
  public CharSequence getTitle() {
    return this.activeView.getText();
  }

  public void setTitle(CharSequence paramCharSequence) {
    this.activeView.setText(paramCharSequence);
  }
}
