/*
 * Binds a bottom sheet of bugs: a title, a divider, an empty-state text and a list, all under a
 * ConstraintLayout root. The one-argument inflate delegates with no parent, and both inflate paths
 * end in bind. bind looks the four children up in order and stops at the first one that is absent.
 * The container field holds the root view itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final View pipeDivider;

  @NonNull
  public final RecyclerView similarBugsList;

  private BugsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView emptyStateText,
      @NonNull TextView itemsTitle, @NonNull View pipeDivider,
      @NonNull RecyclerView similarBugsList) {
    this.rootView = rootView;
    this.container = container;
    this.emptyStateText = emptyStateText;
    this.itemsTitle = itemsTitle;
    this.pipeDivider = pipeDivider;
    this.similarBugsList = similarBugsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, parent.addView is never reached, and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the sheet's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_bugs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugsListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    missingId: {
      // container is the root itself, cast, so it and getRoot return the same object. This cast
      // runs before any lookup, so a root of another type fails with ClassCastException even when
      // every child is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.emptyStateTv;
      // Ids and field names differ here: emptyStateTv becomes emptyStateText and pipe becomes
      // pipeDivider.
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.itemsTitle;
      TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipeDivider = ViewBindings.findChildViewById(rootView, id);
      if (pipeDivider == null) {
        break missingId;
      }

      id = R.id.similarBugsList;
      RecyclerView similarBugsList = ViewBindings.findChildViewById(rootView, id);
      if (similarBugsList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root was already cast once above, so this
      // second cast cannot fail.
      return new BugsListBinding((ConstraintLayout) rootView, container, emptyStateText, itemsTitle,
          pipeDivider, similarBugsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
