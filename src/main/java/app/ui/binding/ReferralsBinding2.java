/*
 * Binds a referrals screen whose root is a swipe-to-refresh layout holding a referrals list, an
 * empty-state group with title and message, and a share-link button. bind looks up the children in
 * a fixed order and throws naming the first missing one. Only bind is provided, so callers pass an
 * already inflated root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ReferralsBinding2 implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ConstraintLayout emptyState;

  public final AppCompatTextView emptyStateMessage;

  public final AppCompatTextView emptyStateTitle;

  public final RecyclerView referralsList;

  /**
   * The same object as the root returned by getRoot, exposed again under a name that describes its
   * role.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final AppCompatButton shareLinkButton;

  private ReferralsBinding2(SwipeRefreshLayout rootView, ConstraintLayout emptyState,
      AppCompatTextView emptyStateMessage, AppCompatTextView emptyStateTitle,
      RecyclerView referralsList, SwipeRefreshLayout refreshLayout,
      AppCompatButton shareLinkButton) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.emptyStateMessage = emptyStateMessage;
    this.emptyStateTitle = emptyStateTitle;
    this.referralsList = referralsList;
    this.refreshLayout = refreshLayout;
    this.shareLinkButton = shareLinkButton;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ReferralsBinding2 bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the failing identifier to the
    // message below.
    missingId: {
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      AppCompatTextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      AppCompatTextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.referralsRV;
      RecyclerView referralsList = ViewBindings.findChildViewById(rootView, id);
      if (referralsList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by a cast rather than a child lookup
      // and needs no null check. A root of another type throws ClassCastException here, before
      // shareLink is searched.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.shareLink;
      AppCompatButton shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      // Both the root and refreshLayout arguments are the same view, cast once each.
      return new ReferralsBinding2((SwipeRefreshLayout) rootView, emptyState, emptyStateMessage,
          emptyStateTitle, referralsList, refreshLayout, shareLinkButton);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry name of
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
