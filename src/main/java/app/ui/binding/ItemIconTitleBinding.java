/*
 * Binds an already inflated list item with an icon and a title on a LinearLayoutCompat root. bind
 * looks up the two children by id, icon first, and either returns the binding or throws naming the
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for an item with an icon and a title.
 */
public final class ItemIconTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // the icon of the item
  @NonNull
  public final AppCompatImageView itemIconView;

  // the title of the item
  @NonNull
  public final AppCompatTextView itemTitleTv;

  private ItemIconTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView itemIconView, @NonNull AppCompatTextView itemTitleTv) {
    this.rootView = rootView;
    this.itemIconView = itemIconView;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconTitleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path below can name it.
    int id;
    missingId: {
      id = R.id.itemIconView;
      AppCompatImageView itemIconView = ViewBindings.findChildViewById(rootView, id);
      if (itemIconView == null) {
        break missingId;
      }

      id = R.id.itemTitleTv;
      AppCompatTextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // The root is cast rather than found, so it must itself be a LinearLayoutCompat or
      // ClassCastException is thrown.
      return new ItemIconTitleBinding((LinearLayoutCompat) rootView, itemIconView, itemTitleTv);
    }
    // For example, an item without its title view yields a message ending in ":id/itemTitleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
