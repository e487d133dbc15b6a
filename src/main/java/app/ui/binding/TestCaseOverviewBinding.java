/*
 * Binds an already inflated test case overview screen, rooted at a ConstraintLayout, to sixteen
 * typed public fields, among them two RecyclerViews, invitation controls, a SwipeRefreshLayout,
 * two custom views and a nested task item binding. There is no inflate method here, so the caller
 * inflates the layout and passes its root to bind. bind checks sixteen ids in a fixed order, wraps
 * the active task view in a TaskItemBinding, and throws NullPointerException with the resource
 * name of the first missing id. The private constructor runs only after every lookup succeeds, so
 * callers never get a partly bound instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.testcase.overview.TestCaseFeaturesView;
import io.test.android.ui.InvitationAccessView;

public final class TestCaseOverviewBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Bound from id acceptInvitation; rejectInvitationButton likewise comes from rejectInvitation.
   */
  public final AppCompatButton acceptInvitationButton;

  /**
   * Comes from id activeTaskCard, a different view from the activeTaskView that activeTaskBinding
   * wraps.
   */
  public final CardView activeTaskCard;

  /**
   * A nested binding over the child with id activeTaskView, not over activeTaskCard; reach that
   * task view and its children through this binding.
   */
  public final TaskItemBinding activeTaskBinding;

  public final RecyclerView additionalReqsRecycler;

  public final LinearLayoutCompat bottomActionsContainer;

  public final LinearLayoutCompat contentLayout;

  public final AppCompatTextView detailsText;

  /**
   * A custom view class; the typed local assignment in bind means a view of another class under
   * featuresView fails with ClassCastException.
   */
  public final TestCaseFeaturesView featuresView;

  /**
   * Also a custom view class, bound from invitationAccessView with the same ClassCastException
   * rule as featuresView.
   */
  public final InvitationAccessView invitationAccessView;

  public final AppCompatTextView invitationTitleText;

  public final AppCompatTextView lockedTestNoteText;

  public final AppCompatButton quitTestButton;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  public final View quitTestButtonDivider;

  /**
   * Bound from id refreshLayout.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatButton rejectInvitationButton;

  public final RecyclerView testCardsRecycler;

  private TestCaseOverviewBinding(ConstraintLayout root, AppCompatButton acceptInvitationButton,
      CardView activeTaskCard, TaskItemBinding activeTaskBinding,
      RecyclerView additionalReqsRecycler, LinearLayoutCompat bottomActionsContainer,
      LinearLayoutCompat contentLayout, AppCompatTextView detailsText,
      TestCaseFeaturesView featuresView, InvitationAccessView invitationAccessView,
      AppCompatTextView invitationTitleText, AppCompatTextView lockedTestNoteText,
      AppCompatButton quitTestButton, View quitTestButtonDivider,
      SwipeRefreshLayout refreshLayout, AppCompatButton rejectInvitationButton,
      RecyclerView testCardsRecycler) {
    this.root = root;
    this.acceptInvitationButton = acceptInvitationButton;
    this.activeTaskCard = activeTaskCard;
    this.activeTaskBinding = activeTaskBinding;
    this.additionalReqsRecycler = additionalReqsRecycler;
    this.bottomActionsContainer = bottomActionsContainer;
    this.contentLayout = contentLayout;
    this.detailsText = detailsText;
    this.featuresView = featuresView;
    this.invitationAccessView = invitationAccessView;
    this.invitationTitleText = invitationTitleText;
    this.lockedTestNoteText = lockedTestNoteText;
    this.quitTestButton = quitTestButton;
    this.quitTestButtonDivider = quitTestButtonDivider;
    this.refreshLayout = refreshLayout;
    this.rejectInvitationButton = rejectInvitationButton;
    this.testCardsRecycler = testCardsRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Expects the root of the inflated overview layout; passing a child or a root from another
   * layout ends in the NullPointerException below or in a ClassCastException at the cast.
   */
  public static TestCaseOverviewBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.acceptInvitation;
      AppCompatButton acceptInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationButton == null) {
        break missingId;
      }

      id = R.id.activeTaskCard;
      CardView activeTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskCard == null) {
        break missingId;
      }

      // The task item is first looked up as a plain View, so a missing activeTaskView is reported
      // by its own id before TaskItemBinding.bind ever runs.
      id = R.id.activeTaskView;
      View activeTaskView = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskView == null) {
        break missingId;
      }
      // TaskItemBinding.bind runs before the remaining thirteen lookups; whatever it throws
      // propagates unchanged, and if a later lookup fails the nested binding is dropped.
      TaskItemBinding activeTaskBinding = TaskItemBinding.bind(activeTaskView);

      id = R.id.additionalReqsRv;
      RecyclerView additionalReqsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (additionalReqsRecycler == null) {
        break missingId;
      }

      id = R.id.bottomActionsContainer;
      LinearLayoutCompat bottomActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsContainer == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.featuresView;
      TestCaseFeaturesView featuresView = ViewBindings.findChildViewById(rootView, id);
      if (featuresView == null) {
        break missingId;
      }

      id = R.id.invitationAccessView;
      InvitationAccessView invitationAccessView = ViewBindings.findChildViewById(rootView, id);
      if (invitationAccessView == null) {
        break missingId;
      }

      id = R.id.invitationTitle;
      AppCompatTextView invitationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitleText == null) {
        break missingId;
      }

      id = R.id.lockedTestNoteTv;
      AppCompatTextView lockedTestNoteText = ViewBindings.findChildViewById(rootView, id);
      if (lockedTestNoteText == null) {
        break missingId;
      }

      id = R.id.quitTestButton;
      AppCompatButton quitTestButton = ViewBindings.findChildViewById(rootView, id);
      if (quitTestButton == null) {
        break missingId;
      }

      id = R.id.quitTestButtonDivider;
      View quitTestButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (quitTestButtonDivider == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rejectInvitation;
      AppCompatButton rejectInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectInvitationButton == null) {
        break missingId;
      }

      id = R.id.testCardsRv;
      RecyclerView testCardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (testCardsRecycler == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; neighbours share types (three
      // AppCompatButtons, two RecyclerViews, several text views), so a swap would still compile
      // and bind the wrong view.
      return new TestCaseOverviewBinding((ConstraintLayout) rootView, acceptInvitationButton,
          activeTaskCard, activeTaskBinding, additionalReqsRecycler, bottomActionsContainer,
          contentLayout, detailsText, featuresView, invitationAccessView, invitationTitleText,
          lockedTestNoteText, quitTestButton, quitTestButtonDivider, refreshLayout,
          rejectInvitationButton, testCardsRecycler);
    }
    // Example: with both details and testCardsRv missing, the block is left at details, so the
    // message names details only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
