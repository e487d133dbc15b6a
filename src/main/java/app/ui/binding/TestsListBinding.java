/*
 * Binds a FrameLayout root that holds a RecyclerView and a nested layout, which is kept as an
 * EmptyStateActionBinding rather than a View. bind takes an already inflated root, finds
 * emptyStateView and wraps it, then finds testsRv. It throws naming whichever of the two is
 * missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateActionBinding emptyState;

  @NonNull
  public final RecyclerView testsList;

  private TestsListBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateActionBinding emptyState,
      @NonNull RecyclerView testsList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.testsList = testsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestsListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.emptyStateView;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state child is wrapped before testsRv is looked up, so the nested binding
      // already exists when the list check runs.
      EmptyStateActionBinding binding_emptyState = EmptyStateActionBinding.bind(emptyState);

      id = R.id.testsRv;
      RecyclerView testsList = ViewBindings.findChildViewById(rootView, id);
      if (testsList == null) {
        break missingId;
      }

      return new TestsListBinding((FrameLayout) rootView, binding_emptyState, testsList);
    }
    // For example, if emptyStateView is present but testsRv is not, id is R.id.testsRv here, and
    // the message reports testsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
