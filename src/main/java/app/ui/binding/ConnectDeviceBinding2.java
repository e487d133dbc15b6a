/*
 * Binds an already inflated screen whose root is a ScrollView, giving typed access to its
 * controls, device list, layout guides, divider lines, progress bar and an included block for when
 * no suggested devices are found. bind looks up twelve children in a fixed order, wraps the
 * included block in a nested TitleDescriptionBinding, then casts the root and builds the binding.
 * The first missing id stops the lookups and becomes the message of a NullPointerException, so
 * only that one id is reported and no partial binding is returned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ConnectDeviceBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton connectNewDevice;

  @NonNull
  public final AppCompatTextView currentlyUsingTitle;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Group devicesGroup;

  /**
   * Looked up by R.id.devicesRV; the field name differs in case from that id, so search by the id
   * when tracing the layout.
   */
  @NonNull
  public final RecyclerView devicesRv;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Holds the nested binding built from the view with id noSuggestedDevicesFound, not the View
   * itself; the field name differs from that id.
   */
  @NonNull
  public final TitleDescriptionBinding noSuggestedDevices;

  @NonNull
  public final AppCompatTextView orTxt;

  /**
   * Looked up by R.id.progress, not by an id matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Guideline startLine;

  private ConnectDeviceBinding2(@NonNull ScrollView rootView,
      @NonNull AppCompatButton connectNewDevice, @NonNull AppCompatTextView currentlyUsingTitle,
      @NonNull AppCompatTextView description, @NonNull Group devicesGroup,
      @NonNull RecyclerView devicesRv, @NonNull Guideline endLine, @NonNull View line1,
      @NonNull View line2, @NonNull TitleDescriptionBinding noSuggestedDevices,
      @NonNull AppCompatTextView orTxt, @NonNull ProgressBar progressBar,
      @NonNull Guideline startLine) {
    this.rootView = rootView;
    this.connectNewDevice = connectNewDevice;
    this.currentlyUsingTitle = currentlyUsingTitle;
    this.description = description;
    this.devicesGroup = devicesGroup;
    this.devicesRv = devicesRv;
    this.endLine = endLine;
    this.line1 = line1;
    this.line2 = line2;
    this.noSuggestedDevices = noSuggestedDevices;
    this.orTxt = orTxt;
    this.progressBar = progressBar;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDeviceBinding2 bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after any break, it still names the child whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.connectNewDevice;
      AppCompatButton connectNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectNewDevice == null) {
        break missingId;
      }

      id = R.id.currentlyUsingTitle;
      AppCompatTextView currentlyUsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentlyUsingTitle == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.devicesGroup;
      Group devicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (devicesGroup == null) {
        break missingId;
      }

      id = R.id.devicesRV;
      RecyclerView devicesRv = ViewBindings.findChildViewById(rootView, id);
      if (devicesRv == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.noSuggestedDevicesFound;
      View noSuggestedDevices = ViewBindings.findChildViewById(rootView, id);
      if (noSuggestedDevices == null) {
        break missingId;
      }
      // Runs only after the included view was found; any exception thrown by
      // TitleDescriptionBinding.bind propagates out of this method unchanged, before orTxt,
      // progress and startLine are checked.
      TitleDescriptionBinding binding_noSuggestedDevices = TitleDescriptionBinding.bind(noSuggestedDevices);

      id = R.id.orTxt;
      AppCompatTextView orTxt = ViewBindings.findChildViewById(rootView, id);
      if (orTxt == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a root of another type fails with ClassCastException
      // only after every child lookup has succeeded.
      return new ConnectDeviceBinding2((ScrollView) rootView, connectNewDevice, currentlyUsingTitle,
          description, devicesGroup, devicesRv, endLine, line1, line2, binding_noSuggestedDevices,
          orTxt, progressBar, startLine);
    }
    // Only reachable through a break; getResourceName converts the int left in id into its
    // package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
