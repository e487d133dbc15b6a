/*
 * Binds a layout whose root is a LinearLayoutCompat, holding its badges RecyclerView and a nested
 * toolbar binding. Only bind is offered, so callers supply an already inflated view, and a missing
 * child ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BadgesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView badgesList;

  /**
   * Wraps an included layout rather than a single view, so the toolbar's own children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarWithTitleBinding2 toolbar;

  private BadgesBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView badgesList,
      @NonNull ToolbarWithTitleBinding2 toolbar) {
    this.rootView = rootView;
    this.badgesList = badgesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgesBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badgesRv;
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the toolbar view is found, and receives that view as its
      // root.
      ToolbarWithTitleBinding2 binding_toolbar = ToolbarWithTitleBinding2.bind(toolbar);

      return new BadgesBinding((LinearLayoutCompat) rootView, badgesList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
