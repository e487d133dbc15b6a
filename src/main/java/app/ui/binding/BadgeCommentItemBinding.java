/*
 * Binds one comment row, rooted in a ConstraintLayout, to its date, comment, user image and user
 * name views. The three-argument inflate builds R.layout.item_badge_comment and hands it to bind.
 * bind finds the four children by id in order and throws on the first one that is absent. There is
 * no single-argument overload, so callers always choose the parent and whether to attach.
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

public final class BadgeCommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatTextView userNameText;

  private BadgeCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView commentText,
      @NonNull AppCompatImageView userImage, @NonNull AppCompatTextView userNameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.commentText = commentText;
    this.userImage = userImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout parameters. Attaching
    // happens by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_badge_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if commentTv and userNameTv are both missing, the break happens at commentTv, so
    // only that name appears in the message.
    missingId: {
      id = R.id.commentDateTv;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.commentTv;
      AppCompatTextView commentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      AppCompatTextView userNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Children are found before the root cast. For a root that is not a ConstraintLayout, the
      // ClassCastException appears only after all four lookups succeed.
      return new BadgeCommentItemBinding((ConstraintLayout) rootView, dateText, commentText,
          userImage, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
