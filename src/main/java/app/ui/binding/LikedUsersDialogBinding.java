/*
 * Binds the liked-users dialog layout: a list, a loading overlay, a plain divider-like view and a
 * title, under a ConstraintLayout root. Both inflate overloads build
 * R.layout.message_liked_users_dialog_fragment and delegate to bind. bind checks the four children
 * in order and throws on the first absent one, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LikedUsersDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView likedUsersRv;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id without a
   * ClassCastException.
   */
  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView title;

  private LikedUsersDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView likedUsersRv, @NonNull FrameLayout loadingIndicator,
      @NonNull View pipe, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.likedUsersRv = likedUsersRv;
    this.loadingIndicator = loadingIndicator;
    this.pipe = pipe;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root is neither attached nor given parent-derived
   * layout params.
   */
  @NonNull
  public static LikedUsersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikedUsersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching, if
    // requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.message_liked_users_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedUsersDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so it is the one reported if it and later views are all
      // missing.
      id = R.id.likedUsersRv;
      RecyclerView likedUsersRv = ViewBindings.findChildViewById(rootView, id);
      if (likedUsersRv == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all four lookups, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new LikedUsersDialogBinding((ConstraintLayout) rootView, likedUsersRv,
          loadingIndicator, pipe, title);
    }
    // The id of the failed lookup is still in id at this point and is turned into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
