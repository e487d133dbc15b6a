/*
 * Binds a task item layout with an icon and four text views on a ConstraintLayout root, which is
 * also exposed as container. Only bind exists, so the item tree comes from elsewhere. bind casts
 * the root first, then requires each child in turn and throws a NullPointerException with the
 * resource name of the first one not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TaskItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView taskIcon;

  @NonNull
  public final AppCompatTextView taskSubtitleTv;

  @NonNull
  public final AppCompatTextView taskTimerTv;

  @NonNull
  public final AppCompatTextView taskTitleTv;

  @NonNull
  public final AppCompatTextView taskTypeTv;

  private TaskItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView taskIcon, @NonNull AppCompatTextView taskSubtitleTv,
      @NonNull AppCompatTextView taskTimerTv, @NonNull AppCompatTextView taskTitleTv,
      @NonNull AppCompatTextView taskTypeTv) {
    this.rootView = rootView;
    this.container = container;
    this.taskIcon = taskIcon;
    this.taskSubtitleTv = taskSubtitleTv;
    this.taskTimerTv = taskTimerTv;
    this.taskTitleTv = taskTitleTv;
    this.taskTypeTv = taskTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class gives a ClassCastException
      // before any missing child could be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here id is set for each lookup; if only taskTimerTv is absent, the icon and subtitle
      // are found, id stays R.id.taskTimerTv, and the title and type views are never searched.
      id = R.id.taskIcon;
      AppCompatImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.taskSubtitleTv;
      AppCompatTextView taskSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskSubtitleTv == null) {
        break missingId;
      }

      id = R.id.taskTimerTv;
      AppCompatTextView taskTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTimerTv == null) {
        break missingId;
      }

      id = R.id.taskTitleTv;
      AppCompatTextView taskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleTv == null) {
        break missingId;
      }

      id = R.id.taskTypeTv;
      AppCompatTextView taskTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTv == null) {
        break missingId;
      }

      // The second cast repeats the first on the same object, so it cannot fail once the first has
      // passed.
      return new TaskItemBinding2((ConstraintLayout) rootView, container, taskIcon, taskSubtitleTv,
          taskTimerTv, taskTitleTv, taskTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
