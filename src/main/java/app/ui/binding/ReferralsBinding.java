/*
 * Binds a ConstraintLayout screen holding a ViewPager2 and a TabLayout, both required. bind
 * returns a populated instance or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

/**
 * View binding wrapper.
 */
public final class ReferralsBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final ViewPager2 referralsPager;
  public final TabLayout referralsTabLayout;

  private ReferralsBinding(ConstraintLayout root, ViewPager2 referralsPager,
      TabLayout referralsTabLayout) {
    this.root = root;
    this.referralsPager = referralsPager;
    this.referralsTabLayout = referralsTabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up the pager and then the tab layout. id tracks the current lookup so the error path
   * after the block reports it, and rootView must be a ConstraintLayout.
   */
  public static ReferralsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.referralsPager;
      ViewPager2 referralsPager = ViewBindings.findChildViewById(rootView, id);
      if (referralsPager == null) {
        break missingId;
      }

      id = R.id.referralsTabLayout;
      TabLayout referralsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralsTabLayout == null) {
        break missingId;
      }

      return new ReferralsBinding((ConstraintLayout) rootView, referralsPager,
          referralsTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
