/*
 * Holds typed references to the views of a history screen whose root is a SwipeRefreshLayout. The
 * private constructor leaves bind as the only way to build one. bind looks up each required child
 * by id in a fixed order and hands the two empty-state children to their own binding classes. It
 * either returns a fully populated object or throws, naming the first id it could not find.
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
import io.test.android.ui.DonutChartView;

public final class ActivityHistoryBinding2 implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final DonutChartView activityChartView;

  @NonNull
  public final RecyclerView activityDataWithColorRv;

  @NonNull
  public final RecyclerView activityDataWithProgressRv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EmptyStateActionBinding emptyActivity;

  @NonNull
  public final EmptyStateBinding2 emptyView;

  @NonNull
  public final RecyclerView historyLengthsRv;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityHistoryBinding2(@NonNull SwipeRefreshLayout rootView,
      @NonNull DonutChartView activityChartView,
      @NonNull RecyclerView activityDataWithColorRv,
      @NonNull RecyclerView activityDataWithProgressRv,
      @NonNull ConstraintLayout contentLayout,
      @NonNull EmptyStateActionBinding emptyActivity,
      @NonNull EmptyStateBinding2 emptyView,
      @NonNull RecyclerView historyLengthsRv,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.activityChartView = activityChartView;
    this.activityDataWithColorRv = activityDataWithColorRv;
    this.activityDataWithProgressRv = activityDataWithProgressRv;
    this.contentLayout = contentLayout;
    this.emptyActivity = emptyActivity;
    this.emptyView = emptyView;
    this.historyLengthsRv = historyLengthsRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor call and lands on
    // the error path below with id still holding the resource id that was last tried.
    missingId: {
      id = R.id.activityChartView;
      DonutChartView activityChartView = ViewBindings.findChildViewById(rootView, id);
      if (activityChartView == null) {
        break missingId;
      }

      id = R.id.activityDataWithColorRv;
      RecyclerView activityDataWithColorRv = ViewBindings.findChildViewById(rootView, id);
      if (activityDataWithColorRv == null) {
        break missingId;
      }

      id = R.id.activityDataWithProgressRv;
      RecyclerView activityDataWithProgressRv = ViewBindings.findChildViewById(rootView, id);
      if (activityDataWithProgressRv == null) {
        break missingId;
      }

      // The cast runs before contentLayout is looked up, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException even if later children are also missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyActivityView;
      View emptyActivityView = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityView == null) {
        break missingId;
      }
      // The view with id emptyActivityView goes to EmptyStateActionBinding.bind, which does its
      // own lookups inside that subtree; the field keeps the shorter name emptyActivity.
      EmptyStateActionBinding emptyActivity = EmptyStateActionBinding.bind(emptyActivityView);

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyStateBinding2.bind checks its own message and title children, so if one is absent the
      // exception comes from that nested call, naming the nested id.
      EmptyStateBinding2 emptyViewBinding = EmptyStateBinding2.bind(emptyView);

      id = R.id.historyLengthsRv;
      RecyclerView historyLengthsRv = ViewBindings.findChildViewById(rootView, id);
      if (historyLengthsRv == null) {
        break missingId;
      }

      return new ActivityHistoryBinding2((SwipeRefreshLayout) rootView, activityChartView,
          activityDataWithColorRv, activityDataWithProgressRv, contentLayout, emptyActivity,
          emptyViewBinding, historyLengthsRv, swipeRefresh);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example io.test.android:id/historyLengthsRv when that RecyclerView is the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
