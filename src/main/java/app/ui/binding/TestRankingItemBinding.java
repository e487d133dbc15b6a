/*
 * Binds a ranking row for a test: avatar, rank number, ranking badge and tester level icons,
 * tester name and points, a give-badge button and two plain views for divider and spacing, under a
 * ConstraintLayout root. inflate builds item_view_in_test_ranking and passes the root to bind.
 * bind searches nine children by id in a fixed order and hands them, plus the root as
 * contentLayout, to the private constructor. The first child not found ends bind with a
 * NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TestRankingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * bottomSpace.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final AppCompatButton giveBadgeButton;

  @NonNull
  public final AppCompatTextView rankNumberText;

  @NonNull
  public final AppCompatImageView rankingBadgeIcon;

  /**
   * Holds the root, not a child: bind casts rootView into it, so contentLayout and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView testerLevelIcon;

  @NonNull
  public final AppCompatTextView testerNameText;

  @NonNull
  public final AppCompatTextView testerPointsText;

  private TestRankingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull View bottomDivider,
      @NonNull View bottomSpace, @NonNull AppCompatButton giveBadgeButton,
      @NonNull AppCompatTextView rankNumberText, @NonNull AppCompatImageView rankingBadgeIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView testerLevelIcon,
      @NonNull AppCompatTextView testerNameText, @NonNull AppCompatTextView testerPointsText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.bottomSpace = bottomSpace;
    this.giveBadgeButton = giveBadgeButton;
    this.rankNumberText = rankNumberText;
    this.rankingBadgeIcon = rankingBadgeIcon;
    this.contentLayout = contentLayout;
    this.testerLevelIcon = testerLevelIcon;
    this.testerNameText = testerNameText;
    this.testerPointsText = testerPointsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself, and the parent, if any, serves only for
    // layout params until addView below.
    View root = inflater.inflate(R.layout.item_view_in_test_ranking, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestRankingItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // For example, if rankNumberTv is missing, the four lookups before it succeed, id stays at
    // rankNumberTv, and the break leads to a message naming it.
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

      id = R.id.bottomSpace;
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.giveBadgeBtn;
      AppCompatButton giveBadgeButton = ViewBindings.findChildViewById(rootView, id);
      if (giveBadgeButton == null) {
        break missingId;
      }

      id = R.id.rankNumberTv;
      AppCompatTextView rankNumberText = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberText == null) {
        break missingId;
      }

      id = R.id.rankingBadgeIcon;
      AppCompatImageView rankingBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingBadgeIcon == null) {
        break missingId;
      }

      // Placed after six lookups, so the cast only runs, and can only throw ClassCastException,
      // once those children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.testerLevelIcon;
      AppCompatImageView testerLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (testerLevelIcon == null) {
        break missingId;
      }

      id = R.id.testerNameTv;
      AppCompatTextView testerNameText = ViewBindings.findChildViewById(rootView, id);
      if (testerNameText == null) {
        break missingId;
      }

      id = R.id.testerPointsTv;
      AppCompatTextView testerPointsText = ViewBindings.findChildViewById(rootView, id);
      if (testerPointsText == null) {
        break missingId;
      }

      return new TestRankingItemBinding((ConstraintLayout) rootView, avatarImage, bottomDivider,
          bottomSpace, giveBadgeButton, rankNumberText, rankingBadgeIcon, contentLayout,
          testerLevelIcon, testerNameText, testerPointsText);
    }
    // getResourceName maps the int id back to its full name; only the break path reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
