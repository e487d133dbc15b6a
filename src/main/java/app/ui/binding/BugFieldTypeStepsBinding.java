/*
 * Wraps an inflated steps-field layout and exposes its header, progress text, steps list container
 * and title as typed fields. Callers either pass an existing view to bind or let inflate create
 * one, and both paths end in the same lookup. That lookup returns a fully populated binding or
 * throws, and the constructor is private, so no public field is ever null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.submission.StepsListContainer;

public final class BugFieldTypeStepsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView aiSuggestionLoadingHeader;

  public final AppCompatTextView generatingText;

  public final StepsListContainer stepsContainer;

  public final AppCompatTextView titleText;

  private BugFieldTypeStepsBinding(ConstraintLayout rootView,
      AppCompatTextView aiSuggestionLoadingHeader, AppCompatTextView generatingText,
      StepsListContainer stepsContainer, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.aiSuggestionLoadingHeader = aiSuggestionLoadingHeader;
    this.generatingText = generatingText;
    this.stepsContainer = stepsContainer;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BugFieldTypeStepsBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is reassigned
    // before every lookup, so after a break it still holds the identifier of the view that was not
    // found.
    missingId: {
      id = R.id.aiSuggestionLoadingHeader;
      AppCompatTextView aiSuggestionLoadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionLoadingHeader == null) {
        break missingId;
      }

      id = R.id.generatingTxt;
      AppCompatTextView generatingText = ViewBindings.findChildViewById(rootView, id);
      if (generatingText == null) {
        break missingId;
      }

      id = R.id.stepsContainer;
      StepsListContainer stepsContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepsContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new BugFieldTypeStepsBinding((ConstraintLayout) rootView, aiSuggestionLoadingHeader,
          generatingText, stepsContainer, titleText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so an absent generatingTxt yields a message ending in
    // id/generatingTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BugFieldTypeStepsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false uses it only to build layout params; the view is then attached by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_bug_field_type_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
