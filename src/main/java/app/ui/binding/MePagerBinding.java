/*
 * Wraps a ConstraintLayout root together with the ViewPager2 and TabLayout found by ID beneath it.
 * bind throws a NullPointerException naming whichever of the two IDs is missing first, and a
 * ClassCastException if the root is not a ConstraintLayout.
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

public final class MePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private MePagerBinding(@NonNull final ConstraintLayout root, @NonNull final ViewPager2 pager,
      @NonNull final TabLayout tabLayout) {
    this.root = root;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MePagerBinding bind(@NonNull final View rootView) {
    // Because id is overwritten before each lookup, it still holds R.id.mePager if the pager is
    // missing, or R.id.meTabLayout if only the tabs are.
    int id;
    missingId: {
      id = R.id.mePager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.meTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new MePagerBinding((ConstraintLayout) rootView, pager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
