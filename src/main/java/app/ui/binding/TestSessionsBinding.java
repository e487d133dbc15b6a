/*
 * Binds a screen listing test sessions: a RecyclerView, a SwipeRefreshLayout and an empty-state
 * view under a ConstraintLayout. bind looks up the children by id in order and throws, naming the
 * first missing one. The empty-state child is not stored directly but wrapped in its own
 * DescriptionImageBinding, so its inner views are reached through emptyState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestSessionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the id it comes from: the view is found under R.id.noTestSessions.
   */
  @NonNull
  public final DescriptionImageBinding emptyState;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView testSessionsRv;

  private TestSessionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DescriptionImageBinding emptyState,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RecyclerView testSessionsRv) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.swipeContainer = swipeContainer;
    this.testSessionsRv = testSessionsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSessionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noTestSessions;
      View noTestSessions = ViewBindings.findChildViewById(rootView, id);
      if (noTestSessions == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before swipeContainer and testSessionsRv are checked.
      DescriptionImageBinding emptyState = DescriptionImageBinding.bind(noTestSessions);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.testSessionsRv;
      RecyclerView testSessionsRv = ViewBindings.findChildViewById(rootView, id);
      if (testSessionsRv == null) {
        break missingId;
      }

      // The root is cast only once every lookup, including the nested binding, has succeeded.
      return new TestSessionsBinding((ConstraintLayout) rootView, emptyState, swipeContainer,
          testSessionsRv);
    }
    // Names the first missing view, whose id is still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
