/*
 * Binds a dialog layout with a ConstraintLayout root holding a payout details view, a dialog
 * title, a type icon, a Guideline and a plain view under id pipe. It also holds title and value
 * text pairs for feature, reported, story id, test id, tester, tlReview and type. Both inflate
 * overloads end in bind, which runs nineteen id lookups in a fixed order and throws for the first
 * missing view. Only when every lookup succeeds does bind cast the root, which it passes twice:
 * once as rootView and once as layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;
import io.test.android.common.view.TesterTaskPayoutDetailsView;

public final class UserStoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TesterTaskPayoutDetailsView found under id billingDetailsView; bind requires it just like
   * every other child.
   */
  @NonNull
  public final TesterTaskPayoutDetailsView billingDetails;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final AppCompatTextView featureValue;

  /**
   * A ConstraintLayout Guideline found under id infoLine. bind requires it to exist even though a
   * Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline infoLine;

  @NonNull
  public final View pipeView;

  @NonNull
  public final AppCompatTextView reportedTitle;

  @NonNull
  public final AppCompatTextView reportedValue;

  @NonNull
  public final AppCompatTextView storyIdTitle;

  @NonNull
  public final AppCompatTextView storyIdValue;

  @NonNull
  public final AppCompatTextView testIdTitle;

  @NonNull
  public final AppCompatTextView testIdValue;

  @NonNull
  public final AppCompatTextView testerTitle;

  @NonNull
  public final AppCompatTextView testerValue;

  @NonNull
  public final AppCompatTextView tlReviewTitle;

  @NonNull
  public final AppCompatTextView tlReviewValue;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatTextView typeTitle;

  @NonNull
  public final AppCompatTextView typeValue;

  /**
   * The same object as the private rootView, exposed publicly; getRoot returns that object too.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Takes every view already resolved. Argument order must match bind's final call, because many
   * parameters share the type AppCompatTextView and a swap would still compile.
   */
  private UserStoryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TesterTaskPayoutDetailsView billingDetails,
      @NonNull AppCompatTextView dialogTitle, @NonNull AppCompatTextView featureTitle,
      @NonNull AppCompatTextView featureValue, @NonNull Guideline infoLine, @NonNull View pipeView,
      @NonNull AppCompatTextView reportedTitle, @NonNull AppCompatTextView reportedValue,
      @NonNull AppCompatTextView storyIdTitle, @NonNull AppCompatTextView storyIdValue,
      @NonNull AppCompatTextView testIdTitle, @NonNull AppCompatTextView testIdValue,
      @NonNull AppCompatTextView testerTitle, @NonNull AppCompatTextView testerValue,
      @NonNull AppCompatTextView tlReviewTitle, @NonNull AppCompatTextView tlReviewValue,
      @NonNull AppCompatImageView typeIcon, @NonNull AppCompatTextView typeTitle,
      @NonNull AppCompatTextView typeValue, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.billingDetails = billingDetails;
    this.dialogTitle = dialogTitle;
    this.featureTitle = featureTitle;
    this.featureValue = featureValue;
    this.infoLine = infoLine;
    this.pipeView = pipeView;
    this.reportedTitle = reportedTitle;
    this.reportedValue = reportedValue;
    this.storyIdTitle = storyIdTitle;
    this.storyIdValue = storyIdValue;
    this.testIdTitle = testIdTitle;
    this.testIdValue = testIdValue;
    this.testerTitle = testerTitle;
    this.testerValue = testerValue;
    this.tlReviewTitle = tlReviewTitle;
    this.tlReviewValue = tlReviewValue;
    this.typeIcon = typeIcon;
    this.typeTitle = typeTitle;
    this.typeValue = typeValue;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the dialog root gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserStoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the dialog root for bind. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_story_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserStoryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The payout view is searched first, so a root lacking several children reports
      // billingDetailsView.
      id = R.id.billingDetailsView;
      TesterTaskPayoutDetailsView billingDetails = ViewBindings.findChildViewById(rootView, id);
      if (billingDetails == null) {
        break missingId;
      }

      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.featureTitleTv;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.featureValueTv;
      AppCompatTextView featureValue = ViewBindings.findChildViewById(rootView, id);
      if (featureValue == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child, so removing it from the layout makes bind
      // throw.
      id = R.id.infoLine;
      Guideline infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      // Plain View type, so any widget carrying the pipe id passes.
      id = R.id.pipe;
      View pipeView = ViewBindings.findChildViewById(rootView, id);
      if (pipeView == null) {
        break missingId;
      }

      id = R.id.reportedTitleTv;
      AppCompatTextView reportedTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportedTitle == null) {
        break missingId;
      }

      id = R.id.reportedValueTv;
      AppCompatTextView reportedValue = ViewBindings.findChildViewById(rootView, id);
      if (reportedValue == null) {
        break missingId;
      }

      id = R.id.storyIdTitleTv;
      AppCompatTextView storyIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyIdTitle == null) {
        break missingId;
      }

      id = R.id.storyIdValueTv;
      AppCompatTextView storyIdValue = ViewBindings.findChildViewById(rootView, id);
      if (storyIdValue == null) {
        break missingId;
      }

      id = R.id.testIdTitleTv;
      AppCompatTextView testIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (testIdTitle == null) {
        break missingId;
      }

      id = R.id.testIdValueTv;
      AppCompatTextView testIdValue = ViewBindings.findChildViewById(rootView, id);
      if (testIdValue == null) {
        break missingId;
      }

      id = R.id.testerTitleTv;
      AppCompatTextView testerTitle = ViewBindings.findChildViewById(rootView, id);
      if (testerTitle == null) {
        break missingId;
      }

      id = R.id.testerValueTv;
      AppCompatTextView testerValue = ViewBindings.findChildViewById(rootView, id);
      if (testerValue == null) {
        break missingId;
      }

      // Each title and value pair is checked title first. If tlReviewTitleTv is missing, the
      // message names it and tlReviewValueTv is never checked.
      id = R.id.tlReviewTitleTv;
      AppCompatTextView tlReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlReviewTitle == null) {
        break missingId;
      }

      id = R.id.tlReviewValueTv;
      AppCompatTextView tlReviewValue = ViewBindings.findChildViewById(rootView, id);
      if (tlReviewValue == null) {
        break missingId;
      }

      // typeIcon is searched between the tlReview pair and the type pair, and it is the only image
      // among the children.
      id = R.id.typeIcon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.typeTitleTv;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.typeValueTv;
      AppCompatTextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      // Not a lookup: the layout field is the root itself, cast before the constructor call, so a
      // wrong root type throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // rootView is cast a second time for the private root field, and both casts yield the same
      // object.
      return new UserStoryInfoBinding((ConstraintLayout) rootView, billingDetails, dialogTitle,
          featureTitle, featureValue, infoLine, pipeView, reportedTitle, reportedValue,
          storyIdTitle, storyIdValue, testIdTitle, testIdValue, testerTitle, testerValue,
          tlReviewTitle, tlReviewValue, typeIcon, typeTitle, typeValue, layout);
    }
    // id still holds the last assigned value, which is the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
