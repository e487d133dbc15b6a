/*
 * Gives typed access to one test-case list item whose root is a ConstraintLayout and which has
 * twelve required children. inflate builds the item from its layout, optionally adds it to a
 * parent, then passes the root to bind. bind looks up the twelve ids in alphabetical order. It
 * either builds the object or throws, naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class FeatureTestCaseItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id;
   * only View methods are available without a cast.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView infoTitleTv;

  @NonNull
  public final AppCompatTextView payoutTv;

  /**
   * Plain View like bottomSpace, so any view class under this id binds without a type check.
   */
  @NonNull
  public final View sideBar;

  @NonNull
  public final AppCompatTextView stepsCountTv;

  /**
   * Typed as AppCompatButton; if the layout puts another class under this id, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton testCaseActionBtn;

  /**
   * A LinearLayoutCompat container rather than a leaf view, so callers can add to it, show it or
   * hide it as a group.
   */
  @NonNull
  public final LinearLayoutCompat testCaseDetailsView;

  @NonNull
  public final AppCompatImageView testCaseIcon;

  @NonNull
  public final AppCompatTextView testCaseTitleTv;

  @NonNull
  public final AppCompatTextView timeLengthTv;

  /**
   * Plain View as well, accepted regardless of its concrete class.
   */
  @NonNull
  public final View topSpacing;

  private FeatureTestCaseItemBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull View bottomSpace, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView infoTitleTv, @NonNull AppCompatTextView payoutTv,
      @NonNull View sideBar, @NonNull AppCompatTextView stepsCountTv,
      @NonNull AppCompatButton testCaseActionBtn,
      @NonNull LinearLayoutCompat testCaseDetailsView, @NonNull AppCompatImageView testCaseIcon,
      @NonNull AppCompatTextView testCaseTitleTv, @NonNull AppCompatTextView timeLengthTv,
      @NonNull View topSpacing) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.infoIcon = infoIcon;
    this.infoTitleTv = infoTitleTv;
    this.payoutTv = payoutTv;
    this.sideBar = sideBar;
    this.stepsCountTv = stepsCountTv;
    this.testCaseActionBtn = testCaseActionBtn;
    this.testCaseDetailsView = testCaseDetailsView;
    this.testCaseIcon = testCaseIcon;
    this.testCaseTitleTv = testCaseTitleTv;
    this.timeLengthTv = timeLengthTv;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureTestCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies the layout params for the root. Passing false makes inflate return
    // the item's own root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_view_feature_test_case, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the view is already attached when a missing child triggers
    // the exception.
    return bind(root);
  }

  @NonNull
  public static FeatureTestCaseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each null lookup jumps past the return to the single error path, with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoTitleTv;
      AppCompatTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.payoutTv;
      AppCompatTextView payoutTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutTv == null) {
        break missingId;
      }

      id = R.id.sideBar;
      View sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.stepsCountTv;
      AppCompatTextView stepsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsCountTv == null) {
        break missingId;
      }

      id = R.id.testCaseActionBtn;
      AppCompatButton testCaseActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (testCaseActionBtn == null) {
        break missingId;
      }

      id = R.id.testCaseDetailsView;
      LinearLayoutCompat testCaseDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (testCaseDetailsView == null) {
        break missingId;
      }

      id = R.id.testCaseIcon;
      AppCompatImageView testCaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (testCaseIcon == null) {
        break missingId;
      }

      id = R.id.testCaseTitleTv;
      AppCompatTextView testCaseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (testCaseTitleTv == null) {
        break missingId;
      }

      id = R.id.timeLengthTv;
      AppCompatTextView timeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (timeLengthTv == null) {
        break missingId;
      }

      id = R.id.topSpacing;
      View topSpacing = ViewBindings.findChildViewById(rootView, id);
      if (topSpacing == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed.
      return new FeatureTestCaseItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomSpace, infoIcon, infoTitleTv, payoutTv, sideBar, stepsCountTv, testCaseActionBtn, testCaseDetailsView, testCaseIcon, testCaseTitleTv, timeLengthTv, topSpacing);
    }
    // Converts the failing id to a name, for example io.test.android:id/payoutTv when bottomSpace,
    // infoIcon and infoTitleTv were found but payoutTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
