/*
 * Inflates or binds one test session list item and exposes its eight child views as final fields:
 * text views, a collapse icon and a divider. inflate takes a parent so the item can get layout
 * params from it, then defers to bind. bind checks the ids in a fixed order and throws
 * NullPointerException naming the first missing one. Only bind calls the private constructor, so a
 * returned binding has no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestSessionItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Bound from id annotation; annotationTitleText comes from annotationTitle.
   */
  public final AppCompatTextView annotationText;

  public final AppCompatTextView annotationTitleText;

  public final AppCompatTextView bugsText;

  /**
   * The one image view in the item, bound from collapseIcon.
   */
  public final AppCompatImageView collapseIcon;

  public final AppCompatTextView durationText;

  public final AppCompatTextView storiesText;

  public final AppCompatTextView titleText;

  /**
   * Bound from the id view, so its role shows only in the field name; it is typed as a plain View.
   */
  public final View divider;

  private TestSessionItemBinding(ConstraintLayout root, AppCompatTextView annotationText,
      AppCompatTextView annotationTitleText, AppCompatTextView bugsText,
      AppCompatImageView collapseIcon, AppCompatTextView durationText, AppCompatTextView storiesText,
      AppCompatTextView titleText, View divider) {
    this.root = root;
    this.annotationText = annotationText;
    this.annotationTitleText = annotationTitleText;
    this.bugsText = bugsText;
    this.collapseIcon = collapseIcon;
    this.durationText = durationText;
    this.storiesText = storiesText;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, the parent only supplies layout params and the caller decides where
   * the view goes; with true, parent must be non-null or addView throws NullPointerException.
   */
  public static TestSessionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_test_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TestSessionItemBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.annotation;
      AppCompatTextView annotationText = ViewBindings.findChildViewById(rootView, id);
      if (annotationText == null) {
        break missingId;
      }

      id = R.id.annotationTitle;
      AppCompatTextView annotationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (annotationTitleText == null) {
        break missingId;
      }

      id = R.id.bugs;
      AppCompatTextView bugsText = ViewBindings.findChildViewById(rootView, id);
      if (bugsText == null) {
        break missingId;
      }

      id = R.id.collapseIcon;
      AppCompatImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.stories;
      AppCompatTextView storiesText = ViewBindings.findChildViewById(rootView, id);
      if (storiesText == null) {
        break missingId;
      }

      // Bound from id title.
      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new TestSessionItemBinding((ConstraintLayout) rootView, annotationText,
          annotationTitleText, bugsText, collapseIcon, durationText, storiesText, titleText,
          divider);
    }
    // id holds whichever lookup failed; for example, when only the divider is missing, the message
    // names the id view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
