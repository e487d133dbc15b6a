/*
 * Wraps a layout whose root view is itself a MaterialCheckBox, so rootView and checkBox refer to
 * the same object. Only the three-argument inflate is offered: it inflates without attaching, adds
 * the root to parent on request and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import io.test.android.R;

public final class DeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  private DeleteAccountReasonBinding(@NonNull MaterialCheckBox rootView,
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
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_delete_account_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountReasonBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below unnoticed, since casting null
    // succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id here: the root is cast directly, and the cast throws
    // ClassCastException if the root is not a MaterialCheckBox.
    MaterialCheckBox checkBox = (MaterialCheckBox) rootView;

    return new DeleteAccountReasonBinding((MaterialCheckBox) rootView, checkBox);
  }
}
