/*
 * Holds references for the bug report confirmation screen under a ConstraintLayout root. Some are
 * plain views such as buttons, a card, scroll and loading containers; others are nested bindings
 * for included sub-layouts such as the title, steps, fields, devices, toolbar and task cards.
 * inflate builds the hierarchy from bug_report_confirmation_activity and passes its root to bind.
 * bind walks twenty-nine ids in alphabetical order. For each field typed as a binding, it finds
 * that layout's root as a plain View, then hands it to the matching binding class's bind, so one
 * call produces the whole tree of bindings and the first failing lookup stops it.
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

import io.test.android.R;
import io.test.android.ui.InvitationAccessView;
import io.test.android.ui.MediaCarouselView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugReportConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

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
   * This field, bugDescriptionView and expectedResultsView all use BugFieldBinding2, and each is
   * bound from a different root view found under its own id.
   */
  @NonNull
  public final BugFieldBinding2 actualResultsView;

  @NonNull
  public final SystemInfoFieldsBinding attachmentsView;

  @NonNull
  public final FrameLayout bottomActionContainer;

  /**
   * Gives typed access to the included block through its own fields, e.g.
   * browserVersionView.title. getRoot on it returns the view found under R.id.browserVersionView.
   */
  @NonNull
  public final BrowserVersionBinding browserVersionView;

  @NonNull
  public final BugFieldBinding2 bugDescriptionView;

  @NonNull
  public final BugStepsBinding bugStepsView;

  @NonNull
  public final BugTitleBinding bugTitleView;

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
  public final BugFieldBinding2 expectedResultsView;

  @NonNull
  public final FeatureInfoBinding featureLayout;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final MediaCarouselView mediaCarouselView;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final DevicesListBinding onlyDeviceSelectorView;

  @NonNull
  public final BugUrlBinding originalBugUrlView;

  @NonNull
  public final QuestionAnswerItemBinding questionView;

  @NonNull
  public final ScreenResolutionBinding screenSizeView;

  /**
   * Both task variants, taskWithProgress and taskWithoutProgress, are required by bind, so the
   * layout must contain both ids or bind throws.
   */
  @NonNull
  public final TaskProgressBinding taskWithProgress;

  @NonNull
  public final TaskItemBinding taskWithoutProgress;

  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  /**
   * Private, so instances come only from bind. Every argument can be non-null because bind reaches
   * this call only after each lookup has passed its null check.
   */
  private BugReportConfirmationBinding(@NonNull ConstraintLayout root,
      @NonNull InvitationAccessView accessView, @NonNull AppCompatButton actionCancelBtn,
      @NonNull AppCompatButton actionStartConfirmationBtn,
      @NonNull AppCompatButton actionSubmitReportBtn, @NonNull CardView activeTaskCard,
      @NonNull BugFieldBinding2 actualResultsView, @NonNull SystemInfoFieldsBinding attachmentsView,
      @NonNull FrameLayout bottomActionContainer, @NonNull BrowserVersionBinding browserVersionView,
      @NonNull BugFieldBinding2 bugDescriptionView, @NonNull BugStepsBinding bugStepsView,
      @NonNull BugTitleBinding bugTitleView, @NonNull ActionDialogBinding canConfirmBugFixView,
      @NonNull BugInputBinding commentView, @NonNull LinearLayoutCompat contentLayout,
      @NonNull NestedScrollView contentScrollView,
      @NonNull BugDevicesBinding deviceSelectorView, @NonNull BugFieldBinding2 expectedResultsView,
      @NonNull FeatureInfoBinding featureLayout, @NonNull FrameLayout loadingIndicator,
      @NonNull MediaCarouselView mediaCarouselView,
      @NonNull CoordinatorLayout notificationContainer,
      @NonNull DevicesListBinding onlyDeviceSelectorView,
      @NonNull BugUrlBinding originalBugUrlView, @NonNull QuestionAnswerItemBinding questionView,
      @NonNull ScreenResolutionBinding screenSizeView,
      @NonNull TaskProgressBinding taskWithProgress,
      @NonNull TaskItemBinding taskWithoutProgress, @NonNull ToolbarWithTitleBinding toolbar) {
    this.root = root;
    this.accessView = accessView;
    this.actionCancelBtn = actionCancelBtn;
    this.actionStartConfirmationBtn = actionStartConfirmationBtn;
    this.actionSubmitReportBtn = actionSubmitReportBtn;
    this.activeTaskCard = activeTaskCard;
    this.actualResultsView = actualResultsView;
    this.attachmentsView = attachmentsView;
    this.bottomActionContainer = bottomActionContainer;
    this.browserVersionView = browserVersionView;
    this.bugDescriptionView = bugDescriptionView;
    this.bugStepsView = bugStepsView;
    this.bugTitleView = bugTitleView;
    this.canConfirmBugFixView = canConfirmBugFixView;
    this.commentView = commentView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.deviceSelectorView = deviceSelectorView;
    this.expectedResultsView = expectedResultsView;
    this.featureLayout = featureLayout;
    this.loadingIndicator = loadingIndicator;
    this.mediaCarouselView = mediaCarouselView;
    this.notificationContainer = notificationContainer;
    this.onlyDeviceSelectorView = onlyDeviceSelectorView;
    this.originalBugUrlView = originalBugUrlView;
    this.questionView = questionView;
    this.screenSizeView = screenSizeView;
    this.taskWithProgress = taskWithProgress;
    this.taskWithoutProgress = taskWithoutProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BugReportConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so layout_*
    // attributes on the root element are not turned into LayoutParams. This overload suits a root
    // that is not placed into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but attached only through addView below, so bind
    // receives the screen root. If attachToParent is true with a null parent, addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.bug_report_confirmation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportConfirmationBinding bind(@NonNull View rootView) {
    // With twenty-nine required ids, only the first missing one in this alphabetical order is
    // reported. Example: if loadingIndicator and toolbar are both absent, the walk breaks at
    // loadingIndicator and toolbar is never checked.
    int id;
    missingId: {
      id = R.id.accessView;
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

      id = R.id.actualResultsView;
      // Included layouts are looked up as plain View, since only their root id is known here.
      // Typed access to their contents comes from the nested binding built right after the null
      // check.
      View actualResultsView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsView == null) {
        break missingId;
      }
      // The nested bind runs before any later id is checked, so an exception it raises leaves this
      // method at once, and the outer missing-view message is never built.
      BugFieldBinding2 binding_actualResultsView = BugFieldBinding2.bind(actualResultsView);

      id = R.id.attachmentsView;
      View attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }
      SystemInfoFieldsBinding binding_attachmentsView = SystemInfoFieldsBinding.bind(attachmentsView);

      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.browserVersionView;
      View browserVersionView = ViewBindings.findChildViewById(rootView, id);
      if (browserVersionView == null) {
        break missingId;
      }
      // BrowserVersionBinding.bind casts this view to ConstraintLayout and needs browserVersion,
      // line and title inside it. If one of those is missing, its own NullPointerException names
      // that inner id, not browserVersionView.
      BrowserVersionBinding binding_browserVersionView = BrowserVersionBinding.bind(browserVersionView);

      id = R.id.bugDescriptionView;
      View bugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (bugDescriptionView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_bugDescriptionView = BugFieldBinding2.bind(bugDescriptionView);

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
      BugTitleBinding binding_bugTitleView = BugTitleBinding.bind(bugTitleView);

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
      BugFieldBinding2 binding_expectedResultsView = BugFieldBinding2.bind(expectedResultsView);

      id = R.id.featureLayout;
      View featureLayout = ViewBindings.findChildViewById(rootView, id);
      if (featureLayout == null) {
        break missingId;
      }
      FeatureInfoBinding binding_featureLayout = FeatureInfoBinding.bind(featureLayout);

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

      id = R.id.onlyDeviceSelectorView;
      View onlyDeviceSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (onlyDeviceSelectorView == null) {
        break missingId;
      }
      // This is a separate required include from deviceSelectorView, found under its own id and
      // bound with DevicesListBinding rather than BugDevicesBinding.
      DevicesListBinding binding_onlyDeviceSelectorView = DevicesListBinding.bind(onlyDeviceSelectorView);

      id = R.id.originalBugUrlView;
      View originalBugUrlView = ViewBindings.findChildViewById(rootView, id);
      if (originalBugUrlView == null) {
        break missingId;
      }
      BugUrlBinding binding_originalBugUrlView = BugUrlBinding.bind(originalBugUrlView);

      id = R.id.questionView;
      View questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }
      QuestionAnswerItemBinding binding_questionView = QuestionAnswerItemBinding.bind(questionView);

      id = R.id.screenSizeView;
      View screenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeView == null) {
        break missingId;
      }
      ScreenResolutionBinding binding_screenSizeView = ScreenResolutionBinding.bind(screenSizeView);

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

      // Constructor arguments follow the field order. The binding_* locals are passed for included
      // layouts, so those fields hold nested bindings, not raw root views. The cast of rootView to
      // ConstraintLayout runs only after all lookups succeed.
      return new BugReportConfirmationBinding((ConstraintLayout) rootView, accessView,
          actionCancelBtn, actionStartConfirmationBtn, actionSubmitReportBtn, activeTaskCard,
          binding_actualResultsView, binding_attachmentsView, bottomActionContainer,
          binding_browserVersionView, binding_bugDescriptionView, binding_bugStepsView,
          binding_bugTitleView, binding_canConfirmBugFixView, binding_commentView, contentLayout,
          contentScrollView, binding_deviceSelectorView, binding_expectedResultsView,
          binding_featureLayout, loadingIndicator, mediaCarouselView, notificationContainer,
          binding_onlyDeviceSelectorView, binding_originalBugUrlView, binding_questionView,
          binding_screenSizeView, binding_taskWithProgress, binding_taskWithoutProgress,
          binding_toolbar);
    }
    // Reached only through a break, with id still set to the last value assigned before it.
    // getResourceName is therefore called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
