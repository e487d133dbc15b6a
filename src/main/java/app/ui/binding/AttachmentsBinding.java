/*
 * Holds typed references to the five views of an attachments section whose root is a
 * LinearLayoutCompat. Only bind is offered, so callers pass in a root view that is already
 * inflated. bind looks up each id under that root and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise it builds one immutable instance whose public
 * fields callers use directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.test.android.R;
import io.test.android.submission.AttachmentsListContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView attachmentsHeader;

  @NonNull
  public final AppCompatTextView attachmentsNoteTv;

  @NonNull
  public final AttachmentsListContainer fieldsContainer;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final View titleDivider;

  private AttachmentsBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView attachmentsHeader, @NonNull AppCompatTextView attachmentsNoteTv,
      @NonNull AttachmentsListContainer fieldsContainer, @NonNull AppCompatImageView info,
      @NonNull View titleDivider) {
    this.root = root;
    this.attachmentsHeader = attachmentsHeader;
    this.attachmentsNoteTv = attachmentsNoteTv;
    this.fieldsContainer = fieldsContainer;
    this.info = info;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static AttachmentsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the id that failed. getResourceName then turns that id into a readable name for
    // the exception message.
    int id;
    missingId: {
      id = R.id.attachmentsHeader;
      // findChildViewById takes its return type from the variable. A view with this id but of
      // another widget class therefore raises ClassCastException here, not the missing-view
      // exception.
      AppCompatTextView attachmentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsHeader == null) {
        break missingId;
      }

      id = R.id.attachmentsNoteTv;
      AppCompatTextView attachmentsNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsNoteTv == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      AttachmentsListContainer fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a LinearLayoutCompat
      // fails here with ClassCastException rather than with the missing-view message.
      return new AttachmentsBinding((LinearLayoutCompat) rootView, attachmentsHeader,
          attachmentsNoteTv, fieldsContainer, info, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
