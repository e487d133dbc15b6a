/*
 * Binds the views of the activity_bug_reproduction_details layout to typed fields, so screen code
 * can reach each button, container and included sub-layout without doing its own lookups. Either
 * inflate overload builds the view tree and passes it to bind. Callers may also hand an existing
 * tree to bind directly. bind resolves every id in a fixed order and wraps each included layout in
 * its own binding class. The first id that cannot be found stops the process with a
 * NullPointerException naming that id. An instance is therefore created only when all twenty-two
 * lookups succeed and every nested bind call returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.InvitationAccessView;
import io.test.android.ui.MediaCarouselView;

/**
 * The constructor is private and every field is final, so instances come only from the static
 * inflate and bind factories. Those factories reject a null result from any direct lookup before
 * constructing.
 */
public final class ActivityFensaTraDetailsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the passed-in view to ConstraintLayout and
   * stores it here; it is never looked up by id.
   */
  private final ConstraintLayout rootView;

  public final InvitationAccessView accessView;

  /**
   * Backed by R.id.actionCancelBtn, not by an id matching the field name. The two other action
   * buttons follow the same pattern, so search the layout for the Btn-suffixed ids.
   */
  public final AppCompatButton actionCancelButton;

  public final AppCompatButton actionStartReproductionButton;

  public final AppCompatButton actionSubmitReportButton;

  public final CardView activeTaskCard;

  /**
   * Holds a binding for an included layout rather than a plain view. It and expectedResultsView
   * are two separate BugFieldBinding2 instances over different ids, so their inner views do not
   * overlap.
   */
  public final BugFieldBinding2 actualResultsView;

  public final AttachmentsBinding attachmentsView;

  public final FrameLayout bottomActionContainer;

  public final BugStepsBinding bugStepsView;

  public final ItemIconTitleBinding bugTitleView;

  public final BugUrlBinding bugUrlView;

  public final ConfirmErrorBinding canReproduceBugView;

  public final LinearLayoutCompat contentLayout;

  public final NestedScrollView contentScrollView;

  public final BugDevicesBinding deviceSelectorView;

  public final BugFieldBinding2 expectedResultsView;

  public final FrameLayout loadingIndicator;

  public final MediaCarouselView mediaCarouselView;

  public final CoordinatorLayout notificationContainer;

  public final TaskProgressBinding taskWithProgress;

  public final TaskItemBinding taskWithoutProgress;

  public final ToolbarWithTitleBinding toolbar;

  /**
   * Receives the views bind has already resolved, in field order, and only stores them; it
   * performs no checks of its own.
   */
  private ActivityFensaTraDetailsBinding(ConstraintLayout rootView,
      InvitationAccessView accessView, AppCompatButton actionCancelButton,
      AppCompatButton actionStartReproductionButton, AppCompatButton actionSubmitReportButton,
      CardView activeTaskCard, BugFieldBinding2 actualResultsView,
      AttachmentsBinding attachmentsView, FrameLayout bottomActionContainer,
      BugStepsBinding bugStepsView, ItemIconTitleBinding bugTitleView, BugUrlBinding bugUrlView,
      ConfirmErrorBinding canReproduceBugView, LinearLayoutCompat contentLayout,
      NestedScrollView contentScrollView, BugDevicesBinding deviceSelectorView,
      BugFieldBinding2 expectedResultsView, FrameLayout loadingIndicator,
      MediaCarouselView mediaCarouselView,
      CoordinatorLayout notificationContainer, TaskProgressBinding taskWithProgress,
      TaskItemBinding taskWithoutProgress, ToolbarWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.accessView = accessView;
    this.actionCancelButton = actionCancelButton;
    this.actionStartReproductionButton = actionStartReproductionButton;
    this.actionSubmitReportButton = actionSubmitReportButton;
    this.activeTaskCard = activeTaskCard;
    this.actualResultsView = actualResultsView;
    this.attachmentsView = attachmentsView;
    this.bottomActionContainer = bottomActionContainer;
    this.bugStepsView = bugStepsView;
    this.bugTitleView = bugTitleView;
    this.bugUrlView = bugUrlView;
    this.canReproduceBugView = canReproduceBugView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.deviceSelectorView = deviceSelectorView;
    this.expectedResultsView = expectedResultsView;
    this.loadingIndicator = loadingIndicator;
    this.mediaCarouselView = mediaCarouselView;
    this.notificationContainer = notificationContainer;
    this.taskWithProgress = taskWithProgress;
    this.taskWithoutProgress = taskWithoutProgress;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater gets no container to build layout params for the root and
   * nothing is attached. The caller must place getRoot() into a window or parent itself.
   */
  public static ActivityFensaTraDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand when attachToParent is
   * true. A non-null parent still lets the inflater build layout params for the root. Passing
   * attachToParent true with a null parent throws a NullPointerException at parent.addView.
   */
  public static ActivityFensaTraDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false matters here: with true, LayoutInflater returns the parent instead of the layout's
    // root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_bug_reproduction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Looks up each id in turn inside the labeled block missingId. A null result breaks out of the
   * block, and the code after it uses the last value of id to name the missing view. Example: if
   * accessView is found but actionCancelBtn is not, id still holds R.id.actionCancelBtn at the
   * break, and the message ends with that id's resource name.
   */
  public static ActivityFensaTraDetailsBinding bind(View rootView) {
    // Declared outside the labeled block so that its last assigned value survives the break. Each
    // lookup must set it before searching, or an error would report the previous id.
    int id;
    missingId: {
      id = R.id.accessView;
      // findChildViewById searches only the children of rootView and returns null if rootView is
      // not a ViewGroup. Because its return type is generic, a view whose class differs from the
      // local variable fails with ClassCastException at assignment rather than producing null.
      InvitationAccessView accessView = ViewBindings.findChildViewById(rootView, id);
      if (accessView == null) {
        break missingId;
      }

      id = R.id.actionCancelBtn;
      AppCompatButton actionCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelBtn == null) {
        break missingId;
      }

      id = R.id.actionStartReproductionBtn;
      AppCompatButton actionStartReproductionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionStartReproductionBtn == null) {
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

      id = R.id.actualResultsView;
      // Included layouts are first found as a plain View and only then wrapped. Any exception from
      // the nested bind call propagates from that call directly and does not pass through this
      // block's missing-id message.
      View actualResultsView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsView == null) {
        break missingId;
      }
      BugFieldBinding2 actualResultsView_binding = BugFieldBinding2.bind(actualResultsView);

      id = R.id.attachmentsView;
      View attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }
      AttachmentsBinding attachmentsView_binding = AttachmentsBinding.bind(attachmentsView);

      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.bugStepsView;
      View bugStepsView = ViewBindings.findChildViewById(rootView, id);
      if (bugStepsView == null) {
        break missingId;
      }
      BugStepsBinding bugStepsView_binding = BugStepsBinding.bind(bugStepsView);

      id = R.id.bugTitleView;
      View bugTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleView == null) {
        break missingId;
      }
      ItemIconTitleBinding bugTitleView_binding = ItemIconTitleBinding.bind(bugTitleView);

      id = R.id.bugUrlView;
      View bugUrlView = ViewBindings.findChildViewById(rootView, id);
      if (bugUrlView == null) {
        break missingId;
      }
      BugUrlBinding bugUrlView_binding = BugUrlBinding.bind(bugUrlView);

      id = R.id.canReproduceBugView;
      View canReproduceBugView = ViewBindings.findChildViewById(rootView, id);
      if (canReproduceBugView == null) {
        break missingId;
      }
      ConfirmErrorBinding canReproduceBugView_binding = ConfirmErrorBinding.bind(canReproduceBugView);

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
      BugDevicesBinding deviceSelectorView_binding = BugDevicesBinding.bind(deviceSelectorView);

      id = R.id.expectedResultsView;
      View expectedResultsView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsView == null) {
        break missingId;
      }
      // Uses the same binding class as actualResultsView but is applied to a different included
      // view, so the two sets of inner fields stay independent.
      BugFieldBinding2 expectedResultsView_binding = BugFieldBinding2.bind(expectedResultsView);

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
      TaskProgressBinding taskWithProgress_binding = TaskProgressBinding.bind(taskWithProgress);

      id = R.id.taskWithoutProgress;
      View taskWithoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskWithoutProgress == null) {
        break missingId;
      }
      TaskItemBinding taskWithoutProgress_binding = TaskItemBinding.bind(taskWithoutProgress);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWithTitleBinding toolbar_binding = ToolbarWithTitleBinding.bind(toolbar);

      // Reached only when every lookup above returned non-null. The cast throws ClassCastException
      // if bind was handed a root that is not a ConstraintLayout, such as the root of another
      // layout.
      return new ActivityFensaTraDetailsBinding((ConstraintLayout) rootView, accessView,
          actionCancelBtn, actionStartReproductionBtn, actionSubmitReportBtn, activeTaskCard,
          actualResultsView_binding, attachmentsView_binding, bottomActionContainer,
          bugStepsView_binding, bugTitleView_binding, bugUrlView_binding,
          canReproduceBugView_binding, contentLayout, contentScrollView, deviceSelectorView_binding,
          expectedResultsView_binding, loadingIndicator, mediaCarouselView, notificationContainer,
          taskWithProgress_binding, taskWithoutProgress_binding, toolbar_binding);
    }
    // Runs only after a break. getResourceName returns the id in package:type/entry form, so when
    // only the last lookup fails the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
