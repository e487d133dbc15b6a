/*
 * Holds direct, typed references to the views of R.layout.activity_app_maintenace so callers need
 * no repeated lookups. inflate builds the view tree and passes its root to bind. bind finds the
 * two text views, checks that each one exists, and packs them into an instance whose fields never
 * change. getRoot exposes the SwipeRefreshLayout root, and refreshLayout refers to that same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AppMaintenanceBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView maintenanceMessage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView maintenanceTitle;

  private AppMaintenanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView maintenanceMessage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView maintenanceTitle) {
    this.rootView = rootView;
    this.maintenanceMessage = maintenanceMessage;
    this.refreshLayout = refreshLayout;
    this.maintenanceTitle = maintenanceTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below because inflating with
    // attachToRoot true would return parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_app_maintenace, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppMaintenanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.maintenanceMessageTv;
      TextView maintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMessage == null) {
        break missingId;
      }

      // No lookup is done for this view because it is the root itself. A root of any other class
      // fails here with ClassCastException, even after the message view was found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.maintenanceTitleTv;
      TextView maintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceTitle == null) {
        break missingId;
      }

      return new AppMaintenanceBinding((SwipeRefreshLayout) rootView, maintenanceMessage,
          refreshLayout, maintenanceTitle);
    }
    // id still holds the last ID that was looked up, so the message names the first view that is
    // missing. For example, a layout with maintenanceMessageTv but no maintenanceTitleTv breaks
    // out with id set to R.id.maintenanceTitleTv, and that name appears in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
