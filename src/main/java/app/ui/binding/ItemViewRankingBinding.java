/*
 * Binds one row of a ranking list: avatar, rank number, badge and level icons, name, points and a
 * bottom divider under a ConstraintLayout. inflate builds the row and delegates to bind. bind
 * resolves the seven children by id in a fixed order and throws on the first absent one. The root
 * is also exposed as container, so the row has two names for the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ItemViewRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView rankNumberTv;

  @NonNull
  public final AppCompatImageView rankingBadgeIcon;

  /**
   * The same instance as rootView; bind makes no id lookup for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView testerLevelIcon;

  @NonNull
  public final AppCompatTextView testerNameTv;

  @NonNull
  public final AppCompatTextView testerPointsTv;

  private ItemViewRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull View bottomDivider,
      @NonNull AppCompatTextView rankNumberTv, @NonNull AppCompatImageView rankingBadgeIcon,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView testerLevelIcon,
      @NonNull AppCompatTextView testerNameTv, @NonNull AppCompatTextView testerPointsTv) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.rankNumberTv = rankNumberTv;
    this.rankingBadgeIcon = rankingBadgeIcon;
    this.container = container;
    this.testerLevelIcon = testerLevelIcon;
    this.testerNameTv = testerNameTv;
    this.testerPointsTv = testerPointsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRankingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the row root, which bind searches and
    // casts.
    View view = inflater.inflate(R.layout.item_view_ranking, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemViewRankingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a break leaves it pointing at the missing view.
    int id;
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

      id = R.id.rankNumberTv;
      AppCompatTextView rankNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberTv == null) {
        break missingId;
      }

      id = R.id.rankingBadgeIcon;
      AppCompatImageView rankingBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingBadgeIcon == null) {
        break missingId;
      }

      // The cast happens mid-sequence. If the first four children are found but the root is not a
      // ConstraintLayout, a ClassCastException is thrown here, before testerLevelIcon is looked
      // up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.testerLevelIcon;
      AppCompatImageView testerLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (testerLevelIcon == null) {
        break missingId;
      }

      id = R.id.testerNameTv;
      AppCompatTextView testerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (testerNameTv == null) {
        break missingId;
      }

      id = R.id.testerPointsTv;
      AppCompatTextView testerPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (testerPointsTv == null) {
        break missingId;
      }

      // rootView and container receive the same object.
      return new ItemViewRankingBinding((ConstraintLayout) rootView, avatarImage, bottomDivider,
          rankNumberTv, rankingBadgeIcon, container, testerLevelIcon, testerNameTv,
          testerPointsTv);
    }
    // Reports the first missing view by its resource name instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
