/*
 * Holds typed references to the views of the activity_item_view_test layout so callers can reach
 * them without repeated lookups. inflate builds the view tree from that resource and hands its
 * root to bind, which finds each required child by id and stops with the name of the first one
 * missing. Every field is final and set once by the private constructor, so a binding only comes
 * out of bind, directly or through inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActivityItemViewTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root itself cast to ConstraintLayout, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final AppCompatTextView companyNameText;

  @NonNull
  public final AppCompatTextView creationDateText;

  @NonNull
  public final AppCompatTextView subTitleText;

  private ActivityItemViewTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView titleText,
      @NonNull View bottomDivider, @NonNull AppCompatImageView companyLogo,
      @NonNull AppCompatTextView companyNameText, @NonNull AppCompatTextView creationDateText,
      @NonNull AppCompatTextView subTitleText) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.creationDateText = creationDateText;
    this.subTitleText = subTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemViewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_view_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemViewTestBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so only one missing view is
    // reported even when several are absent.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with a missing-view message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.activityTitleTv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameTv;
      AppCompatTextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.creationDateTv;
      AppCompatTextView creationDateText = ViewBindings.findChildViewById(rootView, id);
      if (creationDateText == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      return new ActivityItemViewTestBinding((ConstraintLayout) rootView, layout, titleText,
          bottomDivider, companyLogo, companyNameText, creationDateText, subTitleText);
    }
    // getResourceName turns the integer id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
