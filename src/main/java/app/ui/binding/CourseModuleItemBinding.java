/*
 * Binds the item_view_course_module layout, whose root is a CardView, to typed fields for its text
 * views, icon and top bar. inflate builds the item, adds it to a parent only on request, and
 * passes the root to bind. bind looks each child up by id and either builds the object or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CourseModuleItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView moduleDescription;

  @NonNull
  public final AppCompatImageView moduleIcon;

  @NonNull
  public final AppCompatTextView moduleName;

  /**
   * Same object as rootView, because bind casts the root to CardView rather than searching for a
   * child.
   */
  @NonNull
  public final CardView moduleCard;

  @NonNull
  public final AppCompatTextView passingStatus;

  @NonNull
  public final AppCompatTextView taskDescription;

  @NonNull
  public final View topBar;

  private CourseModuleItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView moduleDescription, @NonNull AppCompatImageView moduleIcon,
      @NonNull AppCompatTextView moduleName, @NonNull CardView moduleCard,
      @NonNull AppCompatTextView passingStatus, @NonNull AppCompatTextView taskDescription,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.moduleDescription = moduleDescription;
    this.moduleIcon = moduleIcon;
    this.moduleName = moduleName;
    this.moduleCard = moduleCard;
    this.passingStatus = passingStatus;
    this.taskDescription = taskDescription;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root that bind expects. The
    // parent still supplies layout params, and attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_view_course_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseModuleItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The ids carry a Tv suffix that the fields drop, so moduleDescriptionTv fills
      // moduleDescription. id is set first so that a break reports this exact id.
      id = R.id.moduleDescriptionTv;
      AppCompatTextView moduleDescription = ViewBindings.findChildViewById(rootView, id);
      if (moduleDescription == null) {
        break missingId;
      }

      id = R.id.moduleIcon;
      AppCompatImageView moduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleIcon == null) {
        break missingId;
      }

      id = R.id.moduleNameTv;
      AppCompatTextView moduleName = ViewBindings.findChildViewById(rootView, id);
      if (moduleName == null) {
        break missingId;
      }

      // Sits between lookups but needs no check, and a root that is not a CardView throws
      // ClassCastException instead of reaching the missing-id message.
      CardView moduleCard = (CardView) rootView;

      id = R.id.passingStatusTv;
      AppCompatTextView passingStatus = ViewBindings.findChildViewById(rootView, id);
      if (passingStatus == null) {
        break missingId;
      }

      id = R.id.taskDescriptionTv;
      AppCompatTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new CourseModuleItemBinding((CardView) rootView, moduleDescription, moduleIcon,
          moduleName, moduleCard, passingStatus, taskDescription, topBar);
    }
    // For example, an item layout without passingStatusTv breaks out with id still set to
    // R.id.passingStatusTv, and that resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
