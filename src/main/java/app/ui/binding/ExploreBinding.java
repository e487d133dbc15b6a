/*
 * Binds an explore section: a ViewPager2 and a TabLayout under a ConstraintLayout root, taken from
 * a view inflated elsewhere since only bind is offered. bind resolves the pager first, then the
 * tabs, and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ViewPager2 explorePager;

  @NonNull
  public final TabLayout exploreTabLayout;

  private ExploreBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 explorePager,
      @NonNull TabLayout exploreTabLayout) {
    this.root = root;
    this.explorePager = explorePager;
    this.exploreTabLayout = exploreTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExploreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.explorePager;
      ViewPager2 explorePager = ViewBindings.findChildViewById(rootView, id);
      if (explorePager == null) {
        break missingId;
      }

      id = R.id.exploreTabLayout;
      TabLayout exploreTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabLayout == null) {
        break missingId;
      }

      // Both views must sit under the same rootView. The cast to ConstraintLayout is the last
      // check and throws ClassCastException for a root of another type.
      return new ExploreBinding((ConstraintLayout) rootView, explorePager, exploreTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
