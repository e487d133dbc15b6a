/*
 * Gives typed access to an attachments section: header and note text views, an
 * AttachmentsListContainer, an info image and a titleDivider View. bind checks each child by id in
 * order and throws on the first one that is absent. inflate adds the layout's content into a
 * caller-supplied parent and binds that parent, so the parent itself becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.submission.AttachmentsListContainer;

public final class AttachmentsListBinding implements ViewBinding {
  /**
   * Declared as plain View, and bind stores the view it was given without a cast, so any View
   * works as root.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView attachmentsHeader;

  @NonNull
  public final AppCompatTextView attachmentsNote;

  @NonNull
  public final AttachmentsListContainer fieldsContainer;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final View titleDivider;

  private AttachmentsListBinding(@NonNull View root,
      @NonNull AppCompatTextView attachmentsHeader, @NonNull AppCompatTextView attachmentsNote,
      @NonNull AttachmentsListContainer fieldsContainer, @NonNull AppCompatImageView info,
      @NonNull View titleDivider) {
    this.root = root;
    this.attachmentsHeader = attachmentsHeader;
    this.attachmentsNote = attachmentsNote;
    this.fieldsContainer = fieldsContainer;
    this.info = info;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AttachmentsListBinding bind(@NonNull View view) {
    // Holds the last attempted id; it is read after a break to build the message.
    int id;
    missingId: {
      id = R.id.attachmentsHeader;
      AppCompatTextView attachmentsHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (attachmentsHeader == null) {
        break missingId;
      }

      id = R.id.attachmentsNoteTv;
      AppCompatTextView attachmentsNote = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (attachmentsNote == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      // Cast to the app's own container type, so a view with this id of another class throws
      // ClassCastException here.
      AttachmentsListContainer fieldsContainer = (AttachmentsListContainer) ViewBindings.findChildViewById(view, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView info = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(view, id);
      if (titleDivider == null) {
        break missingId;
      }

      return new AttachmentsListBinding(view, attachmentsHeader, attachmentsNote, fieldsContainer,
          info, titleDivider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AttachmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before anything is inflated, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so getRoot later returns
    // parent rather than the inflated view.
    inflater.inflate(R.layout.view_attachment_list_container, parent);
    // Lookups run against the whole parent, so any other children it already holds are searched
    // along with the new content.
    return bind(parent);
  }
}
