/*
 * Wraps a LinearLayoutCompat layout holding an add button, a RecyclerView and two empty-state
 * sections. Each empty-state section is exposed through its own nested binding class. inflate
 * creates the layout detached, optionally adds it to the parent, and then runs bind. bind finds
 * the four children by id in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CommentSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatButton addItem;

  /**
   * Built from the emptyStateErrorView child by EmptyStateBinding2.bind; emptyState below uses
   * EmptyStateBinding instead.
   */
  @NonNull
  public final EmptyStateBinding2 emptyStateError;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView itemsList;

  private CommentSuggestionBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatButton addItem, @NonNull EmptyStateBinding2 emptyStateError,
      @NonNull EmptyStateBinding emptyState, @NonNull RecyclerView itemsList) {
    this.root = root;
    this.addItem = addItem;
    this.emptyStateError = emptyStateError;
    this.emptyState = emptyState;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CommentSuggestionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.addItemBtn;
      AppCompatButton addItem = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.emptyStateErrorView;
      View emptyStateError = ViewBindings.findChildViewById(view, id);
      if (emptyStateError == null) {
        break missingId;
      }
      // The raw child view is dropped after wrapping; only the nested binding is kept.
      EmptyStateBinding2 binding_emptyStateError = EmptyStateBinding2.bind(emptyStateError);

      id = R.id.emptyStateView;
      View emptyState = ViewBindings.findChildViewById(view, id);
      if (emptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.itemsRV;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (itemsList == null) {
        break missingId;
      }

      return new CommentSuggestionBinding((LinearLayoutCompat) view, addItem,
          binding_emptyStateError, binding_emptyState, itemsList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view detached, while parent, if non-null, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.view_bug_comment_or_suggestion, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not the parent, keeps lookups confined to this layout's own
    // views.
    return bind(root);
  }
}
