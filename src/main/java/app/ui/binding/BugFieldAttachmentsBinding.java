/*
 * Gives typed access to the four required child views of the attachments field layout, whose root
 * is a LinearLayoutCompat. inflate builds the layout and passes it to bind, which looks up each
 * child by id in a fixed order and either builds the binding or throws naming the first id it
 * could not find, so every field of a built binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.submission.AttachmentsListContainer;

public final class BugFieldAttachmentsBinding implements ViewBinding {
  private final LinearLayoutCompat rootLayout;

  public final AttachmentsListContainer fieldsContainer;

  public final AppCompatImageView info;

  public final LinearLayoutCompat titleContainer;

  public final AppCompatTextView titleTv;

  private BugFieldAttachmentsBinding(LinearLayoutCompat rootLayout,
      AttachmentsListContainer fieldsContainer, AppCompatImageView info,
      LinearLayoutCompat titleContainer, AppCompatTextView titleTv) {
    this.rootLayout = rootLayout;
    this.fieldsContainer = fieldsContainer;
    this.info = info;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootLayout;
  }

  /**
   * Each step stores its id before searching, so a break out of the labeled block leaves id at the
   * first view that was not found, and the code after the block reports it. The root is cast to
   * LinearLayoutCompat, so a root of another type fails with ClassCastException.
   */
  public static BugFieldAttachmentsBinding bind(View rootView) {
    int id;
    missingId: {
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

      id = R.id.titleContainer;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BugFieldAttachmentsBinding((LinearLayoutCompat) rootView, fieldsContainer, info, titleContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BugFieldAttachmentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; the view is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_bug_field_type_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
