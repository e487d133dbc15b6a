/*
 * Binds a layout whose root is itself a CheckBox, with no child lookups. inflate builds
 * item_view_single_selection_button_grid and bind wraps the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;

public final class SingleSelectionButtonBinding2 implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox rbSingleSelection;

  private SingleSelectionButtonBinding2(@NonNull CheckBox rootView,
      @NonNull CheckBox rbSingleSelection) {
    this.rootView = rootView;
    this.rbSingleSelection = rbSingleSelection;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSelectionButtonBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_single_selection_button_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSelectionButtonBinding2 bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException naming rootView before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rbSingleSelection is the root cast again, so it and getRoot() return the same CheckBox. A
    // root of another class throws ClassCastException here.
    CheckBox rbSingleSelection = (CheckBox) rootView;

    return new SingleSelectionButtonBinding2((CheckBox) rootView, rbSingleSelection);
  }
}
