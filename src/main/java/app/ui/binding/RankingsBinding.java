package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.test.android.R;

/**
 * ViewBinding class for the rankings screen.
 */
public final class RankingsBinding implements ViewBinding {
  /**
   * rootView and refreshLayout are the same SwipeRefreshLayout, so the layout root must be of that
   * type.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  // label for the current rank
  @NonNull
  public final AppCompatTextView currentRankLabel;

  // the avatar of the user
  @NonNull
  public final AppCompatImageView myAvatarImage;

  // the card that shows the current rank of the user
  @NonNull
  public final CardView myCurrentRankCard;

  // a text that shows the change of the user's points
  @NonNull
  public final AppCompatTextView myPointsChangeTv;

  // shows how many points the user has
  @NonNull
  public final AppCompatTextView myPointsTv;

  // a text that shows the current rank of the user numerically
  @NonNull
  public final AppCompatTextView myRankNumberTv;

  // the card that shows when the rankings will be updated
  @NonNull
  public final CardView nextUpdateCard;

  // a label for the next update
  @NonNull
  public final AppCompatTextView nextUpdateLabel;

  // shows the time of the next update
  @NonNull
  public final AppCompatTextView nextUpdateTimeTv;

  // use it to show that the user does not have enough points to be on the leaderboard
  @NonNull
  public final AppCompatTextView notEnoughPointsTv;

  // a list of the rankings
  @NonNull
  public final RecyclerView rankingsRv;

  // the scroll view of the screen
  @NonNull
  public final NestedScrollView rootScrollView;

  // the container of the scrolling content
  @NonNull
  public final LinearLayoutCompat scrollingContainer;

  // shows a button that allows the user to be included in the leaderboard.
  @NonNull
  public final AppCompatButton showInRankingBtn;

  // swipe to refresh layout, the root view itself
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  // an icon that displays the tester level of the user
  @NonNull
  public final AppCompatImageView testerLevelIcon;

  // this switch is used to show tester level on rankings board
  @NonNull
  public final SwitchMaterial testerLevelSwitch;

  /**
   * The parameter order must match the argument order in bind(). Many parameters share a type, so
   * a swap still compiles and silently binds the wrong views.
   */
  private RankingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView currentRankLabel, @NonNull AppCompatImageView myAvatarImage,
      @NonNull CardView myCurrentRankCard, @NonNull AppCompatTextView myPointsChangeTv,
      @NonNull AppCompatTextView myPointsTv, @NonNull AppCompatTextView myRankNumberTv,
      @NonNull CardView nextUpdateCard, @NonNull AppCompatTextView nextUpdateLabel,
      @NonNull AppCompatTextView nextUpdateTimeTv, @NonNull AppCompatTextView notEnoughPointsTv,
      @NonNull RecyclerView rankingsRv, @NonNull NestedScrollView rootScrollView,
      @NonNull LinearLayoutCompat scrollingContainer, @NonNull AppCompatButton showInRankingBtn,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatImageView testerLevelIcon,
      @NonNull SwitchMaterial testerLevelSwitch) {
    this.rootView = rootView;
    this.currentRankLabel = currentRankLabel;
    this.myAvatarImage = myAvatarImage;
    this.myCurrentRankCard = myCurrentRankCard;
    this.myPointsChangeTv = myPointsChangeTv;
    this.myPointsTv = myPointsTv;
    this.myRankNumberTv = myRankNumberTv;
    this.nextUpdateCard = nextUpdateCard;
    this.nextUpdateLabel = nextUpdateLabel;
    this.nextUpdateTimeTv = nextUpdateTimeTv;
    this.notEnoughPointsTv = notEnoughPointsTv;
    this.rankingsRv = rankingsRv;
    this.rootScrollView = rootScrollView;
    this.scrollingContainer = scrollingContainer;
    this.showInRankingBtn = showInRankingBtn;
    this.refreshLayout = refreshLayout;
    this.testerLevelIcon = testerLevelIcon;
    this.testerLevelSwitch = testerLevelSwitch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. The first of the children that is missing ends the block,
    // and only its resource name is reported.
    missingId: {
      id = R.id.currentRankLabel;
      AppCompatTextView currentRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentRankLabel == null) {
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

      id = R.id.myPointsChangeTv;
      AppCompatTextView myPointsChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsChangeTv == null) {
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

      id = R.id.nextUpdateCard;
      CardView nextUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (nextUpdateCard == null) {
        break missingId;
      }

      id = R.id.nextUpdateLabel;
      AppCompatTextView nextUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (nextUpdateLabel == null) {
        break missingId;
      }

      id = R.id.nextUpdateTimeTv;
      AppCompatTextView nextUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (nextUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.notEnoughPointsTv;
      AppCompatTextView notEnoughPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughPointsTv == null) {
        break missingId;
      }

      id = R.id.rankingsRv;
      RecyclerView rankingsRv = ViewBindings.findChildViewById(rootView, id);
      if (rankingsRv == null) {
        break missingId;
      }

      // rootScrollView is a child found by id, not the binding's root. Only refreshLayout and
      // getRoot() refer to the root.
      id = R.id.rootScrollView;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.scrollingContainer;
      // The type of each found view is checked only by the unchecked generic cast. A view of
      // another class with this id throws ClassCastException on assignment.
      LinearLayoutCompat scrollingContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollingContainer == null) {
        break missingId;
      }

      id = R.id.showInRankingBtn;
      AppCompatButton showInRankingBtn = ViewBindings.findChildViewById(rootView, id);
      if (showInRankingBtn == null) {
        break missingId;
      }

      // refreshLayout is the root itself and needs no id. This cast sits mid-sequence, so a root
      // of the wrong type throws ClassCastException only after the first fourteen lookups succeed.
      // The later children are then never looked up.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.testerLevelIcon;
      AppCompatImageView testerLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (testerLevelIcon == null) {
        break missingId;
      }

      id = R.id.testerLevelSwitch;
      // The switch must be a SwitchMaterial in the layout. Any other class fails here with
      // ClassCastException.
      SwitchMaterial testerLevelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testerLevelSwitch == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. refreshLayout and the first argument are
      // the same view.
      return new RankingsBinding((SwipeRefreshLayout) rootView, currentRankLabel, myAvatarImage,
          myCurrentRankCard, myPointsChangeTv, myPointsTv, myRankNumberTv, nextUpdateCard,
          nextUpdateLabel, nextUpdateTimeTv, notEnoughPointsTv, rankingsRv, rootScrollView,
          scrollingContainer, showInRankingBtn, refreshLayout, testerLevelIcon, testerLevelSwitch);
    }
    // getResourceName gives the full package:type/name, so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
