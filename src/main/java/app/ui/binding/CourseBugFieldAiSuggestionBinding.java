/*
 * Wraps the views of view_course_bug_field_ai_suggestion: header and body text for guidance and
 * for observation, plus a spacer view. Unlike the other inflate methods here, inflate adds the
 * layout straight into parent and binds parent itself, so getRoot returns that parent. bind checks
 * five ids and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding wrapper for R.layout.view_course_bug_field_ai_suggestion
 */
public final class CourseBugFieldAiSuggestionBinding implements ViewBinding {
  /**
   * Typed as a plain View because after inflate it is the caller's parent ViewGroup rather than a
   * view created from this layout.
   */
  private final View root;
  public final AppCompatTextView guidanceHeaderText;
  public final AppCompatTextView guidanceText;
  public final AppCompatTextView observationHeaderText;
  public final AppCompatTextView observationText;
  public final View spacer;

  private CourseBugFieldAiSuggestionBinding(View root, AppCompatTextView guidanceHeaderText,
      AppCompatTextView guidanceText, AppCompatTextView observationHeaderText,
      AppCompatTextView observationText, View spacer) {
    this.root = root;
    this.guidanceHeaderText = guidanceHeaderText;
    this.guidanceText = guidanceText;
    this.observationHeaderText = observationHeaderText;
    this.observationText = observationText;
    this.spacer = spacer;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * rootView is never cast, so any view type works as long as all five ids can be found beneath
   * it.
   */
  public static CourseBugFieldAiSuggestionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.guidanceHeaderTv;
      AppCompatTextView guidanceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (guidanceHeaderText == null) {
        break missingId;
      }

      id = R.id.guidanceTv;
      AppCompatTextView guidanceText = ViewBindings.findChildViewById(rootView, id);
      if (guidanceText == null) {
        break missingId;
      }

      id = R.id.observationHeaderTv;
      AppCompatTextView observationHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (observationHeaderText == null) {
        break missingId;
      }

      id = R.id.observationTv;
      AppCompatTextView observationText = ViewBindings.findChildViewById(rootView, id);
      if (observationText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new CourseBugFieldAiSuggestionBinding(rootView, guidanceHeaderText, guidanceText,
          observationHeaderText, observationText, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is required here: a null parent throws a NullPointerException with the message "parent"
   * before any inflation.
   */
  public static CourseBugFieldAiSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is then
    // called on parent to find the five children inside it.
    inflater.inflate(R.layout.view_course_bug_field_ai_suggestion, parent);
    return bind(parent);
  }
}
