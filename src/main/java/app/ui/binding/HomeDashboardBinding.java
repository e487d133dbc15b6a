/*
 * Binds an inflated view whose root is a SwipeRefreshLayout, mixing plain child views with four
 * nested bindings built from child views. bind walks the ids in a fixed order: for a nested part
 * it finds the child view and passes it to that part's own bind, and for the others it stores the
 * found view directly. The first id not found stops the walk and raises a NullPointerException
 * naming it. refreshLayout and the private root are the same object. The class has no inflate
 * method, so the caller supplies the inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class HomeDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Holds the binding that AcceptedTestsBinding2.bind built from the child with id
   * acceptedTestsView, not the view itself.
   */
  @NonNull
  public final AcceptedTestsBinding2 acceptedTests;

  @NonNull
  public final ActiveCampaignsBinding activeCampaigns;

  @NonNull
  public final TaskStatusCardsBinding activeTask;

  @NonNull
  public final AppCompatTextView addDevices;

  @NonNull
  public final AppCompatTextView addLanguages;

  @NonNull
  public final CommentsBinding comments;

  @NonNull
  public final NestedScrollView dashboardContent;

  /**
   * The root view again, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView exploreTask;

  @NonNull
  public final NestedScrollView noDataEmpty;

  /**
   * Built from the child noDataErrorView, while noDataEmpty beside it is a plain NestedScrollView
   * found by id.
   */
  @NonNull
  public final EmptyStateBinding2 noDataError;

  @NonNull
  public final AppCompatTextView statusMessage;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView titleWithImage;

  /**
   * Stores the child with id view as a plain View, with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Takes the nested bindings already built, not their views, in the same order as the fields.
   */
  private HomeDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AcceptedTestsBinding2 acceptedTests, @NonNull ActiveCampaignsBinding activeCampaigns,
      @NonNull TaskStatusCardsBinding activeTask, @NonNull AppCompatTextView addDevices,
      @NonNull AppCompatTextView addLanguages, @NonNull CommentsBinding comments,
      @NonNull NestedScrollView dashboardContent, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView exploreTask,
      @NonNull NestedScrollView noDataEmpty, @NonNull EmptyStateBinding2 noDataError,
      @NonNull AppCompatTextView statusMessage, @NonNull AppCompatTextView statusTitle,
      @NonNull AppCompatTextView titleWithImage, @NonNull View view) {
    this.rootView = rootView;
    this.acceptedTests = acceptedTests;
    this.activeCampaigns = activeCampaigns;
    this.activeTask = activeTask;
    this.addDevices = addDevices;
    this.addLanguages = addLanguages;
    this.comments = comments;
    this.dashboardContent = dashboardContent;
    this.refreshLayout = refreshLayout;
    this.exploreTask = exploreTask;
    this.noDataEmpty = noDataEmpty;
    this.noDataError = noDataError;
    this.statusMessage = statusMessage;
    this.statusTitle = statusTitle;
    this.titleWithImage = titleWithImage;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.acceptedTestsView;
      // Kept as a plain View and checked for null before AcceptedTestsBinding2.bind receives it.
      View acceptedTests = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTests == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method unchanged, since
      // nothing here catches it.
      AcceptedTestsBinding2 binding_acceptedTests = AcceptedTestsBinding2.bind(acceptedTests);

      id = R.id.activeCampaignsView;
      View activeCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (activeCampaigns == null) {
        break missingId;
      }
      ActiveCampaignsBinding binding_activeCampaigns = ActiveCampaignsBinding.bind(activeCampaigns);

      id = R.id.activeTaskView;
      View activeTask = ViewBindings.findChildViewById(rootView, id);
      if (activeTask == null) {
        break missingId;
      }
      TaskStatusCardsBinding binding_activeTask = TaskStatusCardsBinding.bind(activeTask);

      id = R.id.addDevices;
      AppCompatTextView addDevices = ViewBindings.findChildViewById(rootView, id);
      if (addDevices == null) {
        break missingId;
      }

      id = R.id.addLanguages;
      AppCompatTextView addLanguages = ViewBindings.findChildViewById(rootView, id);
      if (addLanguages == null) {
        break missingId;
      }

      id = R.id.commentsView;
      View commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }
      CommentsBinding binding_comments = CommentsBinding.bind(commentsView);

      // The id spelling dashBoardContentLayout differs from the field name dashboardContent.
      id = R.id.dashBoardContentLayout;
      NestedScrollView dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups, so a root of another type throws
      // ClassCastException only if those seven children were found.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.exploreTask;
      AppCompatTextView exploreTask = ViewBindings.findChildViewById(rootView, id);
      if (exploreTask == null) {
        break missingId;
      }

      id = R.id.noDataEmptyView;
      NestedScrollView noDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noDataEmpty == null) {
        break missingId;
      }

      id = R.id.noDataErrorView;
      View noDataErrorView = ViewBindings.findChildViewById(rootView, id);
      if (noDataErrorView == null) {
        break missingId;
      }
      EmptyStateBinding2 binding_noDataError = EmptyStateBinding2.bind(noDataErrorView);

      id = R.id.statusMessage;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.titleWithImage;
      AppCompatTextView titleWithImage = ViewBindings.findChildViewById(rootView, id);
      if (titleWithImage == null) {
        break missingId;
      }

      // The last lookup; the constructor runs only after it succeeds.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // refreshLayout and the first argument are both the cast root, so the binding holds it
      // twice.
      return new HomeDashboardBinding((SwipeRefreshLayout) rootView, binding_acceptedTests,
          binding_activeCampaigns, binding_activeTask, addDevices, addLanguages, binding_comments,
          dashboardContent, refreshLayout, exploreTask, noDataEmpty, binding_noDataError,
          statusMessage, statusTitle, titleWithImage, view);
    }
    // If, say, exploreTask is missing, the seven earlier lookups and three nested binds have
    // already run, id equals exploreTask, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
