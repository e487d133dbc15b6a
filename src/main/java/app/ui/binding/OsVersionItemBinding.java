/*
 * Binds a list item layout whose ConstraintLayout root holds a single AppCompatTextView under id
 * osVersionText. inflate adds the root to parent only on request and always ends in bind, which
 * throws if the text view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class OsVersionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView osVersionText;

  private OsVersionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView osVersionText) {
    this.rootView = rootView;
    this.osVersionText = osVersionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OsVersionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the item root. An attachToParent of true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_os_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OsVersionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.osVersionText;
      AppCompatTextView osVersionText = ViewBindings.findChildViewById(rootView, id);
      if (osVersionText == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new OsVersionItemBinding((ConstraintLayout) rootView, osVersionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
