/*
 * Wraps a view tree that was already inflated and is rooted at a ConstraintLayout. It exposes the
 * list, swipe-refresh container, scrolling container, loading indicator, and an empty-state view
 * with its two text views. bind is the only way to create it: it looks each child up by id and
 * throws a NullPointerException naming the first missing id. Otherwise it passes every reference
 * to the private constructor. Nothing here switches between list, loading and empty states; that
 * is left to whoever holds the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class OpportunitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyStateMessageTv and emptyStateTitleTv are looked up from the root directly, not from
   * emptyStateView, so bind does not check that they sit inside it.
   */
  @NonNull
  public final AppCompatTextView emptyStateMessageTv;

  @NonNull
  public final AppCompatTextView emptyStateTitleTv;

  @NonNull
  public final LinearLayoutCompat emptyStateView;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final RecyclerView opportunitiesRv;

  @NonNull
  public final FrameLayout scrollingContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private OpportunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyStateMessageTv,
      @NonNull AppCompatTextView emptyStateTitleTv, @NonNull LinearLayoutCompat emptyStateView,
      @NonNull FrameLayout loadingIndicator, @NonNull RecyclerView opportunitiesRv,
      @NonNull FrameLayout scrollingContainer, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyStateMessageTv = emptyStateMessageTv;
    this.emptyStateTitleTv = emptyStateTitleTv;
    this.emptyStateView = emptyStateView;
    this.loadingIndicator = loadingIndicator;
    this.opportunitiesRv = opportunitiesRv;
    this.scrollingContainer = scrollingContainer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunitiesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before each search so that a break leaves it naming the view just looked
      // for.
      id = R.id.emptyStateMessageTv;
      AppCompatTextView emptyStateMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessageTv == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTv;
      AppCompatTextView emptyStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTv == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      LinearLayoutCompat emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.opportunitiesRv;
      RecyclerView opportunitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesRv == null) {
        break missingId;
      }

      id = R.id.scrollingContainer;
      FrameLayout scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      // Found as a child of the root; the root itself is cast separately below.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Only reached when all lookups succeed, and a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new OpportunitiesBinding((ConstraintLayout) rootView, emptyStateMessageTv,
          emptyStateTitleTv, emptyStateView, loadingIndicator, opportunitiesRv, scrollingContainer,
          swipeRefresh);
    }
    // For example, a layout without loadingIndicator breaks out with id equal to
    // R.id.loadingIndicator, and getResourceName supplies its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
