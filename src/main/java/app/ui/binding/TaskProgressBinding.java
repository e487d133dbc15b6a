/*
 * Binds an already inflated ConstraintLayout holding a remaining time text, a ProgressBar and a
 * title text. There is no inflate method, so callers inflate the layout themselves. bind searches
 * the three ids in a fixed order and returns a binding or throws for the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class TaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView remainingTimeView;

  /**
   * The only non-text child, typed as the framework ProgressBar rather than an AppCompat widget.
   */
  @NonNull
  public final ProgressBar taskProgressBar;

  @NonNull
  public final AppCompatTextView taskTitleView;

  private TaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView remainingTimeView, @NonNull ProgressBar taskProgressBar,
      @NonNull AppCompatTextView taskTitleView) {
    this.rootView = rootView;
    this.remainingTimeView = remainingTimeView;
    this.taskProgressBar = taskProgressBar;
    this.taskTitleView = taskTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so a root lacking all three children reports remainingTimeTv.
      id = R.id.remainingTimeTv;
      AppCompatTextView remainingTimeView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeView == null) {
        break missingId;
      }

      id = R.id.taskProgressBar;
      ProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      // TaskItemBinding looks up the same id name, taskTitleTv. Each lookup searches only the
      // rootView passed in, so the two bindings do not interfere.
      id = R.id.taskTitleTv;
      AppCompatTextView taskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleView == null) {
        break missingId;
      }

      return new TaskProgressBinding((ConstraintLayout) rootView, remainingTimeView,
          taskProgressBar, taskTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
