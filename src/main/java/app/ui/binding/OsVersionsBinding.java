/*
 * Binds a ConstraintLayout screen holding two guidelines, a RecyclerView, and a search bar exposed
 * through SearchBarBinding. bind finds the children by id in the order endLine, osVersionsRV,
 * searchContainer, startLine. The search bar child is passed straight to SearchBarBinding.bind,
 * and a null at any step ends in an exception naming that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class OsVersionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final RecyclerView osVersionsList;

  /**
   * Holds the nested binding built from the searchContainer child rather than the child view.
   */
  @NonNull
  public final SearchBarBinding searchContainer;

  @NonNull
  public final Guideline startLine;

  private OsVersionsBinding(@NonNull ConstraintLayout root, @NonNull Guideline endLine,
      @NonNull RecyclerView osVersionsList, @NonNull SearchBarBinding searchContainer,
      @NonNull Guideline startLine) {
    this.root = root;
    this.endLine = endLine;
    this.osVersionsList = osVersionsList;
    this.searchContainer = searchContainer;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OsVersionsBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.endLine;
      Guideline endLine = (Guideline) ViewBindings.findChildViewById(view, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.osVersionsRV;
      RecyclerView osVersionsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (osVersionsList == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      // Kept as a plain View, since only SearchBarBinding.bind uses it.
      View searchContainer = ViewBindings.findChildViewById(view, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Runs before startLine is checked, so a missing startLine is detected only after this
      // nested bind returns.
      SearchBarBinding binding_searchContainer = SearchBarBinding.bind(searchContainer);

      id = R.id.startLine;
      Guideline startLine = (Guideline) ViewBindings.findChildViewById(view, id);
      if (startLine == null) {
        break missingId;
      }

      return new OsVersionsBinding((ConstraintLayout) view, endLine, osVersionsList,
          binding_searchContainer, startLine);
    }
    // The id variable still holds the failed lookup's id here.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
