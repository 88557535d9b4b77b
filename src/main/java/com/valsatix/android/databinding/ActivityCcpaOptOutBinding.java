/*
 * Binds the CCPA opt-out layout to typed fields so callers can reach its views without repeated
 * lookups. Both inflate methods create the view tree and then call bind, and a caller that already
 * has an inflated root can call bind directly. bind finds seventeen descendants by id in a fixed
 * order. It builds the binding only when all of them exist; otherwise it throws, naming the first
 * id it could not find. Every field is final and set once in the private constructor, so a binding
 * always points at the tree it was built from.
 */
package com.valsatix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsatix.android.R;
import com.valsatix.android.app.widgets.JobWebView;
import com.valsatix.android.design.ui.PrimaryButtonView;

public final class ActivityCcpaOptOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers rather than visible widgets, but
   * bind requires them just as strictly as the text views and buttons.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView ccpaAllowSellingPersonalInformation;

  @NonNull
  public final PrimaryButtonView ccpaCallToAction;

  @NonNull
  public final ImageView ccpaCheckmark;

  @NonNull
  public final TextView ccpaConfirmation;

  @NonNull
  public final TextView ccpaConfirmationCode;

  @NonNull
  public final TextView ccpaHowToOptOut;

  @NonNull
  public final TextView ccpaOptOutExplanation;

  /**
   * In ConstraintLayout, a Group's visibility applies to every view it references. Callers can
   * therefore show or hide a whole set of views through one of the two Group fields.
   */
  @NonNull
  public final Group ccpaOptOutExplanationsGroup;

  @NonNull
  public final Group ccpaOptOutSubmittedGroup;

  @NonNull
  public final TextView ccpaPreferencesSaved;

  @NonNull
  public final Switch ccpaSwitch;

  @NonNull
  public final JobWebView ccpaWebView;

  @NonNull
  public final TextView ccpaYesNo;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private ActivityCcpaOptOutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView ccpaAllowSellingPersonalInformation,
      @NonNull PrimaryButtonView ccpaCallToAction, @NonNull ImageView ccpaCheckmark,
      @NonNull TextView ccpaConfirmation, @NonNull TextView ccpaConfirmationCode,
      @NonNull TextView ccpaHowToOptOut, @NonNull TextView ccpaOptOutExplanation,
      @NonNull Group ccpaOptOutExplanationsGroup, @NonNull Group ccpaOptOutSubmittedGroup,
      @NonNull TextView ccpaPreferencesSaved, @NonNull Switch ccpaSwitch,
      @NonNull JobWebView ccpaWebView, @NonNull TextView ccpaYesNo, @NonNull View divider,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ccpaAllowSellingPersonalInformation = ccpaAllowSellingPersonalInformation;
    this.ccpaCallToAction = ccpaCallToAction;
    this.ccpaCheckmark = ccpaCheckmark;
    this.ccpaConfirmation = ccpaConfirmation;
    this.ccpaConfirmationCode = ccpaConfirmationCode;
    this.ccpaHowToOptOut = ccpaHowToOptOut;
    this.ccpaOptOutExplanation = ccpaOptOutExplanation;
    this.ccpaOptOutExplanationsGroup = ccpaOptOutExplanationsGroup;
    this.ccpaOptOutSubmittedGroup = ccpaOptOutSubmittedGroup;
    this.ccpaPreferencesSaved = ccpaPreferencesSaved;
    this.ccpaSwitch = ccpaSwitch;
    this.ccpaWebView = ccpaWebView;
    this.ccpaYesNo = ccpaYesNo;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcpaOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcpaOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout parameters that suit
    // parent's type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ccpa_opt_out, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcpaOptOutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ccpa_allow_selling_personal_information;
      TextView ccpaAllowSellingPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (ccpaAllowSellingPersonalInformation == null) {
        break missingId;
      }

      id = R.id.ccpaCallToAction;
      PrimaryButtonView ccpaCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (ccpaCallToAction == null) {
        break missingId;
      }

      id = R.id.ccpaCheckmark;
      ImageView ccpaCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ccpaCheckmark == null) {
        break missingId;
      }

      id = R.id.ccpaConfirmation;
      TextView ccpaConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ccpaConfirmation == null) {
        break missingId;
      }

      id = R.id.ccpaConfirmationCode;
      TextView ccpaConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (ccpaConfirmationCode == null) {
        break missingId;
      }

      id = R.id.ccpaHowToOptOut;
      TextView ccpaHowToOptOut = ViewBindings.findChildViewById(rootView, id);
      if (ccpaHowToOptOut == null) {
        break missingId;
      }

      id = R.id.ccpa_opt_out_explanation;
      TextView ccpaOptOutExplanation = ViewBindings.findChildViewById(rootView, id);
      if (ccpaOptOutExplanation == null) {
        break missingId;
      }

      id = R.id.ccpaOptOutExplanationsGroup;
      Group ccpaOptOutExplanationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ccpaOptOutExplanationsGroup == null) {
        break missingId;
      }

      id = R.id.ccpaOptOutSubmittedGroup;
      Group ccpaOptOutSubmittedGroup = ViewBindings.findChildViewById(rootView, id);
      if (ccpaOptOutSubmittedGroup == null) {
        break missingId;
      }

      id = R.id.ccpaPreferencesSaved;
      TextView ccpaPreferencesSaved = ViewBindings.findChildViewById(rootView, id);
      if (ccpaPreferencesSaved == null) {
        break missingId;
      }

      id = R.id.ccpaSwitch;
      Switch ccpaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ccpaSwitch == null) {
        break missingId;
      }

      id = R.id.ccpaWebView;
      JobWebView ccpaWebView = ViewBindings.findChildViewById(rootView, id);
      if (ccpaWebView == null) {
        break missingId;
      }

      id = R.id.ccpaYesNo;
      TextView ccpaYesNo = ViewBindings.findChildViewById(rootView, id);
      if (ccpaYesNo == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast to ConstraintLayout
      // happens here, after the child checks.
      return new ActivityCcpaOptOutBinding((ConstraintLayout) rootView, barrier,
          ccpaAllowSellingPersonalInformation, ccpaCallToAction, ccpaCheckmark, ccpaConfirmation,
          ccpaConfirmationCode, ccpaHowToOptOut, ccpaOptOutExplanation,
          ccpaOptOutExplanationsGroup, ccpaOptOutSubmittedGroup, ccpaPreferencesSaved, ccpaSwitch,
          ccpaWebView, ccpaYesNo, divider, guidelineEnd, guidelineStart);
    }
    // getResourceName turns the int id back into its full package:type/entry name. A missing
    // ccpaWebView gives a message ending in ":id/ccpaWebView".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required view that resolved to null. A caller that wants to
    // recover from a mismatched layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
