/*
 * Holds typed references to six children of a system info section whose root is a
 * LinearLayoutCompat rather than a ConstraintLayout. These are four title texts, an icon and an
 * AttachmentsListContainer. bind searches for each child by id in a fixed order, stops at the
 * first one with no match, and throws naming it. Otherwise it returns a binding whose getRoot is
 * that same root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.submission.AttachmentsListContainer;

public final class SystemInfoFieldsBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so the layout bound here must have a root of that class. bind
   * casts to it, and getRoot returns it without widening to View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView consoleScreencastTitle;

  @NonNull
  public final AppCompatTextView crushLogTitle;

  @NonNull
  public final AppCompatTextView externalCameraTitle;

  /**
   * A custom AttachmentsListContainer found under fieldsContainer. bind casts the lookup result to
   * this class at the assignment.
   */
  @NonNull
  public final AttachmentsListContainer fieldsContainer;

  /**
   * Found under the short id info, not infoIcon.
   */
  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView internetSpeedTitle;

  /**
   * Private, so instances come only from bind. The four AppCompatTextView parameters are
   * distinguished only by their position.
   */
  private SystemInfoFieldsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView consoleScreencastTitle,
      @NonNull AppCompatTextView crushLogTitle,
      @NonNull AppCompatTextView externalCameraTitle,
      @NonNull AttachmentsListContainer fieldsContainer,
      @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView internetSpeedTitle) {
    this.rootView = rootView;
    this.consoleScreencastTitle = consoleScreencastTitle;
    this.crushLogTitle = crushLogTitle;
    this.externalCameraTitle = externalCameraTitle;
    this.fieldsContainer = fieldsContainer;
    this.infoIcon = infoIcon;
    this.internetSpeedTitle = internetSpeedTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A failed lookup leaves id set to the view that was missing. For example, if
   * externalCameraTitle is absent, only the first two lookups succeed and the message names
   * externalCameraTitle.
   */
  @NonNull
  public static SystemInfoFieldsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consoleScreencastTitle;
      AppCompatTextView consoleScreencastTitle = ViewBindings.findChildViewById(rootView, id);
      if (consoleScreencastTitle == null) {
        break missingId;
      }

      id = R.id.crushLogTitle;
      AppCompatTextView crushLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (crushLogTitle == null) {
        break missingId;
      }

      id = R.id.externalCameraTitle;
      AppCompatTextView externalCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (externalCameraTitle == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      // If a view of another class is registered under fieldsContainer, this assignment throws
      // ClassCastException instead of reaching the missing-view branch.
      AttachmentsListContainer fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.internetSpeedTitle;
      AppCompatTextView internetSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (internetSpeedTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all six lookups succeed, and any other
      // root type fails here.
      return new SystemInfoFieldsBinding((LinearLayoutCompat) rootView, consoleScreencastTitle,
          crushLogTitle, externalCameraTitle, fieldsContainer, infoIcon, internetSpeedTitle);
    }
    // getResourceName converts the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
