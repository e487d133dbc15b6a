/*
 * Wraps one inflated item_view_activity_data_with_color row and keeps typed references to its
 * count text, name text and pipe view, so callers do not repeat lookups. inflate builds the view
 * tree and hands it to bind. bind finds each required child by id and stops with the id's name as
 * soon as one is absent. The root also serves as container, so getRoot and container return the
 * same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ActivityDataItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityCountTv;

  @NonNull
  public final AppCompatTextView activityNameTv;

  /**
   * Same object as the root returned by getRoot; bind takes it from a cast of rootView, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View pipe;

  private ActivityDataItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityCountTv, @NonNull AppCompatTextView activityNameTv,
      @NonNull View pipe, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.activityCountTv = activityCountTv;
    this.activityNameTv = activityNameTv;
    this.container = container;
    this.pipe = pipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the call returns the row itself rather than parent;
    // parent, when given, only supplies layout params, and the addView below attaches the row only
    // when asked.
    View root = inflater.inflate(R.layout.item_view_activity_data_with_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first child that
    // was not found; later children are never checked.
    missingId: {
      id = R.id.activityCountTv;
      AppCompatTextView activityCountTv = ViewBindings.findChildViewById(rootView, id);
      if (activityCountTv == null) {
        break missingId;
      }

      id = R.id.activityNameTv;
      AppCompatTextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityNameTv == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all three children were found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ActivityDataItemBinding((ConstraintLayout) rootView, activityCountTv, activityNameTv,
          pipe, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
