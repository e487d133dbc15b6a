/*
 * Binds a leaders list screen whose root is a SwipeRefreshLayout containing an empty-state block
 * with title and message, a RecyclerView and a share button. bind checks five child ids in order
 * and throws on the first missing one. The same root object is stored both as root and as
 * swipeRefresh.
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

/**
 * View binding wrapper.
 */
public final class ReferralsLeadersBinding implements ViewBinding {
  private final SwipeRefreshLayout root;
  public final ConstraintLayout emptyState;
  public final AppCompatTextView emptyStateMessageText;
  public final AppCompatTextView emptyStateTitleText;
  public final RecyclerView referralsLeadersRecycler;
  /**
   * Always the same object as root: bind fills both from rootView.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final AppCompatButton shareLinkButton;

  private ReferralsLeadersBinding(SwipeRefreshLayout root, ConstraintLayout emptyState,
      AppCompatTextView emptyStateMessageText, AppCompatTextView emptyStateTitleText,
      RecyclerView referralsLeadersRecycler, SwipeRefreshLayout swipeRefresh,
      AppCompatButton shareLinkButton) {
    this.root = root;
    this.emptyState = emptyState;
    this.emptyStateMessageText = emptyStateMessageText;
    this.emptyStateTitleText = emptyStateTitleText;
    this.referralsLeadersRecycler = referralsLeadersRecycler;
    this.swipeRefresh = swipeRefresh;
    this.shareLinkButton = shareLinkButton;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  public static ReferralsLeadersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      ConstraintLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.emptyStateMessage;
      AppCompatTextView emptyStateMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessageText == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      AppCompatTextView emptyStateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleText == null) {
        break missingId;
      }

      id = R.id.referralsLeadersRV;
      RecyclerView referralsLeadersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referralsLeadersRecycler == null) {
        break missingId;
      }

      // Not found by id, since the root itself serves as swipeRefresh. A rootView that is not a
      // SwipeRefreshLayout fails here with ClassCastException even though the earlier ids were
      // found.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.shareLink;
      AppCompatButton shareLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkButton == null) {
        break missingId;
      }

      return new ReferralsLeadersBinding((SwipeRefreshLayout) rootView, emptyState,
          emptyStateMessageText, emptyStateTitleText, referralsLeadersRecycler, swipeRefresh,
          shareLinkButton);
    }
    // Example: if emptyState, both texts and the RecyclerView are found but R.id.shareLink is
    // absent, id still holds R.id.shareLink and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
