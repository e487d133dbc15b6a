/*
 * Binds one course task row from R.layout.item_view_course_task: a button to open the task, an
 * icon, name, description and status text views, and two plain views named sidebar and topSpace.
 * inflate creates the row and bind resolves each child by ID in a fixed order, throwing on the
 * first one missing. taskInformation is not a separate child: it is the row's root
 * ConstraintLayout, so that field and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ItemViewCourseTaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton openTaskBtn;

  /**
   * A plain View, so only general View methods such as visibility are available through it;
   * topSpace is typed the same way.
   */
  public final View sidebar;

  public final AppCompatTextView taskDescription;

  public final AppCompatImageView taskIcon;

  /**
   * The same object as rootView, taken from the cast root in bind rather than found by ID.
   */
  public final ConstraintLayout taskInformation;

  public final AppCompatTextView taskName;

  public final AppCompatTextView taskStatus;

  public final View topSpace;

  private ItemViewCourseTaskBinding(ConstraintLayout rootView, AppCompatButton openTaskBtn,
      View sidebar, AppCompatTextView taskDescription, AppCompatImageView taskIcon,
      ConstraintLayout taskInformation, AppCompatTextView taskName, AppCompatTextView taskStatus,
      View topSpace) {
    this.rootView = rootView;
    this.openTaskBtn = openTaskBtn;
    this.sidebar = sidebar;
    this.taskDescription = taskDescription;
    this.taskIcon = taskIcon;
    this.taskInformation = taskInformation;
    this.taskName = taskName;
    this.taskStatus = taskStatus;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // done by hand below if requested.
    View root = inflater.inflate(R.layout.item_view_course_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCourseTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openTaskBtn;
      AppCompatButton openTaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (openTaskBtn == null) {
        break missingId;
      }

      id = R.id.sidebar;
      View sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      // The field names drop the Tv suffix: taskDescription comes from taskDescriptionTv, taskName
      // from taskNameTv and taskStatus from taskStatusTv.
      id = R.id.taskDescriptionTv;
      AppCompatTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskIcon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskNameTv;
      AppCompatTextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // The root is cast here, between the name and status lookups, so a root of another type
      // throws ClassCastException before taskStatusTv and topSpace are checked.
      ConstraintLayout taskInformation = (ConstraintLayout) rootView;

      id = R.id.taskStatusTv;
      AppCompatTextView taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // taskInformation and the freshly cast rootView are the same object passed as two arguments.
      return new ItemViewCourseTaskBinding((ConstraintLayout) rootView, openTaskBtn, sidebar,
          taskDescription, taskIcon, taskInformation, taskName, taskStatus, topSpace);
    }
    // Example: if topSpace is missing, id holds R.id.topSpace at the break, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
