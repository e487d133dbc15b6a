/*
 * Binds an already inflated view whose root is a LinearLayoutCompat to its title text view and
 * severity icon, giving callers typed fields instead of repeated lookups. There is no inflate
 * method here, so the caller supplies the view tree. bind throws a NullPointerException naming the
 * first required child it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class BugTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView bugTitleTv;

  @NonNull
  public final AppCompatImageView severityIconView;

  private BugTitleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView bugTitleTv, @NonNull AppCompatImageView severityIconView) {
    this.rootView = rootView;
    this.bugTitleTv = bugTitleTv;
    this.severityIconView = severityIconView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BugTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order; because id is set before each lookup, a break leaves it
      // holding the child that was missing.
      id = R.id.bugTitleTv;
      AppCompatTextView bugTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleTv == null) {
        break missingId;
      }

      id = R.id.severityIconView;
      AppCompatImageView severityIconView = ViewBindings.findChildViewById(rootView, id);
      if (severityIconView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, even when both
      // children were found.
      return new BugTitleItemBinding((LinearLayoutCompat) rootView, bugTitleTv, severityIconView);
    }
    // Reached only through a break; getResourceName turns the int id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
