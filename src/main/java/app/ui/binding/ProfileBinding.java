/*
 * Collects typed references to the views of a profile screen under a SwipeRefreshLayout root,
 * covering text, image, list, card and container views. bind runs thirty-two child lookups in a
 * fixed order. The sequence stops at the first ID not found and throws a NullPointerException that
 * names it. The root itself is cast rather than looked up, and it is stored twice, as root and as
 * swipeRefreshLayout. Every reference is final, so a holder stays tied to the one view tree it was
 * bound to; binding another tree needs a new call to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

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
import io.test.android.common.view.DeviceItemView;

public final class ProfileBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly through swipeRefreshLayout, so getRoot and that field
   * return one instance.
   */
  @NonNull
  private final SwipeRefreshLayout root;

  /**
   * Each public field is final and set once by the constructor; there are no setters, so pointing
   * a field at another view means calling bind again on a new tree.
   */
  @NonNull
  public final AppCompatTextView achievementsHeaderText;

  /**
   * The three RecyclerView fields are bare references; nothing here sets an adapter or layout
   * manager, so callers must configure each before it can show items.
   */
  @NonNull
  public final RecyclerView achievementsRecyclerView;

  @NonNull
  public final AppCompatTextView badgesText;

  @NonNull
  public final ConstraintLayout badgesContainer;

  @NonNull
  public final RecyclerView badgesRecyclerView;

  @NonNull
  public final AppCompatTextView billingAmountText;

  @NonNull
  public final AppCompatImageView billingArrowIcon;

  @NonNull
  public final ConstraintLayout billingContainer;

  @NonNull
  public final AppCompatTextView billingStatusText;

  @NonNull
  public final AppCompatTextView communityText;

  @NonNull
  public final AppCompatButton connectCurrentDeviceButton;

  @NonNull
  public final LinearLayoutCompat connectedDeviceCard;

  @NonNull
  public final DeviceItemView deviceItemView;

  @NonNull
  public final CardView deviceRegistrationCard;

  @NonNull
  public final AppCompatImageView editDeviceButton;

  @NonNull
  public final AppCompatImageView editProfileIcon;

  @NonNull
  public final AppCompatTextView headlineText;

  @NonNull
  public final LinearLayout helpAndSupportContainer;

  @NonNull
  public final LinearLayout inviteContainer;

  @NonNull
  public final AppCompatImageView levelArrowIcon;

  @NonNull
  public final ConstraintLayout levelContainer;

  @NonNull
  public final AppCompatTextView levelDescriptionText;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final AppCompatTextView levelNameText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView membershipStatusText;

  @NonNull
  public final AppCompatTextView perksHeaderText;

  @NonNull
  public final RecyclerView perksRecyclerView;

  @NonNull
  public final AppCompatTextView showAllBadgesText;

  @NonNull
  public final AppCompatTextView testerBioText;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final CardView userInfoContainer;

  @NonNull
  public final AppCompatTextView userNameText;

  /**
   * Private, so instances come only from bind, which has already checked every child for null; the
   * argument order must match the call in bind exactly, because many neighbouring parameters share
   * a type and a swap would still compile.
   */
  private ProfileBinding(@NonNull final SwipeRefreshLayout root,
      @NonNull final AppCompatTextView achievementsHeaderText,
      @NonNull final RecyclerView achievementsRecyclerView, @NonNull final AppCompatTextView badgesText,
      @NonNull final ConstraintLayout badgesContainer,
      @NonNull final RecyclerView badgesRecyclerView,
      @NonNull final AppCompatTextView billingAmountText,
      @NonNull final AppCompatImageView billingArrowIcon,
      @NonNull final ConstraintLayout billingContainer,
      @NonNull final AppCompatTextView billingStatusText,
      @NonNull final AppCompatTextView communityText,
      @NonNull final AppCompatButton connectCurrentDeviceButton,
      @NonNull final LinearLayoutCompat connectedDeviceCard,
      @NonNull final DeviceItemView deviceItemView,
      @NonNull final CardView deviceRegistrationCard,
      @NonNull final AppCompatImageView editDeviceButton,
      @NonNull final AppCompatImageView editProfileIcon,
      @NonNull final AppCompatTextView headlineText,
      @NonNull final LinearLayout helpAndSupportContainer,
      @NonNull final LinearLayout inviteContainer,
      @NonNull final AppCompatImageView levelArrowIcon,
      @NonNull final ConstraintLayout levelContainer,
      @NonNull final AppCompatTextView levelDescriptionText,
      @NonNull final AppCompatImageView levelIcon, @NonNull final AppCompatTextView levelNameText,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout,
      @NonNull final AppCompatTextView membershipStatusText,
      @NonNull final AppCompatTextView perksHeaderText,
      @NonNull final RecyclerView perksRecyclerView,
      @NonNull final AppCompatTextView showAllBadgesText,
      @NonNull final AppCompatTextView testerBioText, @NonNull final AppCompatImageView userAvatar,
      @NonNull final CardView userInfoContainer,
      @NonNull final AppCompatTextView userNameText) {
    // Plain assignments with no checks; non-nullness rests on bind having broken out on any
    // missing view before reaching the constructor.
    this.root = root;
    this.achievementsHeaderText = achievementsHeaderText;
    this.achievementsRecyclerView = achievementsRecyclerView;
    this.badgesText = badgesText;
    this.badgesContainer = badgesContainer;
    this.badgesRecyclerView = badgesRecyclerView;
    this.billingAmountText = billingAmountText;
    this.billingArrowIcon = billingArrowIcon;
    this.billingContainer = billingContainer;
    this.billingStatusText = billingStatusText;
    this.communityText = communityText;
    this.connectCurrentDeviceButton = connectCurrentDeviceButton;
    this.connectedDeviceCard = connectedDeviceCard;
    this.deviceItemView = deviceItemView;
    this.deviceRegistrationCard = deviceRegistrationCard;
    this.editDeviceButton = editDeviceButton;
    this.editProfileIcon = editProfileIcon;
    this.headlineText = headlineText;
    this.helpAndSupportContainer = helpAndSupportContainer;
    this.inviteContainer = inviteContainer;
    this.levelArrowIcon = levelArrowIcon;
    this.levelContainer = levelContainer;
    this.levelDescriptionText = levelDescriptionText;
    this.levelIcon = levelIcon;
    this.levelNameText = levelNameText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.membershipStatusText = membershipStatusText;
    this.perksHeaderText = perksHeaderText;
    this.perksRecyclerView = perksRecyclerView;
    this.showAllBadgesText = showAllBadgesText;
    this.testerBioText = testerBioText;
    this.userAvatar = userAvatar;
    this.userInfoContainer = userInfoContainer;
    this.userNameText = userNameText;
  }

  /**
   * Satisfies ViewBinding with the narrower SwipeRefreshLayout return type, which Java allows as a
   * covariant override.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull final View rootView) {
    // id records the ID of the lookup in progress; the labeled block missingId lets any failed
    // lookup jump straight to the error code below, skipping the constructor.
    int id;
    missingId: {
      // Lookups search only beneath rootView, not rootView itself; each result takes the type of
      // the variable it is assigned to, so a view with the right ID but the wrong class fails with
      // ClassCastException at the assignment instead of reaching the null check.
      id = R.id.achievementsHeaderTv;
      AppCompatTextView achievementsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (achievementsHeaderText == null) {
        break missingId;
      }

      id = R.id.achievementsRv;
      RecyclerView achievementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementsRecyclerView == null) {
        break missingId;
      }

      // Several fields are named differently from their IDs: badgesText comes from R.id.badges,
      // communityText from R.id.community and showAllBadgesText from R.id.showAllBadgesLabel, so
      // searching the layout by field name will not find them.
      id = R.id.badges;
      AppCompatTextView badgesText = ViewBindings.findChildViewById(rootView, id);
      if (badgesText == null) {
        break missingId;
      }

      id = R.id.badgesContainer;
      ConstraintLayout badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = R.id.badgesRv;
      RecyclerView badgesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (badgesRecyclerView == null) {
        break missingId;
      }

      id = R.id.billingAmountTv;
      AppCompatTextView billingAmountText = ViewBindings.findChildViewById(rootView, id);
      if (billingAmountText == null) {
        break missingId;
      }

      id = R.id.billingArrowIcon;
      AppCompatImageView billingArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (billingArrowIcon == null) {
        break missingId;
      }

      id = R.id.billingContainer;
      ConstraintLayout billingContainer = ViewBindings.findChildViewById(rootView, id);
      if (billingContainer == null) {
        break missingId;
      }

      id = R.id.billingStatusTv;
      AppCompatTextView billingStatusText = ViewBindings.findChildViewById(rootView, id);
      if (billingStatusText == null) {
        break missingId;
      }

      id = R.id.community;
      AppCompatTextView communityText = ViewBindings.findChildViewById(rootView, id);
      if (communityText == null) {
        break missingId;
      }

      id = R.id.connectCurrentDeviceBtn;
      AppCompatButton connectCurrentDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (connectCurrentDeviceButton == null) {
        break missingId;
      }

      id = R.id.connectedDeviceCard;
      LinearLayoutCompat connectedDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceCard == null) {
        break missingId;
      }

      id = R.id.deviceItemView;
      DeviceItemView deviceItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemView == null) {
        break missingId;
      }

      id = R.id.deviceRegistrationCard;
      CardView deviceRegistrationCard = ViewBindings.findChildViewById(rootView, id);
      if (deviceRegistrationCard == null) {
        break missingId;
      }

      id = R.id.editDeviceBtn;
      AppCompatImageView editDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceButton == null) {
        break missingId;
      }

      id = R.id.editProfileIcon;
      AppCompatImageView editProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (editProfileIcon == null) {
        break missingId;
      }

      id = R.id.headlineConnectedToTestNow;
      AppCompatTextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.helpAndSupportContainer;
      LinearLayout helpAndSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (helpAndSupportContainer == null) {
        break missingId;
      }

      id = R.id.inviteContainer;
      LinearLayout inviteContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteContainer == null) {
        break missingId;
      }

      id = R.id.levelArrowIcon;
      AppCompatImageView levelArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelArrowIcon == null) {
        break missingId;
      }

      id = R.id.levelContainer;
      ConstraintLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.levelDescriptionTv;
      AppCompatTextView levelDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (levelDescriptionText == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelNameTv;
      AppCompatTextView levelNameText = ViewBindings.findChildViewById(rootView, id);
      if (levelNameText == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the lookups search only below
      // rootView; with the cast placed mid-sequence, a wrong root type is reported as
      // ClassCastException only after the first twenty-four lookups succeed, and any earlier
      // missing ID is reported first.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The remaining eight lookups follow the same pattern; a missing one still leads to the
      // NullPointerException below, even though the cast has already run.
      id = R.id.membershipStatusTv;
      AppCompatTextView membershipStatusText = ViewBindings.findChildViewById(rootView, id);
      if (membershipStatusText == null) {
        break missingId;
      }

      id = R.id.perksHeaderTv;
      AppCompatTextView perksHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (perksHeaderText == null) {
        break missingId;
      }

      id = R.id.perksRv;
      RecyclerView perksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (perksRecyclerView == null) {
        break missingId;
      }

      id = R.id.showAllBadgesLabel;
      AppCompatTextView showAllBadgesText = ViewBindings.findChildViewById(rootView, id);
      if (showAllBadgesText == null) {
        break missingId;
      }

      id = R.id.testerBioTv;
      AppCompatTextView testerBioText = ViewBindings.findChildViewById(rootView, id);
      if (testerBioText == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AppCompatImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userInfoContainer;
      CardView userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      // userNameTv is the last lookup, so its ID is reported only when every earlier view was
      // found and this one alone is missing.
      if (userNameText == null) {
        break missingId;
      }

      // rootView appears both as root and, through swipeRefreshLayout, as the same instance a
      // second time in the argument list.
      return new ProfileBinding((SwipeRefreshLayout) rootView, achievementsHeaderText, achievementsRecyclerView, badgesText, badgesContainer, badgesRecyclerView, billingAmountText, billingArrowIcon, billingContainer, billingStatusText, communityText, connectCurrentDeviceButton, connectedDeviceCard, deviceItemView, deviceRegistrationCard, editDeviceButton, editProfileIcon, headlineText, helpAndSupportContainer, inviteContainer, levelArrowIcon, levelContainer, levelDescriptionText, levelIcon, levelNameText, swipeRefreshLayout, membershipStatusText, perksHeaderText, perksRecyclerView, showAllBadgesText, testerBioText, userAvatar, userInfoContainer, userNameText);
    }
    // Reached only by break; getResourceName turns the stored integer into the resource's
    // package:type/entry name, for example ending in id/perksRv if only that view is missing, and
    // it would itself throw Resources.NotFoundException for an ID the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
