/*
 * Holds typed references to the views of the accepted-tests screen layout, resolved once by bind.
 * Both inflate forms end in bind, which looks up each required child in a fixed order, wraps the
 * toolbar view in its own nested binding, and throws as soon as one is missing, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

public final class AcceptedTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout testsTabLayout;

  @NonNull
  public final ViewPager2 testsViewPager;

  /**
   * Nested binding built from the child with id toolBar; the field name differs from the id.
   */
  @NonNull
  public final ToolbarWithTitleBinding2 toolbar;

  private AcceptedTestsBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout notificationContainer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TabLayout testsTabLayout,
      @NonNull ViewPager2 testsViewPager, @NonNull ToolbarWithTitleBinding2 toolbar) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.swipeContainer = swipeContainer;
    this.testsTabLayout = testsTabLayout;
    this.testsViewPager = testsViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptedTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptedTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_accepted_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptedTestsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break leaves id pointing at the absent view;
    // for example, if swipeContainer is missing, control leaves the block with id equal to
    // R.id.swipeContainer and the later lookups never run.
    missingId: {
      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.testsTabLayout;
      TabLayout testsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (testsTabLayout == null) {
        break missingId;
      }

      id = R.id.testsViewPager;
      ViewPager2 testsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (testsViewPager == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Binding the nested toolbar can itself throw, naming a child missing inside that toolbar,
      // before this method reaches its own return.
      ToolbarWithTitleBinding2 binding_toolBar = ToolbarWithTitleBinding2.bind(toolBar);

      // The cast runs only after every lookup succeeds, so a root that is not a LinearLayout
      // surfaces as ClassCastException rather than the missing-view error.
      return new AcceptedTestsBinding((LinearLayout) rootView, notificationContainer,
          swipeContainer, testsTabLayout, testsViewPager, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
