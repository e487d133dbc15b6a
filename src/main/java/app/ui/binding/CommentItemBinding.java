/*
 * Binds a comment row with an avatar image and name, date and comment text views. bind looks up
 * the four children in a fixed order and either returns a binding with every field set or throws
 * naming the first absent view. inflate builds the row from its layout and then runs the same
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CommentItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView avatar;

  public final TextView comment;

  public final TextView date;

  public final TextView name;

  private CommentItemBinding(ConstraintLayout rootView, AppCompatImageView avatar, TextView comment,
      TextView date, TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.comment = comment;
    this.date = date;
    this.name = name;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CommentItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found; for example, a row without a date view reports the date id.
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CommentItemBinding((ConstraintLayout) rootView, avatar, comment, date, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attachToParent true then
    // calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
