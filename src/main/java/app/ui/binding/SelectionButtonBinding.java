/*
 * Binds a LinearLayoutCompat row holding an icon and a text view. bind casts the given view first,
 * then finds both children by id. inflate creates the layout detached, optionally adds it to the
 * parent, and binds the new root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SelectionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * The same object as root: bind passes the cast view for both constructor arguments.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView selectionIcon;

  @NonNull
  public final AppCompatTextView selectionText;

  private SelectionButtonBinding(@NonNull LinearLayoutCompat root,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView selectionIcon,
      @NonNull AppCompatTextView selectionText) {
    this.root = root;
    this.container = container;
    this.selectionIcon = selectionIcon;
    this.selectionText = selectionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static SelectionButtonBinding bind(@NonNull View view) {
    // Cast before any lookup, so a view of another type fails with ClassCastException ahead of the
    // id checks.
    LinearLayoutCompat container = (LinearLayoutCompat) view;
    int id;
    missingId: {
      id = R.id.selectionIcon;
      AppCompatImageView selectionIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (selectionIcon == null) {
        break missingId;
      }

      id = R.id.selectionText;
      AppCompatTextView selectionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (selectionText == null) {
        break missingId;
      }

      // container fills both the root and container parameters; it is never looked up as a child.
      return new SelectionButtonBinding(container, container, selectionIcon, selectionText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent, when non-null, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_view_single_selection_button_with_icon_grid, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
