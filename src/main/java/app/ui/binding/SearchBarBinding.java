/*
 * Binds a search bar, rooted in a ConstraintLayout, to its clear icon, its TextInputEditText and a
 * TextInputLayout. Only bind exists, so the caller must inflate the view first. Lookups run in a
 * fixed order, and the first missing id ends the search with a NullPointerException naming it.
 * Only a full set of views produces an instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearButton, @NonNull TextInputEditText searchEditText,
      @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearSearch;
      AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Each child is found by its own id anywhere below rootView, whatever other found view
      // contains it.
      id = R.id.searchEditText;
      TextInputEditText searchEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchTextInput;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      return new SearchBarBinding((ConstraintLayout) rootView, clearButton, searchEditText,
          searchInputLayout);
    }
    // Example: when clearSearch is absent, the checks end at the first step. The message names
    // clearSearch even if the other two views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
