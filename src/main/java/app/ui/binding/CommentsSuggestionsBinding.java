/*
 * Binds the view_comments_suggestions layout: two selector buttons, a content FrameLayout, a
 * BugCommentsView, a BugSuggestionsView and a top line view, all under a ConstraintLayout root.
 * Callers either create the layout through inflate, which then calls bind, or pass an existing
 * view to bind directly. bind resolves six ids in order and throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.testcycles.BugCommentsView;
import io.test.android.testcycles.BugSuggestionsView;

/**
 * View binding wrapper for R.layout.view_comments_suggestions
 */
public final class CommentsSuggestionsBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final AppCompatButton commentsSelectorButton;
  /**
   * Custom view types: a missing id gives null and the error path, while a view of another class
   * under this id fails with ClassCastException at the assignment in bind.
   */
  public final BugCommentsView commentsView;
  public final FrameLayout contentLayout;
  public final AppCompatButton suggestionsSelectorButton;
  public final BugSuggestionsView suggestionsView;
  public final View topLine;

  private CommentsSuggestionsBinding(ConstraintLayout root,
      AppCompatButton commentsSelectorButton, BugCommentsView commentsView,
      FrameLayout contentLayout, AppCompatButton suggestionsSelectorButton,
      BugSuggestionsView suggestionsView, View topLine) {
    this.root = root;
    this.commentsSelectorButton = commentsSelectorButton;
    this.commentsView = commentsView;
    this.contentLayout = contentLayout;
    this.suggestionsSelectorButton = suggestionsSelectorButton;
    this.suggestionsView = suggestionsView;
    this.topLine = topLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same labelled-block pattern as the other bindings: id tracks the current lookup, and the cast
   * of rootView to ConstraintLayout happens only after all six are found.
   */
  public static CommentsSuggestionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.commentsSelector;
      AppCompatButton commentsSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsSelectorButton == null) {
        break missingId;
      }

      id = R.id.commentsView;
      BugCommentsView commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.suggestionsSelector;
      AppCompatButton suggestionsSelectorButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsSelectorButton == null) {
        break missingId;
      }

      id = R.id.suggestionsView;
      BugSuggestionsView suggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new CommentsSuggestionsBinding((ConstraintLayout) rootView, commentsSelectorButton,
          commentsView, contentLayout, suggestionsSelectorButton, suggestionsView, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attach set to false so the parent's layout parameters apply to the new root
   * without adding it, then adds it explicitly only when attachToRoot is true. In that case parent
   * must not be null. The binding's root is the inflated view, not parent.
   */
  public static CommentsSuggestionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.view_comments_suggestions, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
