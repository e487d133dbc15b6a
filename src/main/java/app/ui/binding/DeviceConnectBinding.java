/*
 * Binds a layout with a ConstraintLayout root that holds a toolbar section and a
 * FragmentContainerView. bind finds both by id in a fixed order and wraps the toolbar view in its
 * own ConnectDeviceToolbarBinding. The first absent id is the one named in the thrown
 * NullPointerException. The inflate overloads inflate without attaching and then funnel into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class DeviceConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view; bind builds it from the child with id
   * connectDeviceTB.
   */
  @NonNull
  public final ConnectDeviceToolbarBinding connectDevice;

  @NonNull
  public final FragmentContainerView registrationContainer;

  private DeviceConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConnectDeviceToolbarBinding connectDevice,
      @NonNull FragmentContainerView registrationContainer) {
    this.rootView = rootView;
    this.connectDevice = connectDevice;
    this.registrationContainer = registrationContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root. Attaching, which needs a non-null
    // parent, is done afterwards.
    View root = inflater.inflate(R.layout.activity_device_conect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.connectDeviceTB;
      View connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
        break missingId;
      }
      // The toolbar view is wrapped as soon as it is found, before the container is checked, so
      // the nested binding is built even when this method goes on to throw.
      ConnectDeviceToolbarBinding binding_connectDevice = ConnectDeviceToolbarBinding.bind(connectDevice);

      id = R.id.deviceRegistrationContainer;
      FragmentContainerView registrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationContainer == null) {
        break missingId;
      }

      return new DeviceConnectBinding((ConstraintLayout) rootView, binding_connectDevice,
          registrationContainer);
    }
    // Here id holds whichever lookup failed: connectDeviceTB if the toolbar is absent, otherwise
    // deviceRegistrationContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
