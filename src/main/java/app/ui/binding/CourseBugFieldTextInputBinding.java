/*
 * Holds typed references to the title, text input container and AI suggestion view of one course
 * bug field item. bind checks three required children in order and fails on the first missing one.
 * inflate creates the view from R.layout.item_view_course_bug_field_text_input and delegates to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.courses.CourseBugFieldAISuggestionView;
import io.test.android.views.TextInputContainer;

public final class CourseBugFieldTextInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CourseBugFieldAISuggestionView aiSuggestionsView;

  @NonNull
  public final TextInputContainer inputField;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private; bind is the only caller, so all three references are always non-null.
   */
  private CourseBugFieldTextInputBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CourseBugFieldAISuggestionView aiSuggestionsView,
      @NonNull TextInputContainer inputField, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.aiSuggestionsView = aiSuggestionsView;
    this.inputField = inputField;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate variant, so callers must state a parent (which may be null) and
   * whether to attach; the layout params come from parent when it is given.
   */
  @NonNull
  public static CourseBugFieldTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_course_bug_field_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBugFieldTextInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named aiSuggestionsView but is found under the id aiSuggestionsContainer;
      // renaming either side means updating this lookup.
      id = R.id.aiSuggestionsContainer;
      CourseBugFieldAISuggestionView aiSuggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsView == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputContainer inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat happens last, so a root of another type throws
      // ClassCastException only after all three children have been found.
      return new CourseBugFieldTextInputBinding((LinearLayoutCompat) rootView, aiSuggestionsView,
          inputField, titleTv);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
