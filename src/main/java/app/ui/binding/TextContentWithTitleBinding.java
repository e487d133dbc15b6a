/*
 * Adds a titled text block to an existing parent and binds its title text, detail text and title
 * line view. inflate inflates the layout straight into the parent and binds the parent itself, so
 * the binding's root is that parent, typed only as View. bind checks three ids in order and throws
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TextContentWithTitleBinding implements ViewBinding {
  private final View root;

  public final AppCompatTextView bugFieldDetailsText;

  public final AppCompatTextView bugFieldTitleText;

  public final View titleLineView;

  private TextContentWithTitleBinding(View root, AppCompatTextView bugFieldDetailsText,
      AppCompatTextView bugFieldTitleText, View titleLineView) {
    this.root = root;
    this.bugFieldDetailsText = bugFieldDetailsText;
    this.bugFieldTitleText = bugFieldTitleText;
    this.titleLineView = titleLineView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static TextContentWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The check runs first because the layout has to be added to a parent; a null parent throws
    // with the message parent.
    if (parent == null) throw new NullPointerException("parent");
    // The two-argument inflate attaches to parent because parent is non-null, so the new views
    // become children of parent, and it is parent, not the returned view, that gets bound.
    inflater.inflate(R.layout.view_text_content_with_title, parent);
    // If parent already holds views with these ids, the lookups can return those earlier views
    // rather than the ones just added.
    return bind(parent);
  }

  public static TextContentWithTitleBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bugFieldDetailsTv;
      AppCompatTextView bugFieldDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (bugFieldDetailsText == null) {
        break missingId;
      }

      id = R.id.bugFieldTitleTv;
      AppCompatTextView bugFieldTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bugFieldTitleText == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      return new TextContentWithTitleBinding(rootView, bugFieldDetailsText, bugFieldTitleText,
          titleLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
