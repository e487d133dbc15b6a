/*
 * Binds item_view_test_invitation_feature: a ConstraintLayout row with a feature icon, an arrow
 * and a title, text views for payout, submitted bugs, test cases and user stories, a
 * read-confirmation indicator view, a title space and a Flexbox labels container. It is used both
 * as a standalone item created through inflate and as the nested featureItemBinding of
 * BugFieldBinding, which calls bind on a child view that is already present. bind looks up ten ids
 * in order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import io.test.android.R;

/**
 * View binding wrapper for R.layout.item_view_test_invitation_feature
 */
public final class TestInvitationFeatureBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final AppCompatImageView featureArrowIcon;
  public final AppCompatImageView featureIcon;
  public final AppCompatTextView featureTitleText;
  public final AppCompatTextView payoutText;
  public final View readConfirmationIndicator;
  public final AppCompatTextView submittedBugsText;
  public final AppCompatTextView testCasesText;
  /**
   * Looked up beneath this binding's root, independently of the same-named field in
   * TestInvitationBinding.
   */
  public final FlexboxLayout testLabelsContainer;
  public final View titleSpace;
  public final AppCompatTextView userStoriesText;

  private TestInvitationFeatureBinding(ConstraintLayout root,
      AppCompatImageView featureArrowIcon, AppCompatImageView featureIcon,
      AppCompatTextView featureTitleText, AppCompatTextView payoutText,
      View readConfirmationIndicator, AppCompatTextView submittedBugsText,
      AppCompatTextView testCasesText, FlexboxLayout testLabelsContainer, View titleSpace,
      AppCompatTextView userStoriesText) {
    this.root = root;
    this.featureArrowIcon = featureArrowIcon;
    this.featureIcon = featureIcon;
    this.featureTitleText = featureTitleText;
    this.payoutText = payoutText;
    this.readConfirmationIndicator = readConfirmationIndicator;
    this.submittedBugsText = submittedBugsText;
    this.testCasesText = testCasesText;
    this.testLabelsContainer = testLabelsContainer;
    this.titleSpace = titleSpace;
    this.userStoriesText = userStoriesText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When called from BugFieldBinding, an exception here propagates through that class's bind, so
   * the reported id comes from this layout.
   */
  public static TestInvitationFeatureBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.featureArrow;
      AppCompatImageView featureArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureArrowIcon == null) {
        break missingId;
      }

      id = R.id.featureIcon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = R.id.featureTitleTv;
      AppCompatTextView featureTitleText = ViewBindings.findChildViewById(rootView, id);
      if (featureTitleText == null) {
        break missingId;
      }

      id = R.id.payoutTv;
      AppCompatTextView payoutText = ViewBindings.findChildViewById(rootView, id);
      if (payoutText == null) {
        break missingId;
      }

      id = R.id.readConfirmationIndicator;
      View readConfirmationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (readConfirmationIndicator == null) {
        break missingId;
      }

      id = R.id.submittedBugsTv;
      AppCompatTextView submittedBugsText = ViewBindings.findChildViewById(rootView, id);
      if (submittedBugsText == null) {
        break missingId;
      }

      id = R.id.testCasesTv;
      AppCompatTextView testCasesText = ViewBindings.findChildViewById(rootView, id);
      if (testCasesText == null) {
        break missingId;
      }

      id = R.id.testLabelsContainer;
      FlexboxLayout testLabelsContainer = ViewBindings.findChildViewById(rootView, id);
      if (testLabelsContainer == null) {
        break missingId;
      }

      id = R.id.titleSpace;
      View titleSpace = ViewBindings.findChildViewById(rootView, id);
      if (titleSpace == null) {
        break missingId;
      }

      id = R.id.userStoriesTv;
      AppCompatTextView userStoriesText = ViewBindings.findChildViewById(rootView, id);
      if (userStoriesText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. The cast runs only after all ten lookups succeed, so
      // a wrong root type surfaces as ClassCastException rather than the missing-view message.
      return new TestInvitationFeatureBinding((ConstraintLayout) rootView, featureArrowIcon,
          featureIcon, featureTitleText, payoutText, readConfirmationIndicator, submittedBugsText,
          testCasesText, testLabelsContainer, titleSpace, userStoriesText);
    }
    // Example: with featureArrow through payoutTv present and readConfirmationIndicator absent, id
    // holds R.id.readConfirmationIndicator and the five later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates detached so the parent's layout parameters still apply, adds the row to parent only
   * when attachToRoot is true, and then binds the new row, which becomes getRoot.
   */
  public static TestInvitationFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View root = inflater.inflate(R.layout.item_view_test_invitation_feature, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }
}
