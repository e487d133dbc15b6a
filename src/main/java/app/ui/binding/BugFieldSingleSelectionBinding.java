/*
 * Binds the single-selection field layout: a LinearLayoutCompat root holding a custom AI
 * suggestion view, an error text, a list of values and a title. inflate builds the tree from the
 * layout resource and passes its root to bind. bind resolves the four children by id in
 * declaration order and either returns a fully populated binding or throws naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.courses.CourseBugFieldAISuggestionView;

/**
 * View binding for item_view_bug_field_single_selection.
 * <p>
 * This binding is for the single selection field selector.
 */
public final class BugFieldSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // a container for the AI suggestions
  @NonNull
  public final CourseBugFieldAISuggestionView aiSuggestionsContainer;

  // it is used to display the error message
  @NonNull
  public final AppCompatTextView errorTv;

  // list of the values to select a single one from
  @NonNull
  public final RecyclerView fieldSelector;

  // it is used to display the title of the field
  @NonNull
  public final AppCompatTextView titleTv;

  private BugFieldSingleSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CourseBugFieldAISuggestionView aiSuggestionsContainer, @NonNull AppCompatTextView errorTv,
      @NonNull RecyclerView fieldSelector, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.aiSuggestionsContainer = aiSuggestionsContainer;
    this.errorTv = errorTv;
    this.fieldSelector = fieldSelector;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BugFieldSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that root is the inflated layout itself; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_view_bug_field_single_selection, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugFieldSingleSelectionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies exactly which required
    // view is absent.
    int id;
    missingId: {
      id = R.id.aiSuggestionsContainer;
      // The custom view type is checked by the generic cast at this assignment. A plain view
      // carrying this id would throw ClassCastException rather than being reported as missing.
      CourseBugFieldAISuggestionView aiSuggestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.errorTv;
      AppCompatTextView errorTv = ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fieldSelector;
      RecyclerView fieldSelector = ViewBindings.findChildViewById(rootView, id);
      if (fieldSelector == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root itself must be a LinearLayoutCompat
      // or the cast throws.
      return new BugFieldSingleSelectionBinding((LinearLayoutCompat) rootView,
          aiSuggestionsContainer, errorTv, fieldSelector, titleTv);
    }
    // For example, if the layout lacks fieldSelector, the first two lookups pass and the message
    // ends in ":id/fieldSelector".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
