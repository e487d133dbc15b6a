/*
 * Inflates the device_item_view layout, or wraps an existing view, into typed references to a
 * category label, an icon, a LinearLayout of devices and an OS label. Data flows one way: inflate
 * creates the root and hands it to bind. bind checks the four children in a fixed order and
 * constructs the binding only when all are present. The root is returned by getRoot, and each
 * child is a public final field that callers fill in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final LinearLayout devices;

  @NonNull
  public final AppCompatTextView osName;

  private DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryName, @NonNull AppCompatImageView deviceIcon,
      @NonNull LinearLayout devices, @NonNull AppCompatTextView osName) {
    this.root = rootView;
    this.categoryName = categoryName;
    this.deviceIcon = deviceIcon;
    this.devices = devices;
    this.osName = osName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot. The parent, when given, only supplies layout
    // params here, and attaching is done explicitly below. The returned view is therefore always
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.device_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The checks run in the order categoryName, deviceIcon, devices, osName. For example, if
    // devices and osName are both missing, the exception names devices, and osName is never looked
    // up.
    missingId: {
      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.devices;
      LinearLayout devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.osName;
      AppCompatTextView osName = ViewBindings.findChildViewById(rootView, id);
      if (osName == null) {
        break missingId;
      }

      // categoryName and osName share a type, so swapping these positional arguments would still
      // compile. Their order must match the constructor.
      return new DeviceItemBinding((ConstraintLayout) rootView, categoryName, deviceIcon, devices,
          osName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
