/*
 * Binds the reward redemption item: an icon, name and points texts, a redeem button, and a top
 * spacer view under a ConstraintLayout root. inflate creates the item and passes it to bind, which
 * finds five children by id in a fixed order. The first absent child ends binding with an
 * exception naming it; otherwise an immutable holder is returned.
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

public final class RedeemRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton redeemPointsButton;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatTextView rewardNameText;

  @NonNull
  public final AppCompatTextView rewardPointsText;

  /**
   * Typed as plain View, so binding succeeds whatever widget carries the topSpace id.
   */
  @NonNull
  public final View topSpace;

  private RedeemRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton redeemPointsButton, @NonNull AppCompatImageView rewardIcon,
      @NonNull AppCompatTextView rewardNameText, @NonNull AppCompatTextView rewardPointsText,
      @NonNull View topSpace) {
    this.rootView = rootView;
    this.redeemPointsButton = redeemPointsButton;
    this.rewardIcon = rewardIcon;
    this.rewardNameText = rewardNameText;
    this.rewardPointsText = rewardPointsText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the item's own root; a true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_view_redeem_reward_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Field names drop the id suffixes: redeemPointsBtn becomes redeemPointsButton, and
    // rewardNameTv and rewardPointsTv become rewardNameText and rewardPointsText. Search the
    // layout by id, not by field name.
    missingId: {
      id = R.id.redeemPointsBtn;
      AppCompatButton redeemPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsButton == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      AppCompatImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.rewardNameTv;
      AppCompatTextView rewardNameText = ViewBindings.findChildViewById(rootView, id);
      if (rewardNameText == null) {
        break missingId;
      }

      id = R.id.rewardPointsTv;
      AppCompatTextView rewardPointsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardPointsText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      // Example: if the layout lacks topSpace, the four earlier lookups succeed, id ends as
      // R.id.topSpace, and the message is the fixed prefix followed by that id's resource name.
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a wrong root type surfaces only
      // for an otherwise complete tree.
      return new RedeemRewardBinding((ConstraintLayout) rootView, redeemPointsButton, rewardIcon,
          rewardNameText, rewardPointsText, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
