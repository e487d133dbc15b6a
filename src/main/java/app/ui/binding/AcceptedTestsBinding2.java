/*
 * Wraps an already inflated view tree with a ConstraintLayout root and exposes four of its
 * descendants as typed, non-null fields. One of them is wrapped again by EmptyStateBinding2.
 * Instances come only from the static bind method. It looks the children up by resource id in a
 * fixed order and passes them to the private constructor. The first id it cannot find ends the
 * search with a NullPointerException naming that id. No inflate method is offered, so callers must
 * supply a view built elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AcceptedTestsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateBinding2 errorView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView invitationsList;

  @NonNull
  public final AppCompatTextView showAllText;

  private AcceptedTestsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding2 errorView, @NonNull AppCompatTextView titleText,
      @NonNull RecyclerView invitationsList, @NonNull AppCompatTextView showAllText) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.titleText = titleText;
    this.invitationsList = invitationsList;
    this.showAllText = showAllText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptedTestsBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name it.
    missingId: {
      id = R.id.acceptedTestsErrorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error view gets its own binding before the other lookups are made. Anything that
      // EmptyStateBinding2.bind throws passes straight out of this method.
      EmptyStateBinding2 binding_errorView = EmptyStateBinding2.bind(errorView);

      id = R.id.acceptedTestsTitleTv;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.invitationsRv;
      RecyclerView invitationsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (invitationsList == null) {
        break missingId;
      }

      id = R.id.showAllTv;
      AppCompatTextView showAllText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (showAllText == null) {
        break missingId;
      }

      // The root is cast only after every child is found. So a missing child is reported before a
      // root of the wrong class, which would raise ClassCastException here.
      return new AcceptedTestsBinding2((ConstraintLayout) rootView, binding_errorView, titleText,
          invitationsList, showAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
