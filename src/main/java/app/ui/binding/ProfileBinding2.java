/*
 * Binds the profile screen layout, exposing sixteen child views and one included toolbar section
 * through public fields. Only bind is offered, so the tree must already exist. bind finds each
 * child by ID in a fixed sequence, and for the toolbar it finds the included root and wraps it
 * with ToolbarWithTitleBinding2.bind. The first ID not found ends the sequence and is reported by
 * resource name in a NullPointerException, so a binding that is returned has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * Fields are final and set once in the constructor, so a binding is a fixed snapshot of the tree
 * it was built from; a new tree needs a new bind call.
 */
public final class ProfileBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView achievementsHeaderTv;

  @NonNull
  public final RecyclerView achievementsRv;

  @NonNull
  public final ConstraintLayout badgesContainer;

  @NonNull
  public final AppCompatTextView badgesLabelTv;

  @NonNull
  public final RecyclerView badgesRv;

  @NonNull
  public final AppCompatButton giveBadgeBtn;

  @NonNull
  public final FrameLayout giveBadgeContainer;

  /**
   * A FrameLayout rather than a progress widget class, so callers can only treat it as a
   * container.
   */
  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final AppCompatTextView membershipStatusTv;

  @NonNull
  public final LinearLayoutCompat profileContainer;

  /**
   * Found as a child by ID; the root returned by getRoot stays the ConstraintLayout.
   */
  @NonNull
  public final SwipeRefreshLayout profileRefreshLayout;

  @NonNull
  public final AppCompatTextView showAllBadgesLabel;

  @NonNull
  public final AppCompatImageView testerAvatar;

  @NonNull
  public final CardView testerInfoContainer;

  @NonNull
  public final AppCompatImageView testerLevelIcon;

  @NonNull
  public final AppCompatTextView testerNameTv;

  /**
   * A nested binding built from the included toolbar's root, so the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarWithTitleBinding2 toolBar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ProfileBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView achievementsHeaderTv, @NonNull RecyclerView achievementsRv,
      @NonNull ConstraintLayout badgesContainer, @NonNull AppCompatTextView badgesLabelTv,
      @NonNull RecyclerView badgesRv, @NonNull AppCompatButton giveBadgeBtn,
      @NonNull FrameLayout giveBadgeContainer, @NonNull FrameLayout loadingIndicator,
      @NonNull AppCompatTextView membershipStatusTv,
      @NonNull LinearLayoutCompat profileContainer,
      @NonNull SwipeRefreshLayout profileRefreshLayout,
      @NonNull AppCompatTextView showAllBadgesLabel, @NonNull AppCompatImageView testerAvatar,
      @NonNull CardView testerInfoContainer, @NonNull AppCompatImageView testerLevelIcon,
      @NonNull AppCompatTextView testerNameTv, @NonNull ToolbarWithTitleBinding2 toolBar) {
    this.rootView = rootView;
    this.achievementsHeaderTv = achievementsHeaderTv;
    this.achievementsRv = achievementsRv;
    this.badgesContainer = badgesContainer;
    this.badgesLabelTv = badgesLabelTv;
    this.badgesRv = badgesRv;
    this.giveBadgeBtn = giveBadgeBtn;
    this.giveBadgeContainer = giveBadgeContainer;
    this.loadingIndicator = loadingIndicator;
    this.membershipStatusTv = membershipStatusTv;
    this.profileContainer = profileContainer;
    this.profileRefreshLayout = profileRefreshLayout;
    this.showAllBadgesLabel = showAllBadgesLabel;
    this.testerAvatar = testerAvatar;
    this.testerInfoContainer = testerInfoContainer;
    this.testerLevelIcon = testerLevelIcon;
    this.testerNameTv = testerNameTv;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before searching; for a layout missing only testerNameTv, fifteen lookups
    // succeed, id is left at R.id.testerNameTv, and the toolbar is never searched.
    missingId: {
      id = R.id.achievementsHeaderTv;
      AppCompatTextView achievementsHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (achievementsHeaderTv == null) {
        break missingId;
      }

      id = R.id.achievementsRv;
      RecyclerView achievementsRv = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRv == null) {
        break missingId;
      }

      id = R.id.badgesContainer;
      ConstraintLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = R.id.badgesLabelTv;
      AppCompatTextView badgesLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (badgesLabelTv == null) {
        break missingId;
      }

      id = R.id.badgesRv;
      RecyclerView badgesRv = ViewBindings.findChildViewById(rootView, id);
      if (badgesRv == null) {
        break missingId;
      }

      id = R.id.giveBadgeBtn;
      AppCompatButton giveBadgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (giveBadgeBtn == null) {
        break missingId;
      }

      id = R.id.giveBadgeContainer;
      FrameLayout giveBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (giveBadgeContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // The generic lookup casts to FrameLayout at this assignment, so a different view class
      // under this ID fails with ClassCastException rather than a missing-view error.
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.membershipStatusTv;
      AppCompatTextView membershipStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (membershipStatusTv == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayoutCompat profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profileRefreshLayout;
      SwipeRefreshLayout profileRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileRefreshLayout == null) {
        break missingId;
      }

      id = R.id.showAllBadgesLabel;
      AppCompatTextView showAllBadgesLabel = ViewBindings.findChildViewById(rootView, id);
      if (showAllBadgesLabel == null) {
        break missingId;
      }

      id = R.id.testerAvatar;
      AppCompatImageView testerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (testerAvatar == null) {
        break missingId;
      }

      id = R.id.testerInfoContainer;
      CardView testerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (testerInfoContainer == null) {
        break missingId;
      }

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

      id = R.id.toolBar;
      // Kept as a plain View, since only the included section's binding needs its contents.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarWithTitleBinding2.bind never receives null
      // from this path.
      ToolbarWithTitleBinding2 binding_toolBar = ToolbarWithTitleBinding2.bind(toolBar);

      // The root cast comes last, so a wrong root class shows up only after all seventeen lookups
      // pass.
      return new ProfileBinding2((ConstraintLayout) rootView, achievementsHeaderTv, achievementsRv,
          badgesContainer, badgesLabelTv, badgesRv, giveBadgeBtn, giveBadgeContainer,
          loadingIndicator, membershipStatusTv, profileContainer, profileRefreshLayout,
          showAllBadgesLabel, testerAvatar, testerInfoContainer, testerLevelIcon, testerNameTv,
          binding_toolBar);
    }
    // Reached only by a break; id names the first missing view and is turned into its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
