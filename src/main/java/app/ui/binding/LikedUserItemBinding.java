/*
 * Binds one row of the message_liked_users_item layout, exposing its two image views and one text
 * view by id. inflate creates the row and passes its root to bind, which requires all three
 * children. If any is missing, bind throws a NullPointerException naming the first absent id;
 * otherwise it returns a binding whose root is a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LikedUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteOwnLike;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatTextView userName;

  private LikedUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteOwnLike, @NonNull AppCompatImageView userImage,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.deleteOwnLike = deleteOwnLike;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the row root, not the parent. parent only supplies
    // layout params unless attachToParent asks for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.message_liked_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedUserItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both deleteOwnLike and userName are missing, the message
      // names deleteOwnLike.
      id = R.id.deleteOwnLike;
      AppCompatImageView deleteOwnLike = ViewBindings.findChildViewById(rootView, id);
      if (deleteOwnLike == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new LikedUserItemBinding((ConstraintLayout) rootView, deleteOwnLike, userImage,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
