/*
 * Gives typed access to a status row made of a status name, a count and a separating pipe view.
 * inflate builds R.layout.item_view_activity_status_with_count and passes the new root to bind.
 * bind resolves the three children in the order countTv, pipe, statusNameTv and stops at the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class StatusWithCountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countTv;

  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView statusNameTv;

  private StatusWithCountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTv, @NonNull View pipe,
      @NonNull AppCompatTextView statusNameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.pipe = pipe;
    this.statusNameTv = statusNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusWithCountItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Example: if countTv is found but pipe is not, the break leaves id at R.id.pipe, so the
    // exception names the pipe resource, and statusNameTv is never looked up.
    missingId: {
      id = R.id.countTv;
      AppCompatTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.statusNameTv;
      AppCompatTextView statusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTv == null) {
        break missingId;
      }

      return new StatusWithCountItemBinding((ConstraintLayout) rootView, countTv, pipe,
          statusNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatusWithCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root gets matching layout params; attaching through
    // addView instead of through inflate keeps the inflated root, not parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.item_view_activity_status_with_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
