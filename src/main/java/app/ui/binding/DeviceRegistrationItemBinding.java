/*
 * Binds a LinearLayoutCompat row layout holding a DeviceItemView, a tester image, a tester name
 * text and a nested LinearLayoutCompat. Only the three-argument inflate exists: it inflates
 * unattached, optionally adds the root to parent and calls bind. bind checks the four children in
 * a fixed order and reports the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;
import io.test.android.common.view.DeviceItemView;

public final class DeviceRegistrationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DeviceItemView deviceItem;

  @NonNull
  public final AppCompatImageView testerImage;

  @NonNull
  public final AppCompatTextView testerName;

  /**
   * Found by its own id testerView, separately from the root, although both are
   * LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat testerView;

  private DeviceRegistrationItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DeviceItemView deviceItem, @NonNull AppCompatImageView testerImage,
      @NonNull AppCompatTextView testerName, @NonNull LinearLayoutCompat testerView) {
    this.rootView = rootView;
    this.deviceItem = deviceItem;
    this.testerImage = testerImage;
    this.testerName = testerName;
    this.testerView = testerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceRegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root. An attachToParent of true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_view_device_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceRegistrationItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. For example, if deviceItemView and testerImage exist but testerNameTv does not, the
    // message names testerNameTv and testerView is never checked.
    missingId: {
      id = R.id.deviceItemView;
      DeviceItemView deviceItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceItem == null) {
        break missingId;
      }

      id = R.id.testerImage;
      AppCompatImageView testerImage = ViewBindings.findChildViewById(rootView, id);
      if (testerImage == null) {
        break missingId;
      }

      id = R.id.testerNameTv;
      AppCompatTextView testerName = ViewBindings.findChildViewById(rootView, id);
      if (testerName == null) {
        break missingId;
      }

      id = R.id.testerView;
      LinearLayoutCompat testerView = ViewBindings.findChildViewById(rootView, id);
      if (testerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayoutCompat.
      return new DeviceRegistrationItemBinding((LinearLayoutCompat) rootView, deviceItem,
          testerImage, testerName, testerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
