/*
 * Wraps a view tree that was already inflated and whose root is a SwipeRefreshLayout. It gives
 * typed access to two lists, a content container, and nested bindings for the emptyActivityView
 * and searchContainer children. bind is the only entry point: it looks each required child up by
 * id and throws a NullPointerException naming the first one absent. Otherwise it hands every
 * reference to the private constructor, and the root doubles as the swipeRefreshLayout field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView activitiesRv;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child, so the
   * root and the refresh view are one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Holds the nested binding built from the emptyActivityView child, not the child view itself.
   */
  @NonNull
  public final EmptyStateActionBinding emptyActivityView;

  @NonNull
  public final RecyclerView historyLengthsRv;

  @NonNull
  public final SearchBarBinding searchContainer;

  private ActivityHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView activitiesRv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayoutCompat contentLayout, @NonNull EmptyStateActionBinding emptyActivityView,
      @NonNull RecyclerView historyLengthsRv, @NonNull SearchBarBinding searchContainer) {
    this.rootView = rootView;
    this.activitiesRv = activitiesRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentLayout = contentLayout;
    this.emptyActivityView = emptyActivityView;
    this.historyLengthsRv = historyLengthsRv;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.activitiesRv;
      RecyclerView activitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (activitiesRv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here, after activitiesRv has already been found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyActivityView;
      View emptyActivityView = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityView == null) {
        break missingId;
      }
      EmptyStateActionBinding binding_emptyActivityView = EmptyStateActionBinding.bind(emptyActivityView);

      id = R.id.historyLengthsRv;
      RecyclerView historyLengthsRv = ViewBindings.findChildViewById(rootView, id);
      if (historyLengthsRv == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      SearchBarBinding binding_searchContainer = SearchBarBinding.bind(searchContainer);

      return new ActivityHistoryBinding((SwipeRefreshLayout) rootView, activitiesRv,
          swipeRefreshLayout, contentLayout, binding_emptyActivityView, historyLengthsRv,
          binding_searchContainer);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example,
    // with activitiesRv present but contentLayout absent, id is R.id.contentLayout, and
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
