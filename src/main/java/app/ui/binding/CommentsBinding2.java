/*
 * Binds a comments screen whose root is a LinearLayoutCompat, exposing its list, title, image,
 * swipe-to-refresh container and a nested toolbar binding. bind looks up five children by id in a
 * fixed order, binds the toolbar view through ToolbarWithTitleBinding2, and passes everything to
 * the private constructor. The first child not found stops the lookups and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CommentsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final AppCompatTextView commentsTitle;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding, not a view; its root is the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarWithTitleBinding2 toolbar;

  private CommentsBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView commentsList, @NonNull AppCompatTextView commentsTitle,
      @NonNull AppCompatImageView image, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarWithTitleBinding2 toolbar) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.commentsTitle = commentsTitle;
    this.image = image;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBinding2 bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // The order is list, title, image, refresh container, then toolbar, so a missing view earlier
    // in that order is the one reported.
    missingId: {
      id = R.id.commentsRv;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.commentsTitleTv;
      AppCompatTextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only once the toolbar view is known to exist.
      ToolbarWithTitleBinding2 binding_toolbar = ToolbarWithTitleBinding2.bind(toolbar);

      // The root cast is done here, at the end, so a root of the wrong type surfaces as
      // ClassCastException only after all children were found.
      return new CommentsBinding2((LinearLayoutCompat) rootView, commentsList, commentsTitle, image,
          swipeRefresh, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
