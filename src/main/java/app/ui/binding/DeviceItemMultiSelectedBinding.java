/*
 * Wraps the device_item_without_browsers_multi_selected layout, a FrameLayout root holding one
 * MaterialCheckBox. inflate creates the root and then calls bind. bind either returns a binding
 * with the checkbox set or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DeviceItemMultiSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialCheckBox deviceBtn;

  private DeviceItemMultiSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox deviceBtn) {
    this.root = rootView;
    this.deviceBtn = deviceBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceItemMultiSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. It is added to
    // the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.device_item_without_browsers_multi_selected, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemMultiSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // With a single child to check, the labelled block reduces to one lookup. The same
    // break-then-report shape is kept.
    missingId: {
      id = R.id.deviceBtn;
      MaterialCheckBox deviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceBtn == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once the checkbox is found. A root of another type would
      // throw a ClassCastException here.
      return new DeviceItemMultiSelectedBinding((FrameLayout) rootView, deviceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
