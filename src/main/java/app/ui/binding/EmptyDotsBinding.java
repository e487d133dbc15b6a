/*
 * Binds the item_view_empty_dots layout, a LinearLayoutCompat root that holds a divider view and a
 * text view. inflate always passes the new root to bind, which returns a binding only after both
 * children are found by id; otherwise it throws a NullPointerException naming the absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class EmptyDotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView dotsTv;

  private EmptyDotsBinding(@NonNull LinearLayoutCompat root, @NonNull View bottomDivider,
      @NonNull AppCompatTextView dotsTv) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.dotsTv = dotsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static EmptyDotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument overload exists here, so callers always state a parent and whether
    // to attach. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_view_empty_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomDivider;
      // Left as a plain View, so any view type that carries this id is accepted without a cast.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.dotsTv;
      AppCompatTextView dotsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dotsTv == null) {
        break missingId;
      }

      return new EmptyDotsBinding((LinearLayoutCompat) rootView, bottomDivider, dotsTv);
    }
    // Reached only through a break, with id still holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
