/*
 * Binds an image-only attachment item: a FrameLayout root holding one thumbnail. inflate builds
 * the item from its layout and passes it to bind. bind looks up the thumbnail by id and throws a
 * NullPointerException naming it when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemViewAttachmentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It is exposed publicly, whereas rootView is private and only
   * reachable through getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView attachmentThumbnail;

  private ItemViewAttachmentImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView attachmentThumbnail) {
    this.rootView = rootView;
    this.container = container;
    this.attachmentThumbnail = attachmentThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAttachmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the item root rather than the parent, which is
    // the view bind expects.
    View view = inflater.inflate(R.layout.item_view_attachment_image, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemViewAttachmentImageBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup. A root that is not a FrameLayout therefore fails with
    // ClassCastException before the missing-view check is reached.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.attachmentThumbnail;
      AppCompatImageView attachmentThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbnail == null) {
        break missingId;
      }

      return new ItemViewAttachmentImageBinding((FrameLayout) rootView, container,
          attachmentThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
