/*
 * Binds the activity_task_activity_details layout, whose root is a LinearLayoutCompat, to
 * twenty-two fields. Six fields hold plain views. The other sixteen hold bindings of sub-layouts,
 * each made by finding the sub-layout's root view by id and handing it to that binding type's own
 * bind. Both inflate overloads lead into bind, which walks the ids in the fields' alphabetical
 * order. bind either builds the binding or throws naming the id that findChildViewById could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.ui.MediaCarouselView;

public final class TaskActivityDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child LinearLayoutCompat found by id, separate from the root held in rootView and returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat activityDetailsView;

  /**
   * Holds the BugFieldBinding2 built from the view with id actualResultsView, not that view
   * itself. Code reaches the sub-layout's views through this binding.
   */
  @NonNull
  public final BugFieldBinding2 actualResultsView;

  @NonNull
  public final BugFieldBinding2 additionalReqsView;

  @NonNull
  public final MediaCarouselView attachmentsView;

  @NonNull
  public final BugFieldBinding2 browserVersionView;

  @NonNull
  public final BugFieldBinding2 bugDescriptionView;

  @NonNull
  public final BugFieldBinding2 commentView;

  /**
   * Uses BugFieldItemBinding, a different binding class from both BugFieldBinding and
   * BugFieldBinding2.
   */
  @NonNull
  public final BugFieldItemBinding deviceItemView;

  /**
   * An EmptyStateBinding2 built from the view with id errorView, not a plain view.
   */
  @NonNull
  public final EmptyStateBinding2 errorView;

  @NonNull
  public final BugFieldBinding2 expectedResultsView;

  @NonNull
  public final HtmlContentWithTitleView externalBugDescriptionView;

  /**
   * externalBugDetailsView and internalBugDetailsView are both plain LinearLayoutCompat children,
   * each required under its own id.
   */
  @NonNull
  public final LinearLayoutCompat externalBugDetailsView;

  /**
   * Typed as BugFieldBinding, not BugFieldBinding2 like the other bug field entries, so it is
   * built by a different bind method.
   */
  @NonNull
  public final BugFieldBinding featureView;

  @NonNull
  public final LinearLayoutCompat internalBugDetailsView;

  @NonNull
  public final BugFieldBinding2 questionAnswerView;

  @NonNull
  public final SwipeRefreshLayout refreshActivityLayout;

  @NonNull
  public final BugFieldBinding2 screenSizeView;

  @NonNull
  public final ItemTitleStatusBinding statusView;

  @NonNull
  public final BugStepsBinding stepsView;

  @NonNull
  public final ItemIconTitleBinding titleView;

  /**
   * A ToolbarWithTitleBinding rather than a Toolbar view. The layout's toolbar id marks the root
   * view of that sub-layout.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbar;

  @NonNull
  public final BugUrlBinding urlView;

  /**
   * Private, and called only by bind. bind passes sub-layout bindings, not raw views, for the
   * sixteen included parts.
   */
  private TaskActivityDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityDetailsView,
      @NonNull BugFieldBinding2 actualResultsView,
      @NonNull BugFieldBinding2 additionalReqsView,
      @NonNull MediaCarouselView attachmentsView,
      @NonNull BugFieldBinding2 browserVersionView,
      @NonNull BugFieldBinding2 bugDescriptionView, @NonNull BugFieldBinding2 commentView,
      @NonNull BugFieldItemBinding deviceItemView, @NonNull EmptyStateBinding2 errorView,
      @NonNull BugFieldBinding2 expectedResultsView,
      @NonNull HtmlContentWithTitleView externalBugDescriptionView,
      @NonNull LinearLayoutCompat externalBugDetailsView, @NonNull BugFieldBinding featureView,
      @NonNull LinearLayoutCompat internalBugDetailsView,
      @NonNull BugFieldBinding2 questionAnswerView,
      @NonNull SwipeRefreshLayout refreshActivityLayout,
      @NonNull BugFieldBinding2 screenSizeView, @NonNull ItemTitleStatusBinding statusView,
      @NonNull BugStepsBinding stepsView, @NonNull ItemIconTitleBinding titleView,
      @NonNull ToolbarWithTitleBinding toolbar, @NonNull BugUrlBinding urlView) {
    this.rootView = rootView;
    this.activityDetailsView = activityDetailsView;
    this.actualResultsView = actualResultsView;
    this.additionalReqsView = additionalReqsView;
    this.attachmentsView = attachmentsView;
    this.browserVersionView = browserVersionView;
    this.bugDescriptionView = bugDescriptionView;
    this.commentView = commentView;
    this.deviceItemView = deviceItemView;
    this.errorView = errorView;
    this.expectedResultsView = expectedResultsView;
    this.externalBugDescriptionView = externalBugDescriptionView;
    this.externalBugDetailsView = externalBugDetailsView;
    this.featureView = featureView;
    this.internalBugDetailsView = internalBugDetailsView;
    this.questionAnswerView = questionAnswerView;
    this.refreshActivityLayout = refreshActivityLayout;
    this.screenSizeView = screenSizeView;
    this.statusView = statusView;
    this.stepsView = stepsView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.urlView = urlView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, not activityDetailsView, which is a separate child
    // found by id.
    return rootView;
  }

  @NonNull
  public static TaskActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters. addView
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A null lookup exits at once, so no later lookup or nested bind runs.
      id = R.id.activityDetailsView;
      LinearLayoutCompat activityDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailsView == null) {
        break missingId;
      }

      id = R.id.actualResultsView;
      // Held as a plain View because the field stores the binding built from it, not the view.
      View actualResultsView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultsView == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup, before any later lookups. If a later id turns
      // out to be missing, earlier nested bindings have already been built when the whole call
      // throws.
      BugFieldBinding2 binding_actualResultsView = BugFieldBinding2.bind(actualResultsView);

      id = R.id.additionalReqsView;
      View additionalReqsView = ViewBindings.findChildViewById(rootView, id);
      if (additionalReqsView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_additionalReqsView = BugFieldBinding2.bind(additionalReqsView);

      id = R.id.attachmentsView;
      MediaCarouselView attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }

      id = R.id.browserVersionView;
      View browserVersionView = ViewBindings.findChildViewById(rootView, id);
      if (browserVersionView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_browserVersionView = BugFieldBinding2.bind(browserVersionView);

      id = R.id.bugDescriptionView;
      View bugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (bugDescriptionView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_bugDescriptionView = BugFieldBinding2.bind(bugDescriptionView);

      id = R.id.commentView;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_commentView = BugFieldBinding2.bind(commentView);

      id = R.id.deviceItemView;
      View deviceItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemView == null) {
        break missingId;
      }
      BugFieldItemBinding binding_deviceItemView = BugFieldItemBinding.bind(deviceItemView);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_errorView = EmptyStateBinding2.bind(errorView);

      id = R.id.expectedResultsView;
      View expectedResultsView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultsView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_expectedResultsView = BugFieldBinding2.bind(expectedResultsView);

      id = R.id.externalBugDescriptionView;
      // Stored directly as a HtmlContentWithTitleView, unlike the neighbouring bug field entries,
      // which are wrapped in bindings.
      HtmlContentWithTitleView externalBugDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (externalBugDescriptionView == null) {
        break missingId;
      }

      id = R.id.externalBugDetailsView;
      LinearLayoutCompat externalBugDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (externalBugDetailsView == null) {
        break missingId;
      }

      id = R.id.featureView;
      View featureView = ViewBindings.findChildViewById(rootView, id);
      if (featureView == null) {
        break missingId;
      }
      // featureView goes through BugFieldBinding.bind, the only use of that class here. The other
      // field-like ids all go through BugFieldBinding2.bind.
      BugFieldBinding binding_featureView = BugFieldBinding.bind(featureView);

      id = R.id.internalBugDetailsView;
      LinearLayoutCompat internalBugDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (internalBugDetailsView == null) {
        break missingId;
      }

      id = R.id.questionAnswerView;
      View questionAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_questionAnswerView = BugFieldBinding2.bind(questionAnswerView);

      id = R.id.refreshActivityLayout;
      // A direct SwipeRefreshLayout child found by id, not the root itself.
      SwipeRefreshLayout refreshActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityLayout == null) {
        break missingId;
      }

      id = R.id.screenSizeView;
      View screenSizeView = ViewBindings.findChildViewById(rootView, id);
      if (screenSizeView == null) {
        break missingId;
      }
      BugFieldBinding2 binding_screenSizeView = BugFieldBinding2.bind(screenSizeView);

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }
      ItemTitleStatusBinding binding_statusView = ItemTitleStatusBinding.bind(statusView);

      id = R.id.stepsView;
      View stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }
      BugStepsBinding binding_stepsView = BugStepsBinding.bind(stepsView);

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      ItemIconTitleBinding binding_titleView = ItemIconTitleBinding.bind(titleView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped by ToolbarWithTitleBinding.bind, so callers reach its inner
      // views through binding_toolbar.
      ToolbarWithTitleBinding binding_toolbar = ToolbarWithTitleBinding.bind(toolbar);

      id = R.id.urlView;
      View urlView = ViewBindings.findChildViewById(rootView, id);
      if (urlView == null) {
        break missingId;
      }
      BugUrlBinding binding_urlView = BugUrlBinding.bind(urlView);

      // The root must be a LinearLayoutCompat. Any other type throws a ClassCastException here,
      // after every lookup and nested bind has already run.
      return new TaskActivityDetailsBinding((LinearLayoutCompat) rootView, activityDetailsView,
          binding_actualResultsView, binding_additionalReqsView, attachmentsView,
          binding_browserVersionView, binding_bugDescriptionView, binding_commentView,
          binding_deviceItemView, binding_errorView, binding_expectedResultsView,
          externalBugDescriptionView, externalBugDetailsView, binding_featureView,
          internalBugDetailsView, binding_questionAnswerView, refreshActivityLayout,
          binding_screenSizeView, binding_statusView, binding_stepsView, binding_titleView,
          binding_toolbar, binding_urlView);
    }
    // For example, if statusView and urlView are both missing, the block is left at statusView.
    // That id is named, and stepsView through urlView are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
