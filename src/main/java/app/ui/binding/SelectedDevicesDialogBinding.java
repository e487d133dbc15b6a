/*
 * Binds a dialog layout rooted in a NestedScrollView to an inner ConstraintLayout, a RecyclerView
 * of devices, a title and a plain view with id pipe. Both inflate overloads build
 * R.layout.dialog_selected_devices and pass it to bind. bind finds each child by id in order and
 * throws a NullPointerException naming the first absent id. Otherwise it creates the instance with
 * all five references set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SelectedDevicesDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView devicesList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View pipeView;

  private SelectedDevicesDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView devicesList,
      @NonNull AppCompatTextView titleText, @NonNull View pipeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.devicesList = devicesList;
    this.titleText = titleText;
    this.pipeView = pipeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is inflated without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only reads layout parameters from parent. The
    // addView below adds the root by hand and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_selected_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDevicesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.devicesContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.devicesRV;
      RecyclerView devicesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.devicesTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pipe;
      // pipe is kept as a plain View without a cast, so any view class with that id passes.
      View pipeView = ViewBindings.findChildViewById(rootView, id);
      if (pipeView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView last, only after all four children are found.
      return new SelectedDevicesDialogBinding((NestedScrollView) rootView, contentLayout,
          devicesList, titleText, pipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
