/*
 * Holds typed references to the views of a bug-field dropdown item whose top view is a
 * LinearLayoutCompat. inflate builds the layout and hands its top view to bind. bind looks up the
 * suggestion view, error text, dropdown selector and title beneath that view, in that order, and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.courses.CourseBugFieldAISuggestionView;
import io.test.android.views.DropdownSpinner;

public final class BugFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final CourseBugFieldAISuggestionView suggestionsContainer;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final DropdownSpinner fieldSelector;

  @NonNull
  public final TextView titleText;

  private BugFieldDropdownBinding(@NonNull final LinearLayoutCompat root,
      @NonNull final CourseBugFieldAISuggestionView suggestionsContainer,
      @NonNull final AppCompatTextView errorText, @NonNull final DropdownSpinner fieldSelector,
      @NonNull final TextView titleText) {
    this.root = root;
    this.suggestionsContainer = suggestionsContainer;
    this.errorText = errorText;
    this.fieldSelector = fieldSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static BugFieldDropdownBinding bind(@NonNull final View rootView) {
    // The lookup order decides which ID is reported when more than one view is absent; id is read
    // after the block only on the failure path, where it holds the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.aiSuggestionsContainer;
      CourseBugFieldAISuggestionView suggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContainer == null) {
        break missingId;
      }

      id = R.id.errorTv;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.fieldSelector;
      DropdownSpinner fieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BugFieldDropdownBinding((LinearLayoutCompat) rootView, suggestionsContainer, errorText, fieldSelector, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BugFieldDropdownBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own top view, which is what bind must
    // receive, while parent, when given, still supplies the layout parameters; with a null parent
    // the inflater has none to apply.
    View root = inflater.inflate(R.layout.item_view_bug_field_dropdown, parent, false);
    // The view is added by hand only when asked, so callers that attach it themselves can pass
    // false; parent must be non-null whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
