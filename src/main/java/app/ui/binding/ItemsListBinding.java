/*
 * Gives typed access to a titled list whose root is a LinearLayoutCompat holding a RecyclerView
 * and a title text view. bind looks up the RecyclerView first and then the title, throwing with
 * the first missing id. It casts the root only once both lookups succeed. There is no inflate
 * method, so callers bind an existing view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final AppCompatTextView itemsTitleTv;

  private ItemsListBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView itemsRv,
      @NonNull AppCompatTextView itemsTitleTv) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.itemsTitleTv = itemsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A null lookup breaks out of this block with id left at the view that was not found.
    missingId: {
      id = R.id.itemsRv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.itemsTitleTv;
      AppCompatTextView itemsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitleTv == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException after both
      // children have been found.
      return new ItemsListBinding((LinearLayoutCompat) rootView, itemsRv, itemsTitleTv);
    }
    // Converts the failing id to its name, for example io.test.android:id/itemsTitleTv when
    // itemsRv exists but the title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
