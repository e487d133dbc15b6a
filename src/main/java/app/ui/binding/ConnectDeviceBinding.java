/*
 * Binds the connect-device screen. It holds a connect button; device and OS version texts with
 * their titles, errors and auto-correct labels; a browser list; two guidelines; a bottom action
 * container; and a nested device item. Only bind is offered, so the caller supplies a tree that
 * already exists. bind searches fourteen ids in declaration order and wraps the device item
 * through its own binding partway through. It casts the root to ConstraintLayout only after all
 * fourteen ids are found, and the first id not found is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ConnectDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton actionConnectDevice;

  @NonNull
  public final AppCompatTextView autoCorrectDevice;

  @NonNull
  public final AppCompatTextView autoCorrectOsVersion;

  @NonNull
  public final FrameLayout bottomActionContainer;

  @NonNull
  public final AppCompatTextView browsersError;

  @NonNull
  public final RecyclerView browsersList;

  @NonNull
  public final AppCompatTextView browsersTitle;

  /**
   * Holds a nested binding rather than a view: callers reach the device item's own views through
   * this object, which is built from the view found under id device.
   */
  @NonNull
  public final DeviceItemBinding2 deviceInfo;

  @NonNull
  public final AppCompatTextView deviceTitle;

  /**
   * Guidelines are found by id like any other child, so a layout without endLine or startLine
   * fails binding just the same.
   */
  @NonNull
  public final Guideline endLine;

  @NonNull
  public final AppCompatTextView osVersion;

  @NonNull
  public final AppCompatTextView osVersionError;

  @NonNull
  public final AppCompatTextView osVersionTitle;

  @NonNull
  public final Guideline startLine;

  private ConnectDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton actionConnectDevice, @NonNull AppCompatTextView autoCorrectDevice,
      @NonNull AppCompatTextView autoCorrectOsVersion,
      @NonNull FrameLayout bottomActionContainer, @NonNull AppCompatTextView browsersError,
      @NonNull RecyclerView browsersList, @NonNull AppCompatTextView browsersTitle,
      @NonNull DeviceItemBinding2 deviceInfo, @NonNull AppCompatTextView deviceTitle,
      @NonNull Guideline endLine, @NonNull AppCompatTextView osVersion,
      @NonNull AppCompatTextView osVersionError, @NonNull AppCompatTextView osVersionTitle,
      @NonNull Guideline startLine) {
    this.root = root;
    this.actionConnectDevice = actionConnectDevice;
    this.autoCorrectDevice = autoCorrectDevice;
    this.autoCorrectOsVersion = autoCorrectOsVersion;
    this.bottomActionContainer = bottomActionContainer;
    this.browsersError = browsersError;
    this.browsersList = browsersList;
    this.browsersTitle = browsersTitle;
    this.deviceInfo = deviceInfo;
    this.deviceTitle = deviceTitle;
    this.endLine = endLine;
    this.osVersion = osVersion;
    this.osVersionError = osVersionError;
    this.osVersionTitle = osVersionTitle;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only factory here. The caller passes an inflated tree whose root must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ConnectDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.actionConnectDevice;
      AppCompatButton actionConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (actionConnectDevice == null) {
        break missingId;
      }

      id = R.id.autoCorrectDevice;
      AppCompatTextView autoCorrectDevice = ViewBindings.findChildViewById(rootView, id);
      if (autoCorrectDevice == null) {
        break missingId;
      }

      id = R.id.autoCorrectOsVersion;
      AppCompatTextView autoCorrectOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (autoCorrectOsVersion == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.browsersError;
      AppCompatTextView browsersError = ViewBindings.findChildViewById(rootView, id);
      if (browsersError == null) {
        break missingId;
      }

      // The list field is browsersList, but its layout id is browsersRv.
      id = R.id.browsersRv;
      RecyclerView browsersList = ViewBindings.findChildViewById(rootView, id);
      if (browsersList == null) {
        break missingId;
      }

      id = R.id.browsersTitle;
      AppCompatTextView browsersTitle = ViewBindings.findChildViewById(rootView, id);
      if (browsersTitle == null) {
        break missingId;
      }

      id = R.id.device;
      // The included device view is found first as a plain View. This null check proves only that
      // the include exists; problems inside it are left to DeviceItemBinding2.bind.
      View deviceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, and any exception it raises is not
      // caught here. A fault inside the device item therefore surfaces before deviceTitle and the
      // later ids are even checked.
      DeviceItemBinding2 deviceInfo = DeviceItemBinding2.bind(deviceInfoView);

      id = R.id.deviceTitle;
      AppCompatTextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.osVersion;
      AppCompatTextView osVersion = ViewBindings.findChildViewById(rootView, id);
      if (osVersion == null) {
        break missingId;
      }

      id = R.id.osVersionError;
      AppCompatTextView osVersionError = ViewBindings.findChildViewById(rootView, id);
      if (osVersionError == null) {
        break missingId;
      }

      id = R.id.osVersionTitle;
      AppCompatTextView osVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (osVersionTitle == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. Because the root cast comes last, a tree that
      // lacks startLine reports startLine rather than a ClassCastException.
      return new ConnectDeviceBinding((ConstraintLayout) rootView, actionConnectDevice,
          autoCorrectDevice, autoCorrectOsVersion, bottomActionContainer, browsersError,
          browsersList, browsersTitle, deviceInfo, deviceTitle, endLine, osVersion, osVersionError,
          osVersionTitle, startLine);
    }
    // id still holds the failed lookup's id, since each step assigns id just before searching.
    // getResourceName turns it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
