package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for a task card layout (top-level tag: {@link ConstraintLayout}).
 *
 * <p>This binding exposes typed references to all views declared with ids in that layout,
 * provides a {@link #getRoot()} accessor for the layout root and offers a
 * {@code bind} factory method.</p>
 *
 * @see ViewBinding
 */
public final class TaskCardBinding2 implements ViewBinding {

  /** The root {@link ConstraintLayout} for this layout. */
  private final ConstraintLayout root;
  /**
   * A view with id {@code R.id.actionGoToWebBtn} declared in the layout.
   */
  public final AppCompatButton actionGoToWebBtn;

  /**
   * A view with id {@code R.id.taskDescriptionTv} declared in the layout.
   */
  public final AppCompatTextView taskDescriptionTv;

  /**
   * A view with id {@code R.id.taskIcon} declared in the layout.
   */
  public final AppCompatImageView taskIcon;

  /**
   * A view with id {@code R.id.taskSubtitleTv} declared in the layout.
   */
  public final AppCompatTextView taskSubtitleTv;

  /**
   * A view with id {@code R.id.taskTimerTv} declared in the layout.
   */
  public final AppCompatTextView taskTimerTv;

  /**
   * A view with id {@code R.id.taskTitleTv} declared in the layout.
   */
  public final AppCompatTextView taskTitleTv;

  /**
   * A view with id {@code R.id.topBar} declared in the layout.
   */
  public final View topBar;

  /**
   * The root layout itself.
   */
  public final ConstraintLayout rootContainer;

  /**
   * bind passes the same view for root and rootContainer, so getRoot() and rootContainer always
   * refer to one object.
   */
  private TaskCardBinding2(final ConstraintLayout root, final AppCompatButton actionGoToWebBtn,
      final AppCompatTextView taskDescriptionTv, final AppCompatImageView taskIcon,
      final AppCompatTextView taskSubtitleTv, final AppCompatTextView taskTimerTv,
      final AppCompatTextView taskTitleTv, final View topBar,
      final ConstraintLayout rootContainer) {
    this.root = root;
    this.actionGoToWebBtn = actionGoToWebBtn;
    this.taskDescriptionTv = taskDescriptionTv;
    this.taskIcon = taskIcon;
    this.taskSubtitleTv = taskSubtitleTv;
    this.taskTimerTv = taskTimerTv;
    this.taskTitleTv = taskTitleTv;
    this.topBar = topBar;
    this.rootContainer = rootContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Bind the views described by {@link TaskCardBinding2} to the given root {@link View}.
   *
   * @param view The root {@link View} to bind.
   * @return The typed binding for the layout.
   * @throws NullPointerException if a required view is missing from {@code view}
   */
  public static TaskCardBinding2 bind(final View view) {
    int id;
    // Lookups stop at the first missing id, and only that id appears in the exception message.
    missingId: {
      id = R.id.actionGoToWebBtn;
      final AppCompatButton actionGoToWebBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (actionGoToWebBtn == null) break missingId;

      id = R.id.taskDescriptionTv;
      final AppCompatTextView taskDescriptionTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (taskDescriptionTv == null) break missingId;

      id = R.id.taskIcon;
      final AppCompatImageView taskIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (taskIcon == null) break missingId;

      id = R.id.taskSubtitleTv;
      final AppCompatTextView taskSubtitleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (taskSubtitleTv == null) break missingId;

      id = R.id.taskTimerTv;
      final AppCompatTextView taskTimerTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (taskTimerTv == null) break missingId;

      id = R.id.taskTitleTv;
      final AppCompatTextView taskTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (taskTitleTv == null) break missingId;

      id = R.id.topBar;
      // No cast here, so topBar may be any View subclass; only its presence is checked.
      final View topBar = ViewBindings.findChildViewById(view, id);
      if (topBar == null) break missingId;

      // view is cast twice, for root and for rootContainer. A root that is not a ConstraintLayout
      // throws ClassCastException only after all seven children have been found.
      return new TaskCardBinding2((ConstraintLayout) view, actionGoToWebBtn, taskDescriptionTv,
          taskIcon, taskSubtitleTv, taskTimerTv, taskTitleTv, topBar,
          (ConstraintLayout) view);
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
