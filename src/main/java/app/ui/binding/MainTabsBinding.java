/*
 * Binds the main tabbed screen: a tab strip, a ViewPager2 pager, a CoordinatorLayout container,
 * and an included toolbar held as its own binding. Only bind exists, so the tree must already be
 * inflated by the caller. Lookups run in a fixed order. The toolbar view is wrapped through
 * OnlineUsersToolbarBinding.bind before the root is cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding, not a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final OnlineUsersToolbarBinding toolbar;

  private MainTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout notificationContainer, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull OnlineUsersToolbarBinding toolbar) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent child. For example,
    // a tree without tabLayout reports tabLayout, and the toolbar is never searched.
    missingId: {
      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar include is found as a plain View, so its presence is checked before its own
      // binding runs. Any exception from that inner bind is not caught here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      OnlineUsersToolbarBinding binding_toolbar = OnlineUsersToolbarBinding.bind(toolbar);

      // The root is cast last, so a missing child is reported before a root of the wrong type.
      return new MainTabsBinding((ConstraintLayout) rootView, notificationContainer, pager,
          tabLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
