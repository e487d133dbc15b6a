/*
 * Gives typed access to the team rankings screen: the current user's rank card, the team leader
 * card, the rankings list, buttons, a swipe-to-refresh wrapper, a loading overlay and a
 * notification container, all under a FrameLayout root. bind is the only way in: it takes an
 * existing root view, resolves eighteen required children in a fixed order and fails fast on the
 * first missing id. After the lookups it casts the root once more and stores it a second time as
 * rootFrame, then passes everything to the private constructor. The binding does no inflating of
 * its own, so the caller must already have the view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TeamRankingsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the very object that is also stored in rootFrame.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is required by bind, so none of them is ever null in a constructed
   * binding.
   */
  @NonNull
  public final LinearLayoutCompat cardContainer;

  @NonNull
  public final AppCompatTextView currentRankLabel;

  @NonNull
  public final AppCompatButton giveBadgeBtn;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final AppCompatImageView myAvatarImage;

  @NonNull
  public final CardView myCurrentRankCard;

  @NonNull
  public final AppCompatImageView myLevelIcon;

  @NonNull
  public final AppCompatTextView myPointsTv;

  @NonNull
  public final AppCompatTextView myRankNumberTv;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatButton showInRankingBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CardView teamLeaderCard;

  @NonNull
  public final AppCompatImageView teamLeaderImage;

  @NonNull
  public final AppCompatTextView teamLeaderLabel;

  @NonNull
  public final AppCompatTextView teamLeaderNameTv;

  @NonNull
  public final RecyclerView teamRankingsRv;

  /**
   * Holds the same FrameLayout as rootView, but as a public field, so callers can reach the root
   * without going through getRoot.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Private; bind passes the root twice, once as rootView and once as rootFrame, so both fields
   * always refer to the same object.
   */
  private TeamRankingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat cardContainer, @NonNull AppCompatTextView currentRankLabel,
      @NonNull AppCompatButton giveBadgeBtn, @NonNull FrameLayout loadingIndicator,
      @NonNull AppCompatImageView myAvatarImage, @NonNull CardView myCurrentRankCard,
      @NonNull AppCompatImageView myLevelIcon, @NonNull AppCompatTextView myPointsTv,
      @NonNull AppCompatTextView myRankNumberTv,
      @NonNull CoordinatorLayout notificationContainer, @NonNull NestedScrollView rootScrollView,
      @NonNull AppCompatButton showInRankingBtn, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CardView teamLeaderCard, @NonNull AppCompatImageView teamLeaderImage,
      @NonNull AppCompatTextView teamLeaderLabel, @NonNull AppCompatTextView teamLeaderNameTv,
      @NonNull RecyclerView teamRankingsRv, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.currentRankLabel = currentRankLabel;
    this.giveBadgeBtn = giveBadgeBtn;
    this.loadingIndicator = loadingIndicator;
    this.myAvatarImage = myAvatarImage;
    this.myCurrentRankCard = myCurrentRankCard;
    this.myLevelIcon = myLevelIcon;
    this.myPointsTv = myPointsTv;
    this.myRankNumberTv = myRankNumberTv;
    this.notificationContainer = notificationContainer;
    this.rootScrollView = rootScrollView;
    this.showInRankingBtn = showInRankingBtn;
    this.swipeRefresh = swipeRefresh;
    this.teamLeaderCard = teamLeaderCard;
    this.teamLeaderImage = teamLeaderImage;
    this.teamLeaderLabel = teamLeaderLabel;
    this.teamLeaderNameTv = teamLeaderNameTv;
    this.teamRankingsRv = teamRankingsRv;
    this.rootFrame = rootFrame;
  }

  /**
   * Returns the root that bind received, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory here: the caller supplies the inflated root, so the layout must already match
   * these ids. For example, a root lacking cardContainer makes bind throw before any other child
   * is examined.
   */
  @NonNull
  public static TeamRankingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: a break skips straight to the error reporting with id
    // naming the failed lookup.
    missingId: {
      id = R.id.cardContainer;
      // Searches the root's descendants only, so the root's own id never satisfies any of these
      // lookups.
      LinearLayoutCompat cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.currentRankLabel;
      AppCompatTextView currentRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentRankLabel == null) {
        break missingId;
      }

      id = R.id.giveBadgeBtn;
      AppCompatButton giveBadgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (giveBadgeBtn == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.myAvatarImage;
      AppCompatImageView myAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (myAvatarImage == null) {
        break missingId;
      }

      id = R.id.myCurrentRankCard;
      CardView myCurrentRankCard = ViewBindings.findChildViewById(rootView, id);
      if (myCurrentRankCard == null) {
        break missingId;
      }

      id = R.id.myLevelIcon;
      AppCompatImageView myLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (myLevelIcon == null) {
        break missingId;
      }

      id = R.id.myPointsTv;
      AppCompatTextView myPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsTv == null) {
        break missingId;
      }

      id = R.id.myRankNumberTv;
      AppCompatTextView myRankNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (myRankNumberTv == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.showInRankingBtn;
      AppCompatButton showInRankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (showInRankingBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // The swipe-to-refresh wrapper must be found by id like any other child; being a layout
      // container does not make it optional.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.teamLeaderCard;
      CardView teamLeaderCard = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderCard == null) {
        break missingId;
      }

      id = R.id.teamLeaderImage;
      AppCompatImageView teamLeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderImage == null) {
        break missingId;
      }

      id = R.id.teamLeaderLabel;
      AppCompatTextView teamLeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderLabel == null) {
        break missingId;
      }

      id = R.id.teamLeaderNameTv;
      AppCompatTextView teamLeaderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderNameTv == null) {
        break missingId;
      }

      // Last child lookup; once it succeeds, all eighteen required views exist and only the root
      // casts remain.
      id = R.id.teamRankingsRv;
      RecyclerView teamRankingsRv = ViewBindings.findChildViewById(rootView, id);
      if (teamRankingsRv == null) {
        break missingId;
      }

      // Not a lookup: rootFrame is the root itself, cast to FrameLayout, so a root of another type
      // throws ClassCastException here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The root is cast again for the rootView parameter; the cast cannot fail at this point
      // because the one just above already succeeded.
      return new TeamRankingsBinding((FrameLayout) rootView, cardContainer, currentRankLabel,
          giveBadgeBtn, loadingIndicator, myAvatarImage, myCurrentRankCard, myLevelIcon,
          myPointsTv, myRankNumberTv, notificationContainer, rootScrollView, showInRankingBtn,
          swipeRefresh, teamLeaderCard, teamLeaderImage, teamLeaderLabel, teamLeaderNameTv,
          teamRankingsRv, rootFrame);
    }
    // Reached only by a break, so id is the first missing one in lookup order, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, so the exception type itself
    // does not separate a missing view from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
