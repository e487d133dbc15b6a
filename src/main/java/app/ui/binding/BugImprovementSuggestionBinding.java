/*
 * Binds a suggestion card made of four nested suggestion-field sections plus avatar, name, date,
 * like, dislike and edit controls. bind walks ten child ids in a fixed order. For the four
 * sections it first finds the section's root and then hands it to SuggestionFieldBinding.bind, so
 * each section's own children are resolved by that nested binding. Either every field is filled or
 * bind throws. inflate inflates the card layout, optionally attaches it, and then runs the same
 * bind.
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

public final class BugImprovementSuggestionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SuggestionFieldBinding actualResultView;

  public final AppCompatImageView avatarIcon;

  public final AppCompatTextView createdDate;

  public final AppCompatImageView dislikeButton;

  public final AppCompatTextView editSuggestionButton;

  public final SuggestionFieldBinding expectedResultView;

  public final AppCompatImageView likeButton;

  public final AppCompatTextView nameText;

  public final SuggestionFieldBinding stepsSuggestionView;

  public final SuggestionFieldBinding titleSuggestionView;

  private BugImprovementSuggestionBinding(ConstraintLayout rootView,
      SuggestionFieldBinding actualResultView, AppCompatImageView avatarIcon,
      AppCompatTextView createdDate, AppCompatImageView dislikeButton,
      AppCompatTextView editSuggestionButton, SuggestionFieldBinding expectedResultView,
      AppCompatImageView likeButton, AppCompatTextView nameText,
      SuggestionFieldBinding stepsSuggestionView, SuggestionFieldBinding titleSuggestionView) {
    this.rootView = rootView;
    this.actualResultView = actualResultView;
    this.avatarIcon = avatarIcon;
    this.createdDate = createdDate;
    this.dislikeButton = dislikeButton;
    this.editSuggestionButton = editSuggestionButton;
    this.expectedResultView = expectedResultView;
    this.likeButton = likeButton;
    this.nameText = nameText;
    this.stepsSuggestionView = stepsSuggestionView;
    this.titleSuggestionView = titleSuggestionView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BugImprovementSuggestionBinding bind(View rootView) {
    int id;
    // Lookups run in alphabetical id order, and the first absent view breaks out with id still
    // naming it. Only one missing view is ever reported, even when several are absent: with both
    // likeBtn and nameTv gone, the message names likeBtn.
    missingId: {
      id = R.id.actualResultSuggestionView;
      // Sections are first found as plain View because only their root is needed here; a null
      // means that section root is absent from the card.
      View actualResultSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (actualResultSuggestionView == null) {
        break missingId;
      }
      // The nested bind resolves the section's own children before the remaining lookups run.
      // Anything it throws propagates out of this method unchanged and skips the missing-view
      // message below.
      SuggestionFieldBinding binding_actualResultSuggestionView = SuggestionFieldBinding.bind(actualResultSuggestionView);

      id = R.id.avatarIcon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.createdDateTv;
      AppCompatTextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.dislikeBtn;
      AppCompatImageView dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.editSuggestionBtn;
      AppCompatTextView editSuggestionButton = ViewBindings.findChildViewById(rootView, id);
      if (editSuggestionButton == null) {
        break missingId;
      }

      id = R.id.expectedResultSuggestionView;
      View expectedResultSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultSuggestionView == null) {
        break missingId;
      }
      // The same nested binding type is reused for each section, giving four independent
      // SuggestionFieldBinding instances over different subtrees.
      SuggestionFieldBinding binding_expectedResultSuggestionView = SuggestionFieldBinding.bind(expectedResultSuggestionView);

      id = R.id.likeBtn;
      AppCompatImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.nameTv;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stepsSuggestionView;
      View stepsSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (stepsSuggestionView == null) {
        break missingId;
      }
      SuggestionFieldBinding binding_stepsSuggestionView = SuggestionFieldBinding.bind(stepsSuggestionView);

      id = R.id.titleSuggestionView;
      View titleSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (titleSuggestionView == null) {
        break missingId;
      }
      SuggestionFieldBinding binding_titleSuggestionView = SuggestionFieldBinding.bind(titleSuggestionView);

      // The four sections are stored as nested bindings rather than raw views, so callers reach
      // section children through them. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new BugImprovementSuggestionBinding((ConstraintLayout) rootView,
          binding_actualResultSuggestionView, avatarIcon, createdDate, dislikeButton,
          editSuggestionButton, binding_expectedResultSuggestionView, likeButton, nameText,
          binding_stepsSuggestionView, binding_titleSuggestionView);
    }
    // id holds the last assigned identifier, which is the one whose lookup failed, and
    // getResourceName gives its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BugImprovementSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps parent-derived
    // layout params. A null parent is only usable when attachToParent is false.
    View root = inflater.inflate(R.layout.item_view_bug_improvement_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
