/*
 * Holds typed views for the task report screen layout, resolved by bind from an already inflated
 * ConstraintLayout root. bind checks ten required children in order, turns the taskWithProgress
 * and toolbar children into nested bindings, and throws on the first absent one, naming it by
 * resource. Fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;

public final class TaskReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBack;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final MaterialButton continueAction;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final CardView sessionCard;

  @NonNull
  public final MaterialButton submitReportAction;

  /**
   * Nested binding for the child with id taskWithProgress, built by TaskProgressBinding.bind.
   */
  @NonNull
  public final TaskProgressBinding taskWithProgress;

  /**
   * A FragmentContainerView; this binding only holds the reference and does not add any fragment
   * to it.
   */
  @NonNull
  public final FragmentContainerView testCaseStepContainer;

  /**
   * Nested binding wrapping the child with id toolbar, exposing that layout's own views.
   */
  @NonNull
  public final SimpleToolbarBinding toolbar;

  private TaskReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBack, @NonNull LinearLayoutCompat bottomActionContainer,
      @NonNull MaterialButton continueAction, @NonNull FrameLayout loadingIndicator,
      @NonNull CoordinatorLayout notificationContainer, @NonNull CardView sessionCard,
      @NonNull MaterialButton submitReportAction, @NonNull TaskProgressBinding taskWithProgress,
      @NonNull FragmentContainerView testCaseStepContainer, @NonNull SimpleToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.bottomActionContainer = bottomActionContainer;
    this.continueAction = continueAction;
    this.loadingIndicator = loadingIndicator;
    this.notificationContainer = notificationContainer;
    this.sessionCard = sessionCard;
    this.submitReportAction = submitReportAction;
    this.taskWithProgress = taskWithProgress;
    this.testCaseStepContainer = testCaseStepContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only way to build an instance here, since there is no inflate; the caller supplies a root that
   * must be a ConstraintLayout.
   */
  @NonNull
  public static TaskReportBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw at the end, skipping later lookups and
    // the constructor.
    missingId: {
      id = R.id.actionBack;
      MaterialButton actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      LinearLayoutCompat bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.continueAction;
      MaterialButton continueAction = ViewBindings.findChildViewById(rootView, id);
      if (continueAction == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.sessionCard;
      CardView sessionCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionCard == null) {
        break missingId;
      }

      id = R.id.submitReportAction;
      MaterialButton submitReportAction = ViewBindings.findChildViewById(rootView, id);
      if (submitReportAction == null) {
        break missingId;
      }

      id = R.id.taskWithProgress;
      // Taken as a plain View because it becomes a nested binding rather than a field of its own
      // type.
      View taskWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskWithProgress == null) {
        break missingId;
      }
      // Runs before testCaseStepContainer and toolbar are looked up, so a child missing inside the
      // progress layout is reported first.
      TaskProgressBinding binding_taskWithProgress = TaskProgressBinding.bind(taskWithProgress);

      id = R.id.testCaseStepContainer;
      FragmentContainerView testCaseStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (testCaseStepContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last lookup; like the other nested binding, it may throw naming a view inside the toolbar
      // layout.
      SimpleToolbarBinding binding_toolbar = SimpleToolbarBinding.bind(toolbar);

      // Cast after all ten lookups succeed; a root of another type throws ClassCastException here.
      return new TaskReportBinding((ConstraintLayout) rootView, actionBack, bottomActionContainer,
          continueAction, loadingIndicator, notificationContainer, sessionCard, submitReportAction,
          binding_taskWithProgress, testCaseStepContainer, binding_toolbar);
    }
    // For example, with the first six views present and submitReportAction missing, id equals
    // R.id.submitReportAction when the block is left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
