/*
 * Binds the item_view_test_invitation card: a CardView root with accept and reject buttons, text
 * views for the test, company, device, pricing, coverage, bug count, team leader, campaign,
 * translations and user story, two images, a remaining-time ProgressBar, a Flexbox labels
 * container, and three plain views used as bars and a divider. inflate builds the card from the
 * layout and hands it to bind, and bind may also be called on a card inflated elsewhere. bind
 * resolves nineteen child ids in a fixed order and returns only if every one is found; otherwise
 * it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.test.android.R;

/**
 * View binding wrapper for R.layout.item_view_test_invitation
 */
public final class TestInvitationBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind only succeeds on a root of that class.
   */
  private final CardView root;
  public final AppCompatButton acceptInvitationButton;
  public final View bottomBar;
  public final AppCompatTextView bugCountText;
  public final AppCompatTextView campaignTestText;
  public final AppCompatImageView companyLogo;
  public final AppCompatTextView companyNameText;
  public final AppCompatTextView coverageText;
  public final AppCompatImageView deviceIcon;
  public final AppCompatTextView deviceNameText;
  /**
   * The same object as root, taken from rootView rather than found by id.
   */
  public final CardView cardView;
  public final AppCompatTextView pricingText;
  public final AppCompatImageButton rejectInvitationButton;
  /**
   * Only the reference is held; this class sets no range or progress on it.
   */
  public final ProgressBar remainingTimeProgress;
  public final AppCompatTextView teamLeaderText;
  /**
   * Found beneath this card's root and unrelated to the same-named field in
   * TestInvitationFeatureBinding, which searches its own root.
   */
  public final FlexboxLayout testLabelsContainer;
  public final AppCompatTextView testNameText;
  public final View titleDivider;
  public final View topBar;
  public final AppCompatTextView translationsEnabledText;
  public final AppCompatTextView userStoryText;

  private TestInvitationBinding(CardView root, AppCompatButton acceptInvitationButton,
      View bottomBar, AppCompatTextView bugCountText, AppCompatTextView campaignTestText,
      AppCompatImageView companyLogo, AppCompatTextView companyNameText,
      AppCompatTextView coverageText, AppCompatImageView deviceIcon,
      AppCompatTextView deviceNameText, CardView cardView, AppCompatTextView pricingText,
      AppCompatImageButton rejectInvitationButton, ProgressBar remainingTimeProgress,
      AppCompatTextView teamLeaderText, FlexboxLayout testLabelsContainer,
      AppCompatTextView testNameText, View titleDivider, View topBar,
      AppCompatTextView translationsEnabledText, AppCompatTextView userStoryText) {
    this.root = root;
    this.acceptInvitationButton = acceptInvitationButton;
    this.bottomBar = bottomBar;
    this.bugCountText = bugCountText;
    this.campaignTestText = campaignTestText;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.coverageText = coverageText;
    this.deviceIcon = deviceIcon;
    this.deviceNameText = deviceNameText;
    this.cardView = cardView;
    this.pricingText = pricingText;
    this.rejectInvitationButton = rejectInvitationButton;
    this.remainingTimeProgress = remainingTimeProgress;
    this.teamLeaderText = teamLeaderText;
    this.testLabelsContainer = testLabelsContainer;
    this.testNameText = testNameText;
    this.titleDivider = titleDivider;
    this.topBar = topBar;
    this.translationsEnabledText = translationsEnabledText;
    this.userStoryText = userStoryText;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Each lookup first writes its id into id, so a break from any step leaves that id for the
   * message after the block. Lookups stop at the first failure.
   */
  public static TestInvitationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.acceptInvitation;
      AppCompatButton acceptInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptInvitationButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bugCountTv;
      AppCompatTextView bugCountText = ViewBindings.findChildViewById(rootView, id);
      if (bugCountText == null) {
        break missingId;
      }

      id = R.id.campaignTestTv;
      AppCompatTextView campaignTestText = ViewBindings.findChildViewById(rootView, id);
      if (campaignTestText == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameTv;
      AppCompatTextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.coverageTv;
      AppCompatTextView coverageText = ViewBindings.findChildViewById(rootView, id);
      if (coverageText == null) {
        break missingId;
      }

      id = R.id.deviceIcon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.deviceNameTv;
      AppCompatTextView deviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameText == null) {
        break missingId;
      }

      // Not a lookup, so this step cannot break out. A root that is not a CardView fails here with
      // ClassCastException rather than with the missing-view message.
      CardView cardView = (CardView) rootView;

      id = R.id.pricingTv;
      AppCompatTextView pricingText = ViewBindings.findChildViewById(rootView, id);
      if (pricingText == null) {
        break missingId;
      }

      id = R.id.rejectInvitation;
      AppCompatImageButton rejectInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectInvitationButton == null) {
        break missingId;
      }

      id = R.id.remainingTimeProgress;
      ProgressBar remainingTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeProgress == null) {
        break missingId;
      }

      id = R.id.teamLeaderTv;
      AppCompatTextView teamLeaderText = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderText == null) {
        break missingId;
      }

      id = R.id.testLabelsContainer;
      FlexboxLayout testLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (testLabelsContainer == null) {
        break missingId;
      }

      id = R.id.testNameTv;
      AppCompatTextView testNameText = ViewBindings.findChildViewById(rootView, id);
      if (testNameText == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.translationsEnabledTv;
      AppCompatTextView translationsEnabledText = ViewBindings.findChildViewById(rootView, id);
      if (translationsEnabledText == null) {
        break missingId;
      }

      id = R.id.userStoryTv;
      AppCompatTextView userStoryText = ViewBindings.findChildViewById(rootView, id);
      if (userStoryText == null) {
        break missingId;
      }

      return new TestInvitationBinding((CardView) rootView, acceptInvitationButton, bottomBar,
          bugCountText, campaignTestText, companyLogo, companyNameText, coverageText, deviceIcon,
          deviceNameText, cardView, pricingText, rejectInvitationButton, remainingTimeProgress,
          teamLeaderText, testLabelsContainer, testNameText, titleDivider, topBar,
          translationsEnabledText, userStoryText);
    }
    // Example: if only R.id.topBar is absent, every lookup through titleDivider succeeds, id then
    // holds R.id.topBar, and translationsEnabledTv and userStoryTv are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Same contract as the other inflate methods: the returned binding's root is the new card, and
   * attachToRoot true requires a non-null parent.
   */
  public static TestInvitationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Passing parent with attach false lets the inflater build layout parameters from it without
    // adding the card. parent may be null when attachToRoot is false.
    View root = inflater.inflate(R.layout.item_view_test_invitation, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
