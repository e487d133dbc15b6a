/*
 * Binds a layout whose root is a single MaterialCheckBox, exposing it as checkBox. inflate creates
 * it, and bind wraps it without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import io.test.android.R;

public final class SingleChoiceButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  private SingleChoiceButtonBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the check box itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_single_choice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceButtonBinding bind(@NonNull View rootView) {
    // bind has no lookup that would fail on null, so the root is checked explicitly and the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // checkBox and the root are the same view; a root that is not a MaterialCheckBox fails this
    // cast with ClassCastException.
    MaterialCheckBox checkBox = (MaterialCheckBox) rootView;
    return new SingleChoiceButtonBinding((MaterialCheckBox) rootView, checkBox);
  }
}
