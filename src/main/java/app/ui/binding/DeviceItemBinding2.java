/*
 * Binds an existing device-item view tree, whose root is a ConstraintLayout, to typed fields for
 * its category name, device icon and OS name. There is no inflate method, so bind takes a root
 * view that already exists. It looks up the three children in order and throws on the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DeviceItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final AppCompatTextView osName;

  private DeviceItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView categoryName, @NonNull AppCompatImageView deviceIcon,
      @NonNull AppCompatTextView osName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.deviceIcon = deviceIcon;
    this.osName = osName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding2 bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.categoryName;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // being reported as missing.
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.osName;
      AppCompatTextView osName = ViewBindings.findChildViewById(rootView, id);
      if (osName == null) {
        break missingId;
      }

      // Every argument here has passed its null check, matching the @NonNull fields.
      return new DeviceItemBinding2((ConstraintLayout) rootView, categoryName, deviceIcon, osName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
