/*
 * Binds an invitation screen whose root is a SwipeRefreshLayout holding accept, reject and report
 * buttons, their containers, a scroll view and an included test details layout. Only bind is
 * offered, so the view tree must already exist, for example from an include in another layout.
 * bind looks up nine ids in order and fails with a NullPointerException naming the first id that
 * is missing. The refresh layout field is filled from the root itself rather than from a lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * Every field is final and set by the private constructor, so instances come only from bind.
 */
public final class InvitationActionsBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * Backed by R.id.acceptInvitation; similarly, rejectInvitationButton uses R.id.rejectInvitation.
   */
  public final AppCompatButton acceptInvitationButton;

  public final FrameLayout bottomActionsContainer;

  public final LinearLayoutCompat pendingInvitationContainer;

  public final AppCompatButton rejectInvitationButton;

  /**
   * Backed by R.id.scrollview, which uses a lowercase v.
   */
  public final NestedScrollView scrollView;

  public final AppCompatButton submitBugReportButton;

  public final AppCompatButton submitCustomReportButton;

  public final LinearLayoutCompat submitReportContainer;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final TestInvitationBinding2 testDetailsView;

  private InvitationActionsBinding(SwipeRefreshLayout rootView,
      AppCompatButton acceptInvitationButton, FrameLayout bottomActionsContainer,
      LinearLayoutCompat pendingInvitationContainer, AppCompatButton rejectInvitationButton,
      NestedScrollView scrollView, AppCompatButton submitBugReportButton,
      AppCompatButton submitCustomReportButton, LinearLayoutCompat submitReportContainer,
      SwipeRefreshLayout refreshLayout, TestInvitationBinding2 testDetailsView) {
    this.rootView = rootView;
    this.acceptInvitationButton = acceptInvitationButton;
    this.bottomActionsContainer = bottomActionsContainer;
    this.pendingInvitationContainer = pendingInvitationContainer;
    this.rejectInvitationButton = rejectInvitationButton;
    this.scrollView = scrollView;
    this.submitBugReportButton = submitBugReportButton;
    this.submitCustomReportButton = submitCustomReportButton;
    this.submitReportContainer = submitReportContainer;
    this.refreshLayout = refreshLayout;
    this.testDetailsView = testDetailsView;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block missingId lets any null lookup jump to the error code below. id always holds
   * the last id that was tried, so the message names the view that is missing.
   */
  public static InvitationActionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.acceptInvitation;
      AppCompatButton acceptInvitation = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitation == null) {
        break missingId;
      }

      id = R.id.bottomActionsContainer;
      FrameLayout bottomActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionsContainer == null) {
        break missingId;
      }

      id = R.id.pendingInvitationContainer;
      LinearLayoutCompat pendingInvitationContainer = ViewBindings.findChildViewById(rootView, id);
      if (pendingInvitationContainer == null) {
        break missingId;
      }

      id = R.id.rejectInvitation;
      AppCompatButton rejectInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rejectInvitation == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.submitBugReportBtn;
      AppCompatButton submitBugReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBugReportBtn == null) {
        break missingId;
      }

      id = R.id.submitCustomReportBtn;
      AppCompatButton submitCustomReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitCustomReportBtn == null) {
        break missingId;
      }

      id = R.id.submitReportContainer;
      LinearLayoutCompat submitReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitReportContainer == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only children and would never
      // match the root's own view. No null check is needed, but the cast throws ClassCastException
      // if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.testDetailsView;
      // The included layout is found as a plain View and then wrapped by
      // TestInvitationBinding2.bind. Any exception from that call propagates as is, bypassing the
      // missing-id message.
      View testDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (testDetailsView == null) {
        break missingId;
      }
      TestInvitationBinding2 testDetailsView_binding = TestInvitationBinding2.bind(testDetailsView);

      // Passes the root twice, once as rootView and once as refreshLayout.
      return new InvitationActionsBinding((SwipeRefreshLayout) rootView, acceptInvitation,
          bottomActionsContainer, pendingInvitationContainer, rejectInvitation, scrollview,
          submitBugReportBtn, submitCustomReportBtn, submitReportContainer, refreshLayout,
          testDetailsView_binding);
    }
    // Reached only after a break. getResourceName turns the stored id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
