/*
 * Binds the title text, rich-text content view and title line of a layout that is inflated
 * straight into a caller's parent, with that parent itself serving as the binding's root. inflate
 * needs a non-null parent, and bind finds the three children by id and throws naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.testcycles.RichTextView;

public final class HtmlContentWithTitleBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the parent, not a view created
   * from the layout.
   */
  private final View rootView;

  public final AppCompatTextView contentTitleTv;

  public final RichTextView htmlContentView;

  public final View titleLineView;

  private HtmlContentWithTitleBinding(View rootView, AppCompatTextView contentTitleTv,
      RichTextView htmlContentView, View titleLineView) {
    this.rootView = rootView;
    this.contentTitleTv = contentTitleTv;
    this.htmlContentView = htmlContentView;
    this.titleLineView = titleLineView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HtmlContentWithTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentTitleTv;
      AppCompatTextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.htmlContentView;
      RichTextView htmlContentView = ViewBindings.findChildViewById(rootView, id);
      if (htmlContentView == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      return new HtmlContentWithTitleBinding(rootView, contentTitleTv, htmlContentView, titleLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The two-argument inflate attaches the layout's views to parent, so bind runs on parent;
   * findChildViewById returns the first match in child order, so if parent already holds views
   * with these ids, those are the ones bound.
   */
  public static HtmlContentWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_html_content_with_title, parent);
    return bind(parent);
  }
}
