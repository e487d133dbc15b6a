/*
 * Wraps the attachment detail layout so callers reach its name text, size text and thumbnail image
 * as typed fields rather than by repeated lookups. Callers either inflate the layout, which then
 * binds the new root, or bind a view tree that already exists. Both paths end in bind, which finds
 * each child by id in a fixed order and builds an immutable holder. A missing child stops binding
 * with an exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AttachmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attachmentName;

  @NonNull
  public final AppCompatTextView attachmentSize;

  @NonNull
  public final AppCompatImageView attachmentThumbnail;

  private AttachmentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attachmentName, @NonNull AppCompatTextView attachmentSize,
      @NonNull AppCompatImageView attachmentThumbnail) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.attachmentSize = attachmentSize;
    this.attachmentThumbnail = attachmentThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root rather than parent. Attaching is done by hand just below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.attachment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each step sets id just before it searches, so after a break id names the first child not
    // found. For example, if attachmentName is found but attachmentSize is not, the message names
    // attachmentSize and the thumbnail is never searched.
    missingId: {
      id = R.id.attachmentName;
      AppCompatTextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentSize;
      AppCompatTextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.attachmentThumbnail;
      AppCompatImageView attachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnail == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A missing child is therefore
      // reported before a root of the wrong type, which would fail here with ClassCastException.
      return new AttachmentDetailBinding((ConstraintLayout) rootView, attachmentName,
          attachmentSize, attachmentThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
