/*
 * Binds an already-inflated comments layout. bind looks up the error view and the RecyclerView
 * among the root's descendants and wraps the error view in its own nested binding. It returns the
 * set, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EmptyStateBinding2 commentsErrorView;

  @NonNull
  public final RecyclerView commentsRv;

  private CommentsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EmptyStateBinding2 commentsErrorView, @NonNull RecyclerView commentsRv) {
    this.rootView = rootView;
    this.commentsErrorView = commentsErrorView;
    this.commentsRv = commentsRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.commentsErrorView;
      View commentsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (commentsErrorView == null) {
        break missingId;
      }
      // The nested bind runs before commentsRv is looked up, so a failure inside it ends this
      // method first.
      EmptyStateBinding2 binding_commentsErrorView = EmptyStateBinding2.bind(commentsErrorView);

      id = R.id.commentsRv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      return new CommentsBinding((LinearLayoutCompat) rootView, binding_commentsErrorView,
          commentsRv);
    }
    // Example: if commentsRv is missing, id still holds R.id.commentsRv here, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
