/*
 * Wraps an inflated view whose ConstraintLayout root holds a ViewPager2 and a TabLayout; bind
 * finds both by id and stores them as final fields. The class has only bind, so the caller must
 * inflate the layout first. A missing child makes bind throw a NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

public final class DashboardTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 dashboardPager;

  @NonNull
  public final TabLayout tabLayout;

  private DashboardTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 dashboardPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.dashboardPager = dashboardPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dashboardPager;
      ViewPager2 dashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPager == null) {
        break missingId;
      }

      // The id is dashboardTabLayout while the field is tabLayout; if the pager is missing, this
      // lookup is never reached.
      id = R.id.dashboardTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root after both lookups means a wrong root type surfaces as ClassCastException
      // only when both children exist.
      return new DashboardTabsBinding((ConstraintLayout) rootView, dashboardPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
