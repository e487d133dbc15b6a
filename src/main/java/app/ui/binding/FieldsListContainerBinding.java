/*
 * Binds the fields_list_container layout: a LinearLayoutCompat holding an add-field button, an AI
 * suggestion hint and container, an error text and a RecyclerView of fields. inflate passes the
 * new root to bind, which finds the five children by id in alphabetical order and builds the
 * binding only when all are present. The first absent id raises a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.courses.CourseBugFieldAISuggestionView;

public final class FieldsListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatButton addField;

  @NonNull
  public final AppCompatTextView aiSuggestionHintTv;

  @NonNull
  public final CourseBugFieldAISuggestionView aiSuggestionsContainer;

  /**
   * Typed as plain TextView rather than AppCompatTextView, so the cast in bind only requires a
   * TextView.
   */
  @NonNull
  public final TextView errorTv;

  @NonNull
  public final RecyclerView fieldsRv;

  private FieldsListContainerBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatButton addField, @NonNull AppCompatTextView aiSuggestionHintTv,
      @NonNull CourseBugFieldAISuggestionView aiSuggestionsContainer,
      @NonNull TextView errorTv, @NonNull RecyclerView fieldsRv) {
    this.root = root;
    this.addField = addField;
    this.aiSuggestionHintTv = aiSuggestionHintTv;
    this.aiSuggestionsContainer = aiSuggestionsContainer;
    this.errorTv = errorTv;
    this.fieldsRv = fieldsRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * The only inflate overload here. parent may be null only if attachToParent is false, because
   * addView is called on it.
   */
  @NonNull
  public static FieldsListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fields_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldsListContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addField;
      AppCompatButton addField = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (addField == null) {
        break missingId;
      }

      id = R.id.aiSuggestionHintTv;
      AppCompatTextView aiSuggestionHintTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionHintTv == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsContainer;
      // The custom suggestion view is found by id like a framework view; the cast throws
      // ClassCastException if a view of another type carries this id.
      CourseBugFieldAISuggestionView aiSuggestionsContainer =
          (CourseBugFieldAISuggestionView) ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsContainer == null) {
        break missingId;
      }

      id = R.id.errorTv;
      TextView errorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.fieldsRv;
      RecyclerView fieldsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fieldsRv == null) {
        break missingId;
      }

      return new FieldsListContainerBinding((LinearLayoutCompat) rootView, addField, aiSuggestionHintTv,
          aiSuggestionsContainer, errorTv, fieldsRv);
    }
    // Reached only through a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
