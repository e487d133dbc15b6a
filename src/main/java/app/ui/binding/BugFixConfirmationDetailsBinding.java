/*
 * Wraps the view tree of the bug-fix confirmation screen in one object whose public final fields
 * give typed access to its buttons, containers and custom views, and to nested bindings for
 * included sub-layouts. The inflate overloads create the tree from
 * R.layout.activity_bug_fix_confirmation_details and hand its root to bind. bind looks up every
 * required child by id in a fixed order, binds each included layout through that layout's own bind
 * method, and passes all results to the private constructor. Any missing id stops the lookup and
 * throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.ui.InvitationAccessView;
import io.test.android.ui.MediaCarouselView;

/**
 * Instances are immutable once built: every field is final and assigned exactly once in the
 * constructor, so a binding always refers to the view tree it was created from.
 */
public final class BugFixConfirmationDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it has the ConstraintLayout type because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InvitationAccessView accessView;

  @NonNull
  public final AppCompatButton actionCancelBtn;

  @NonNull
  public final AppCompatButton actionStartConfirmationBtn;

  @NonNull
  public final AppCompatButton actionSubmitReportBtn;

  @NonNull
  public final CardView activeTaskCard;

  /**
   * A nested binding rather than a view: its own fields give access to the children inside the
   * attachments sub-layout.
   */
  @NonNull
  public final AttachmentsBinding attachmentsView;

  @NonNull
  public final FrameLayout bottomActionContainer;

  @NonNull
  public final BugFieldBinding bugDescriptionView;

  /**
   * This and bugOldUrlView share the BugUrlBinding type but wrap two separate views found under
   * different ids, so each holds its own set of child views.
   */
  @NonNull
  public final BugUrlBinding bugNewUrlView;

  @NonNull
  public final BugUrlBinding bugOldUrlView;

  @NonNull
  public final BugStepsBinding bugStepsView;

  @NonNull
  public final ItemIconTitleBinding bugTitleView;

  @NonNull
  public final ActionDialogBinding canConfirmBugFixView;

  @NonNull
  public final BugInputBinding commentView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final BugDevicesBinding deviceSelectorView;

  @NonNull
  public final BugFieldBinding expectedResultsView;

  @NonNull
  public final HtmlContentWithTitleView externalBugDescriptionView;

  @NonNull
  public final BugFieldBinding furtherInstructionsView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final MediaCarouselView mediaCarouselView;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  /**
   * taskWithProgress and taskWithoutProgress are both required, so the layout must contain both
   * views even if only one is shown at a time.
   */
  @NonNull
  public final TaskProgressBinding taskWithProgress;

  @NonNull
  public final TaskItemBinding taskWithoutProgress;

  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * argument order must match the field list exactly, since neighbouring parameters share types.
   */
  private BugFixConfirmationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull InvitationAccessView accessView, @NonNull AppCompatButton actionCancelBtn,
      @NonNull AppCompatButton actionStartConfirmationBtn,
      @NonNull AppCompatButton actionSubmitReportBtn,
      @NonNull CardView activeTaskCard, @NonNull AttachmentsBinding attachmentsView,
      @NonNull FrameLayout bottomActionContainer,
      @NonNull BugFieldBinding bugDescriptionView, @NonNull BugUrlBinding bugNewUrlView,
      @NonNull BugUrlBinding bugOldUrlView, @NonNull BugStepsBinding bugStepsView,
      @NonNull ItemIconTitleBinding bugTitleView,
      @NonNull ActionDialogBinding canConfirmBugFixView, @NonNull BugInputBinding commentView,
      @NonNull LinearLayoutCompat contentLayout, @NonNull NestedScrollView contentScrollView,
      @NonNull BugDevicesBinding deviceSelectorView,
      @NonNull BugFieldBinding expectedResultsView,
      @NonNull HtmlContentWithTitleView externalBugDescriptionView,
      @NonNull BugFieldBinding furtherInstructionsView,
      @NonNull FrameLayout loadingIndicator, @NonNull MediaCarouselView mediaCarouselView,
      @NonNull CoordinatorLayout notificationContainer,
      @NonNull TaskProgressBinding taskWithProgress,
      @NonNull TaskItemBinding taskWithoutProgress,
      @NonNull ToolbarWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.accessView = accessView;
    this.actionCancelBtn = actionCancelBtn;
    this.actionStartConfirmationBtn = actionStartConfirmationBtn;
    this.actionSubmitReportBtn = actionSubmitReportBtn;
    this.activeTaskCard = activeTaskCard;
    this.attachmentsView = attachmentsView;
    this.bottomActionContainer = bottomActionContainer;
    this.bugDescriptionView = bugDescriptionView;
    this.bugNewUrlView = bugNewUrlView;
    this.bugOldUrlView = bugOldUrlView;
    this.bugStepsView = bugStepsView;
    this.bugTitleView = bugTitleView;
    this.canConfirmBugFixView = canConfirmBugFixView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.deviceSelectorView = deviceSelectorView;
    this.expectedResultsView = expectedResultsView;
    this.externalBugDescriptionView = externalBugDescriptionView;
    this.furtherInstructionsView = furtherInstructionsView;
    this.loadingIndicator = loadingIndicator;
    this.mediaCarouselView = mediaCarouselView;
    this.notificationContainer = notificationContainer;
    this.taskWithProgress = taskWithProgress;
    this.taskWithoutProgress = taskWithoutProgress;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that was passed to bind, or that inflate created; callers typically
   * hand this to setContentView or return it from a fragment's view creation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is not
   * attached anywhere.
   */
  @NonNull
  public static BugFixConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugFixConfirmationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, and attaching is done separately below so that the root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_bug_fix_confirmation_details, parent, false);
    // When attachToParent is true, parent must be a real ViewGroup, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matters: when several ids are missing, only the first one in this sequence is
   * reported. For example, if accessView and toolbar are both absent, the exception names
   * accessView.
   */
  @NonNull
  public static BugFixConfirmationDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The labeled block works as a single exit point: each failed lookup breaks out of it to the
    // error reporting below, and reaching the return inside it means every view was found.
    missingId: {
      id = R.id.accessView;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared variable type on assignment, so a view of another class under this
      // id throws ClassCastException.
      InvitationAccessView accessView = ViewBindings.findChildViewById(rootView, id);
      if (accessView == null) {
        break missingId;
      }

      id = R.id.actionCancelBtn;
      AppCompatButton actionCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelBtn == null) {
        break missingId;
      }

      id = R.id.actionStartConfirmationBtn;
      AppCompatButton actionStartConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionStartConfirmationBtn == null) {
        break missingId;
      }

      id = R.id.actionSubmitReportBtn;
      AppCompatButton actionSubmitReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitReportBtn == null) {
        break missingId;
      }

      id = R.id.activeTaskCard;
      CardView activeTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskCard == null) {
        break missingId;
      }

      id = R.id.attachmentsView;
      // Views for included layouts are fetched as plain View, because only their nested binding
      // needs to know their inner structure.
      View attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }
      // Nested bind calls run their own lookups and may throw their own missing-view exception,
      // naming an id inside the sub-layout rather than in this layout.
      AttachmentsBinding binding_attachmentsView = AttachmentsBinding.bind(attachmentsView);

      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.bugDescriptionView;
      View bugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (bugDescriptionView == null) {
        break missingId;
      }
      BugFieldBinding binding_bugDescriptionView = BugFieldBinding.bind(bugDescriptionView);

      id = R.id.bugNewUrlView;
      View bugNewUrlView = ViewBindings.findChildViewById(rootView, id);
      if (bugNewUrlView == null) {
        break missingId;
      }
      BugUrlBinding binding_bugNewUrlView = BugUrlBinding.bind(bugNewUrlView);

      id = R.id.bugOldUrlView;
      View bugOldUrlView = ViewBindings.findChildViewById(rootView, id);
      if (bugOldUrlView == null) {
        break missingId;
      }
      BugUrlBinding binding_bugOldUrlView = BugUrlBinding.bind(bugOldUrlView);

      id = R.id.bugStepsView;
      View bugStepsView = ViewBindings.findChildViewById(rootView, id);
      if (bugStepsView == null) {
        break missingId;
      }
      BugStepsBinding binding_bugStepsView = BugStepsBinding.bind(bugStepsView);

      id = R.id.bugTitleView;
      View bugTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleView == null) {
        break missingId;
      }
      ItemIconTitleBinding binding_bugTitleView = ItemIconTitleBinding.bind(bugTitleView);

      id = R.id.canConfirmBugFixView;
      View canConfirmBugFixView = ViewBindings.findChildViewById(rootView, id);
      if (canConfirmBugFixView == null) {
        break missingId;
      }
      ActionDialogBinding binding_canConfirmBugFixView = ActionDialogBinding.bind(canConfirmBugFixView);

      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      BugInputBinding binding_commentView = BugInputBinding.bind(commentView);

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.deviceSelectorView;
      View deviceSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSelectorView == null) {
        break missingId;
      }
      BugDevicesBinding binding_deviceSelectorView = BugDevicesBinding.bind(deviceSelectorView);

      id = R.id.expectedResultsView;
      View expectedResultsView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsView == null) {
        break missingId;
      }
      BugFieldBinding binding_expectedResultsView = BugFieldBinding.bind(expectedResultsView);

      id = R.id.externalBugDescriptionView;
      HtmlContentWithTitleView externalBugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (externalBugDescriptionView == null) {
        break missingId;
      }

      id = R.id.furtherInstructionsView;
      View furtherInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (furtherInstructionsView == null) {
        break missingId;
      }
      BugFieldBinding binding_furtherInstructionsView = BugFieldBinding.bind(furtherInstructionsView);

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mediaCarouselView;
      MediaCarouselView mediaCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarouselView == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.taskWithProgress;
      View taskWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskWithProgress == null) {
        break missingId;
      }
      TaskProgressBinding binding_taskWithProgress = TaskProgressBinding.bind(taskWithProgress);

      id = R.id.taskWithoutProgress;
      View taskWithoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskWithoutProgress == null) {
        break missingId;
      }
      TaskItemBinding binding_taskWithoutProgress = TaskItemBinding.bind(taskWithoutProgress);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTitleBinding binding_toolbar = ToolbarWithTitleBinding.bind(toolbar);

      // The root is cast only after all lookups have succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new BugFixConfirmationDetailsBinding((ConstraintLayout) rootView, accessView,
          actionCancelBtn, actionStartConfirmationBtn, actionSubmitReportBtn, activeTaskCard,
          binding_attachmentsView,
          bottomActionContainer, binding_bugDescriptionView, binding_bugNewUrlView,
          binding_bugOldUrlView, binding_bugStepsView, binding_bugTitleView,
          binding_canConfirmBugFixView, binding_commentView, contentLayout, contentScrollView,
          binding_deviceSelectorView, binding_expectedResultsView, externalBugDescriptionView,
          binding_furtherInstructionsView, loadingIndicator, mediaCarouselView,
          notificationContainer, binding_taskWithProgress, binding_taskWithoutProgress,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, e.g. "Missing required view
    // with ID: " followed by the name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
