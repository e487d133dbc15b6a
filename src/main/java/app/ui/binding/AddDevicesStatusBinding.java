/*
 * Holds typed references to five child views of a status layout whose root is a ConstraintLayout.
 * The static bind method searches beneath a given root for each child by id, in a fixed order, and
 * either returns a binding holding all of them or throws an exception naming the first id it could
 * not find. Callers then read the public final fields, and use getRoot to get the layout itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AddDevicesStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id addDevices rather than a name matching this field, so renaming either one
   * means updating the other.
   */
  @NonNull
  public final MaterialButton addDevicesButton;

  @NonNull
  public final MaterialButton addLanguagesButton;

  /**
   * Found under the id image.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView statusMessage;

  @NonNull
  public final AppCompatTextView statusTitle;

  /**
   * Private, so bind is the only way to get an instance, and every instance it returns has all six
   * references set.
   */
  private AddDevicesStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addDevicesButton, @NonNull MaterialButton addLanguagesButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView statusMessage,
      @NonNull AppCompatTextView statusTitle) {
    this.rootView = rootView;
    this.addDevicesButton = addDevicesButton;
    this.addLanguagesButton = addLanguagesButton;
    this.imageView = imageView;
    this.statusMessage = statusMessage;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is assigned before each search. If image is absent but addDevices and addLanguages are
   * present, the third check breaks out with id still set to image, and statusMessage and
   * statusTitle are never searched.
   */
  @NonNull
  public static AddDevicesStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addDevices;
      MaterialButton addDevicesButton = ViewBindings.findChildViewById(rootView, id);
      if (addDevicesButton == null) {
        break missingId;
      }

      id = R.id.addLanguages;
      MaterialButton addLanguagesButton = ViewBindings.findChildViewById(rootView, id);
      if (addLanguagesButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new AddDevicesStatusBinding((ConstraintLayout) rootView, addDevicesButton,
          addLanguagesButton, imageView, statusMessage, statusTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
