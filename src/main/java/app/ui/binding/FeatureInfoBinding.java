/*
 * Binds an already inflated view tree whose root is a ConstraintLayout holding a feature title, a
 * description, a location, a booking-process section and an icons container. Only bind is offered,
 * so the caller must inflate or obtain the root elsewhere and pass it in. bind resolves all eleven
 * child views by id in alphabetical order and returns a binding only when every one was found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class FeatureInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView bookingProcess;

  /**
   * A nested ConstraintLayout inside the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout bookingProcessContainer;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references together
   * rather than holding them as children.
   */
  @NonNull
  public final Group bookingProcessGroup;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final LinearLayout iconsContainer;

  /**
   * A plain View, accepted whatever its concrete type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView location;

  @NonNull
  public final AppCompatTextView locationTitle;

  @NonNull
  public final AppCompatTextView typesTitle;

  /**
   * Private; reached only from bind once all eleven lookups have returned non-null views.
   */
  private FeatureInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView bookingProcess,
      @NonNull ConstraintLayout bookingProcessContainer, @NonNull Group bookingProcessGroup,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView descriptionTitle,
      @NonNull AppCompatTextView featureTitle, @NonNull LinearLayout iconsContainer,
      @NonNull View line, @NonNull AppCompatTextView location,
      @NonNull AppCompatTextView locationTitle, @NonNull AppCompatTextView typesTitle) {
    this.root = root;
    this.bookingProcess = bookingProcess;
    this.bookingProcessContainer = bookingProcessContainer;
    this.bookingProcessGroup = bookingProcessGroup;
    this.description = description;
    this.descriptionTitle = descriptionTitle;
    this.featureTitle = featureTitle;
    this.iconsContainer = iconsContainer;
    this.line = line;
    this.location = location;
    this.locationTitle = locationTitle;
    this.typesTitle = typesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatureInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure message can name it.
    int id;
    // A failed lookup breaks out of this block, jumping past the return to the throw. For example,
    // if location is absent, bookingProcess through line have already been found and the message
    // names location.
    missingId: {
      id = R.id.bookingProcess;
      AppCompatTextView bookingProcess = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingProcess == null) {
        break missingId;
      }

      id = R.id.bookingProcessContainer;
      ConstraintLayout bookingProcessContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessContainer == null) {
        break missingId;
      }

      id = R.id.bookingProcessGroup;
      // The Group is found by id like any other view, even though the views it groups are not its
      // children.
      Group bookingProcessGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (bookingProcessGroup == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      AppCompatTextView descriptionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.iconsContainer;
      LinearLayout iconsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      AppCompatTextView locationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.typesTitle;
      AppCompatTextView typesTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (typesTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; another root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new FeatureInfoBinding((ConstraintLayout) rootView, bookingProcess,
          bookingProcessContainer, bookingProcessGroup, description, descriptionTitle, featureTitle,
          iconsContainer, line, location, locationTitle, typesTitle);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
