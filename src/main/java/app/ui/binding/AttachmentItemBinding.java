/*
 * Binds the children of an attachment item layout to typed final fields, so a caller can set the
 * name, image, video, progress and download controls without searching the tree again. Only bind
 * is offered, so the caller must already have inflated the layout and must pass its
 * ConstraintLayout root. bind checks eight child IDs in a fixed order. It stops at the first one
 * that is absent and throws an error naming it; otherwise it builds the instance. contentLayout is
 * not looked up: it is the root itself, the same object that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attachmentName;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatImageView downloadIcon;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Always the same object as rootView, because bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group references other views by ID, so changing its visibility shows or
   * hides all of those views together.
   */
  @NonNull
  public final Group nonSupportedGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  private AttachmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attachmentName, @NonNull AppCompatButton downloadButton,
      @NonNull AppCompatImageView downloadIcon, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull Group nonSupportedGroup,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout videoContainer,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.attachmentName = attachmentName;
    this.downloadButton = downloadButton;
    this.downloadIcon = downloadIcon;
    this.image = image;
    this.contentLayout = contentLayout;
    this.nonSupportedGroup = nonSupportedGroup;
    this.progressBar = progressBar;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // The label here and the String local below share the name missingId. Java keeps labels and
    // variables in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.attachmentName;
      AppCompatTextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.downloadAttachment;
      AppCompatButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is reused as the content layout instead of being found by ID. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // This lookup comes after the cast above, so a bad root type is reported before a missing
      // group is.
      id = R.id.nonSupportedAttachmentGroup;
      Group nonSupportedGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonSupportedGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and contentLayout end
      // up as the same reference.
      return new AttachmentItemBinding((ConstraintLayout) rootView, attachmentName, downloadButton,
          downloadIcon, image, contentLayout, nonSupportedGroup, progressBar, videoContainer,
          videoView);
    }
    // Suppose every view up to image exists but nonSupportedAttachmentGroup is absent. Then id is
    // R.id.nonSupportedAttachmentGroup when the break fires, and that resource name ends the
    // message. getResourceName throws Resources.NotFoundException if id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
