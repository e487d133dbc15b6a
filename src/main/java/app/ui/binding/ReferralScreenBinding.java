/*
 * Gives typed access to the thirty required child views of the referral screen layout, whose root
 * is a ConstraintLayout. There is no inflate method, so the caller inflates the layout elsewhere
 * and passes its root to bind, which finds each child by id in a fixed order, stops at the first
 * missing one and throws with that id's resource name, or else builds the binding through the
 * private constructor. Every field of a built binding is final and non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ReferralScreenBinding implements ViewBinding {
  /**
   * Root returned by getRoot; its type is fixed by the cast in bind.
   */
  private final ConstraintLayout rootLayout;

  /**
   * The binding only stores references; it sets no text, listeners, adapters or visibility, so all
   * content and behaviour is applied by the code that calls bind.
   */
  public final LinearLayoutCompat contentLayout;

  public final AppCompatImageView copyInviteLinkIcon;

  public final AppCompatTextView earnDescriptionTv;

  public final AppCompatImageView earnIcon;

  public final AppCompatTextView earnTitleTv;

  public final AppCompatTextView inviteLink;

  public final AppCompatTextView inviteTestersTitle;

  /**
   * Typed as a FrameLayout rather than a progress widget, so callers work with it through general
   * view methods such as visibility.
   */
  public final FrameLayout loadingIndicator;

  /**
   * Typed as CoordinatorLayout, so callers that need CoordinatorLayout features get it without a
   * cast.
   */
  public final CoordinatorLayout notificationContainer;

  /**
   * The points available and points redeemed groups each have a container, icon and text field;
   * each is found independently from rootView, so bind does not check that the icon and text
   * actually sit inside their container.
   */
  public final ConstraintLayout pointsAvailableContainer;

  public final AppCompatImageView pointsAvailableIcon;

  public final AppCompatTextView pointsAvailableTv;

  public final ConstraintLayout pointsRedeemedContainer;

  public final AppCompatImageView pointsRedeemedIcon;

  public final AppCompatTextView pointsRedeemedTv;

  public final AppCompatTextView redeemDescriptionTv;

  public final AppCompatImageView redeemIcon;

  public final AppCompatTextView redeemTitleTv;

  public final AppCompatTextView referDescriptionTv;

  public final AppCompatImageView referIcon;

  public final AppCompatTextView referTitleTv;

  public final AppCompatTextView referralActivityTitle;

  /**
   * The refresh listener and refreshing state of this SwipeRefreshLayout are left for the caller
   * to set.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatImageView rewardsInfoIcon;

  /**
   * Bound without a layout manager or adapter; a RecyclerView lays out nothing until the caller
   * sets both.
   */
  public final RecyclerView rewardsRv;

  public final AppCompatTextView rewardsTitle;

  /**
   * The only button in the binding; it gets no click listener here.
   */
  public final AppCompatButton shareLink;

  public final ConstraintLayout testerSignUpContainer;

  public final AppCompatImageView testerSignUpIcon;

  public final AppCompatTextView testerSignUpTv;

  /**
   * Private so bind is the only way to create an instance. With thirty parameters, most of them
   * AppCompatTextView or AppCompatImageView, the order must match the final call in bind exactly;
   * two swapped same-typed arguments still compile and silently attach views to the wrong fields.
   */
  private ReferralScreenBinding(ConstraintLayout rootLayout, LinearLayoutCompat contentLayout,
      AppCompatImageView copyInviteLinkIcon, AppCompatTextView earnDescriptionTv,
      AppCompatImageView earnIcon, AppCompatTextView earnTitleTv, AppCompatTextView inviteLink,
      AppCompatTextView inviteTestersTitle, FrameLayout loadingIndicator,
      CoordinatorLayout notificationContainer, ConstraintLayout pointsAvailableContainer,
      AppCompatImageView pointsAvailableIcon, AppCompatTextView pointsAvailableTv,
      ConstraintLayout pointsRedeemedContainer, AppCompatImageView pointsRedeemedIcon,
      AppCompatTextView pointsRedeemedTv, AppCompatTextView redeemDescriptionTv,
      AppCompatImageView redeemIcon, AppCompatTextView redeemTitleTv,
      AppCompatTextView referDescriptionTv, AppCompatImageView referIcon,
      AppCompatTextView referTitleTv, AppCompatTextView referralActivityTitle,
      SwipeRefreshLayout refreshLayout, AppCompatImageView rewardsInfoIcon, RecyclerView rewardsRv,
      AppCompatTextView rewardsTitle, AppCompatButton shareLink,
      ConstraintLayout testerSignUpContainer, AppCompatImageView testerSignUpIcon,
      AppCompatTextView testerSignUpTv) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.copyInviteLinkIcon = copyInviteLinkIcon;
    this.earnDescriptionTv = earnDescriptionTv;
    this.earnIcon = earnIcon;
    this.earnTitleTv = earnTitleTv;
    this.inviteLink = inviteLink;
    this.inviteTestersTitle = inviteTestersTitle;
    this.loadingIndicator = loadingIndicator;
    this.notificationContainer = notificationContainer;
    this.pointsAvailableContainer = pointsAvailableContainer;
    this.pointsAvailableIcon = pointsAvailableIcon;
    this.pointsAvailableTv = pointsAvailableTv;
    this.pointsRedeemedContainer = pointsRedeemedContainer;
    this.pointsRedeemedIcon = pointsRedeemedIcon;
    this.pointsRedeemedTv = pointsRedeemedTv;
    this.redeemDescriptionTv = redeemDescriptionTv;
    this.redeemIcon = redeemIcon;
    this.redeemTitleTv = redeemTitleTv;
    this.referDescriptionTv = referDescriptionTv;
    this.referIcon = referIcon;
    this.referTitleTv = referTitleTv;
    this.referralActivityTitle = referralActivityTitle;
    this.refreshLayout = refreshLayout;
    this.rewardsInfoIcon = rewardsInfoIcon;
    this.rewardsRv = rewardsRv;
    this.rewardsTitle = rewardsTitle;
    this.shareLink = shareLink;
    this.testerSignUpContainer = testerSignUpContainer;
    this.testerSignUpIcon = testerSignUpIcon;
    this.testerSignUpTv = testerSignUpTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each step stores the id before searching, so the first null result breaks out of the labeled
   * block with id naming that view, and later lookups are skipped. ViewBindings.findChildViewById
   * searches the children of rootView, so none of these ids may belong to rootView itself.
   */
  public static ReferralScreenBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups follow field order; when several views are missing, only the first in this order
      // is reported, so fixing the layout can reveal the next missing id on the following run.
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.copyInviteLinkIcon;
      AppCompatImageView copyInviteLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyInviteLinkIcon == null) {
        break missingId;
      }

      id = R.id.earnDescriptionTv;
      AppCompatTextView earnDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (earnDescriptionTv == null) {
        break missingId;
      }

      id = R.id.earnIcon;
      AppCompatImageView earnIcon = ViewBindings.findChildViewById(rootView, id);
      if (earnIcon == null) {
        break missingId;
      }

      id = R.id.earnTitleTv;
      AppCompatTextView earnTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (earnTitleTv == null) {
        break missingId;
      }

      id = R.id.inviteLink;
      AppCompatTextView inviteLink = ViewBindings.findChildViewById(rootView, id);
      if (inviteLink == null) {
        break missingId;
      }

      id = R.id.inviteTestersTitle;
      AppCompatTextView inviteTestersTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTestersTitle == null) {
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

      id = R.id.pointsAvailableContainer;
      ConstraintLayout pointsAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.pointsAvailableIcon;
      AppCompatImageView pointsAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailableIcon == null) {
        break missingId;
      }

      id = R.id.pointsAvailableTv;
      AppCompatTextView pointsAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsAvailableTv == null) {
        break missingId;
      }

      id = R.id.pointsRedeemedContainer;
      ConstraintLayout pointsRedeemedContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedeemedContainer == null) {
        break missingId;
      }

      id = R.id.pointsRedeemedIcon;
      AppCompatImageView pointsRedeemedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedeemedIcon == null) {
        break missingId;
      }

      id = R.id.pointsRedeemedTv;
      AppCompatTextView pointsRedeemedTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedeemedTv == null) {
        break missingId;
      }

      id = R.id.redeemDescriptionTv;
      AppCompatTextView redeemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.redeemIcon;
      AppCompatImageView redeemIcon = ViewBindings.findChildViewById(rootView, id);
      if (redeemIcon == null) {
        break missingId;
      }

      id = R.id.redeemTitleTv;
      AppCompatTextView redeemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemTitleTv == null) {
        break missingId;
      }

      id = R.id.referDescriptionTv;
      AppCompatTextView referDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (referDescriptionTv == null) {
        break missingId;
      }

      id = R.id.referIcon;
      AppCompatImageView referIcon = ViewBindings.findChildViewById(rootView, id);
      if (referIcon == null) {
        break missingId;
      }

      id = R.id.referTitleTv;
      AppCompatTextView referTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (referTitleTv == null) {
        break missingId;
      }

      id = R.id.referralActivityTitle;
      AppCompatTextView referralActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (referralActivityTitle == null) {
        break missingId;
      }

      // Searched from rootView like every other view, not from contentLayout, so how views are
      // nested inside one another does not change how they are found.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rewardsInfoIcon;
      AppCompatImageView rewardsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardsInfoIcon == null) {
        break missingId;
      }

      id = R.id.rewardsRv;
      RecyclerView rewardsRv = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRv == null) {
        break missingId;
      }

      id = R.id.rewardsTitle;
      AppCompatTextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitle == null) {
        break missingId;
      }

      id = R.id.shareLink;
      AppCompatButton shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.testerSignUpContainer;
      ConstraintLayout testerSignUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (testerSignUpContainer == null) {
        break missingId;
      }

      id = R.id.testerSignUpIcon;
      AppCompatImageView testerSignUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (testerSignUpIcon == null) {
        break missingId;
      }

      id = R.id.testerSignUpTv;
      AppCompatTextView testerSignUpTv = ViewBindings.findChildViewById(rootView, id);
      if (testerSignUpTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirty lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new ReferralScreenBinding((ConstraintLayout) rootView, contentLayout, copyInviteLinkIcon, earnDescriptionTv, earnIcon, earnTitleTv, inviteLink, inviteTestersTitle, loadingIndicator, notificationContainer, pointsAvailableContainer, pointsAvailableIcon, pointsAvailableTv, pointsRedeemedContainer, pointsRedeemedIcon, pointsRedeemedTv, redeemDescriptionTv, redeemIcon, redeemTitleTv, referDescriptionTv, referIcon, referTitleTv, referralActivityTitle, refreshLayout, rewardsInfoIcon, rewardsRv, rewardsTitle, shareLink, testerSignUpContainer, testerSignUpIcon, testerSignUpTv);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view the layout lacks; the same NullPointerException type is thrown for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
