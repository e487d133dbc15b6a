/*
 * Binds the R.layout.paging_loading layout, which holds a ProgressBar field loadMore and a text
 * view field retry. inflate creates the tree and hands its root to bind, which looks up both
 * children in order, loadMore first, and throws with the name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class PagingLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loadMore;

  public final AppCompatTextView retry;

  private PagingLoadingBinding(ConstraintLayout rootView, ProgressBar loadMore,
      AppCompatTextView retry) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, parent must be non-null,
    // since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.paging_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadMore;
      ProgressBar loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.retry;
      AppCompatTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and a root of another type throws
      // ClassCastException.
      return new PagingLoadingBinding((ConstraintLayout) rootView, loadMore, retry);
    }
    // id still holds the failed ID; when both views are missing, only R.id.loadMore is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
