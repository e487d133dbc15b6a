/*
 * Holds typed references to the views of the item_view_activity_data_with_progress layout. inflate
 * creates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the id it
 * could not find. getRoot returns the same root view that bind received, cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.MultiStatusProgressView;

public final class ActivityDataWithProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityNameTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final MultiStatusProgressView statusProgressView;

  @NonNull
  public final RecyclerView statusesRecyclerView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityDataWithProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityNameTv, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull MultiStatusProgressView statusProgressView,
      @NonNull RecyclerView statusesRecyclerView) {
    this.rootView = rootView;
    this.activityNameTv = activityNameTv;
    this.container = container;
    this.arrowIcon = arrowIcon;
    this.statusProgressView = statusProgressView;
    this.statusesRecyclerView = statusesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataWithProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_activity_data_with_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataWithProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activityNameTv;
      AppCompatTextView activityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (activityNameTv == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so the container field and getRoot()
      // refer to the same object. A root that is not a ConstraintLayout fails this cast with a
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.statusProgressView;
      MultiStatusProgressView statusProgressView = ViewBindings.findChildViewById(rootView, id);
      if (statusProgressView == null) {
        break missingId;
      }

      // The layout id is statusesRv while the field is named statusesRecyclerView, so renaming
      // either one does not rename the other.
      id = R.id.statusesRv;
      RecyclerView statusesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statusesRecyclerView == null) {
        break missingId;
      }

      return new ActivityDataWithProgressItemBinding((ConstraintLayout) rootView, activityNameTv,
          container, arrowIcon, statusProgressView, statusesRecyclerView);
    }
    // id holds the last id assigned before the break. For example, if both arrowIcon and
    // statusesRv are absent, the block is left at arrowIcon, so only that id is named and
    // statusesRv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
