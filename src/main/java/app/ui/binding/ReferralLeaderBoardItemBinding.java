/*
 * Gives typed access to one leaderboard row whose root is a ConstraintLayout, with an avatar, a
 * badge icon, rank, badge-count and name texts, and a divider. inflate builds the row, optionally
 * adds it to a parent, and calls bind. bind looks up six children in a fixed order and exposes the
 * root a second time as layout. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ReferralLeaderBoardItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView leaderboardBadgeIcon;

  /**
   * Same object as rootView: bind casts the root rather than looking up a child.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView leaderboardRankTv;

  @NonNull
  public final AppCompatTextView testerBadgesTv;

  @NonNull
  public final AppCompatTextView testerNameTv;

  private ReferralLeaderBoardItemBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull View bottomDivider,
      @NonNull AppCompatImageView leaderboardBadgeIcon,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout layout,
      @NonNull AppCompatTextView leaderboardRankTv, @NonNull AppCompatTextView testerBadgesTv,
      @NonNull AppCompatTextView testerNameTv) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.leaderboardBadgeIcon = leaderboardBadgeIcon;
    this.layout = layout;
    this.leaderboardRankTv = leaderboardRankTv;
    this.testerBadgesTv = testerBadgesTv;
    this.testerNameTv = testerNameTv;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralLeaderBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while false makes inflate return the row's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_referrals_leader_board, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralLeaderBoardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each null lookup breaks out of this block with id still set to the failed lookup.
    missingId: {
      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.leaderboardBadgeIcon;
      AppCompatImageView leaderboardBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardBadgeIcon == null) {
        break missingId;
      }

      // This cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first three children are found but before the last
      // three are checked.
      androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.leaderboardRankTv;
      AppCompatTextView leaderboardRankTv = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRankTv == null) {
        break missingId;
      }

      id = R.id.testerBadgesTv;
      AppCompatTextView testerBadgesTv = ViewBindings.findChildViewById(rootView, id);
      if (testerBadgesTv == null) {
        break missingId;
      }

      id = R.id.testerNameTv;
      AppCompatTextView testerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (testerNameTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layout end up as the
      // same object.
      return new ReferralLeaderBoardItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarImage, bottomDivider, leaderboardBadgeIcon, layout, leaderboardRankTv, testerBadgesTv, testerNameTv);
    }
    // Converts the failing id to its name, for example io.test.android:id/testerBadgesTv when
    // every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
