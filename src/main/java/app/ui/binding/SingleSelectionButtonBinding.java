/*
 * Binds a layout whose root is a single CheckBox, exposed as checkBox. inflate creates it, and
 * bind wraps it without any lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.test.android.R;

public final class SingleSelectionButtonBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox checkBox;

  private SingleSelectionButtonBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the CheckBox itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_single_selection_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionButtonBinding bind(@NonNull View rootView) {
    // With no lookup to fail on null, the root is checked here, and the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are one object. Any CheckBox subclass passes this cast; other view
    // types throw ClassCastException.
    CheckBox checkBox = (CheckBox) rootView;
    return new SingleSelectionButtonBinding((CheckBox) rootView, checkBox);
  }
}
