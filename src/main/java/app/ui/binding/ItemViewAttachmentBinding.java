/*
 * Binds the views of one attachment row: name, size, thumbnail, a delete control, a progress bar
 * with a percent label, and two ConstraintLayout Groups. inflate creates the row from its layout
 * and hands it to bind. bind resolves all eight children by id in order and throws on the first
 * that is absent. A Group applies its visibility to every view it references, so each Group field
 * can show or hide a whole set of views in one call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemViewAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final TextView attachmentSize;

  @NonNull
  public final AppCompatImageView attachmentThumbnail;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final Group uploadCompletedGroup;

  /**
   * uploadProgress and progressPercent are separate views, and nothing in this class keeps them in
   * step, so updating one does not change the other.
   */
  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final Group uploadProgressGroup;

  private ItemViewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentName, @NonNull TextView attachmentSize,
      @NonNull AppCompatImageView attachmentThumbnail, @NonNull ImageView delete,
      @NonNull TextView progressPercent, @NonNull Group uploadCompletedGroup,
      @NonNull ProgressBar uploadProgress, @NonNull Group uploadProgressGroup) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.attachmentSize = attachmentSize;
    this.attachmentThumbnail = attachmentThumbnail;
    this.delete = delete;
    this.progressPercent = progressPercent;
    this.uploadCompletedGroup = uploadCompletedGroup;
    this.uploadProgress = uploadProgress;
    this.uploadProgressGroup = uploadProgressGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for the
    // row's root. It also returns the row's own root rather than the parent, which is what bind
    // needs.
    View view = inflater.inflate(R.layout.item_view_attachment, parent, false);
    // Attaching is done by hand afterwards so that bind always receives the row root. Items handed
    // to a RecyclerView must use false, because the list adds item views itself.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemViewAttachmentBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the exception can name the view whose lookup failed.
    int id;
    missingId: {
      id = R.id.attachmentName;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachmentSize;
      TextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      id = R.id.attachmentThumbnail;
      AppCompatImageView attachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnail == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.uploadCompletedGroup;
      // A Group is found like any other child; if it is missing, binding aborts just as it would
      // for a missing visible view.
      Group uploadCompletedGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompletedGroup == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.uploadProgressGroup;
      Group uploadProgressGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new ItemViewAttachmentBinding((ConstraintLayout) rootView, attachmentName,
          attachmentSize, attachmentThumbnail, delete, progressPercent, uploadCompletedGroup,
          uploadProgress, uploadProgressGroup);
    }
    // Converts the failing id to its resource name for the message. No partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
