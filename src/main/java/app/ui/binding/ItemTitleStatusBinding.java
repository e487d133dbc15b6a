/*
 * Binds an already inflated item with a title, a state icon, status details and a divider under a
 * ConstraintLayout root. bind resolves the four children by id in that order. It returns a binding
 * only when all are present and otherwise throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for an item with a title, a state icon and status details.
 */
public final class ItemTitleStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // the title of the item
  @NonNull
  public final AppCompatTextView itemTitleTv;

  // the icon state of the item
  @NonNull
  public final AppCompatImageView stateIconView;

  // the details of the status
  @NonNull
  public final AppCompatTextView statusDetailsTv;

  // the divider of the title
  @NonNull
  public final View titleDivider;

  private ItemTitleStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemTitleTv, @NonNull AppCompatImageView stateIconView,
      @NonNull AppCompatTextView statusDetailsTv, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.itemTitleTv = itemTitleTv;
    this.stateIconView = stateIconView;
    this.statusDetailsTv = statusDetailsTv;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleStatusBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so a break leaves it identifying the view that was not found.
    int id;
    missingId: {
      id = R.id.itemTitleTv;
      AppCompatTextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.stateIconView;
      AppCompatImageView stateIconView = ViewBindings.findChildViewById(rootView, id);
      if (stateIconView == null) {
        break missingId;
      }

      id = R.id.statusDetailsTv;
      AppCompatTextView statusDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDetailsTv == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // Found as a plain View, so any view type carrying this id is accepted. The other three
      // lookups fail with ClassCastException if the view has an unexpected class.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; getRoot returns it with that type, so callers can use
      // it without a cast.
      return new ItemTitleStatusBinding((ConstraintLayout) rootView, itemTitleTv, stateIconView,
          statusDetailsTv, titleDivider);
    }
    // For example, if stateIconView is absent, the title lookup passes and the message ends in
    // ":id/stateIconView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
