/*
 * Binds a ConstraintLayout root to a RecyclerView of devices, an error text view, a divider view
 * and a title. bind checks each child by id in turn. It returns a complete binding or throws a
 * NullPointerException naming the first id that was not found. There is no inflate method, so the
 * root must already exist before bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DevicesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView devicesRv;

  @NonNull
  public final AppCompatTextView errorTv;

  /**
   * This field is typed as plain View, so any view type carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  private DevicesListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView devicesRv,
      @NonNull AppCompatTextView errorTv, @NonNull View line, @NonNull AppCompatTextView title) {
    this.root = rootView;
    this.devicesRv = devicesRv;
    this.errorTv = errorTv;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DevicesListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The id constant is spelled devicesRV while the field is devicesRv. Renaming the id in the
      // layout means changing this reference, not the field.
      id = R.id.devicesRV;
      RecyclerView devicesRv = ViewBindings.findChildViewById(rootView, id);
      if (devicesRv == null) {
        break missingId;
      }

      id = R.id.errorTv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // errorTv and title are both AppCompatTextView, so swapping them here would compile but
      // cross the two text views.
      return new DevicesListBinding((ConstraintLayout) rootView, devicesRv, errorTv, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
