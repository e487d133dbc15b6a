/*
 * Gives typed access to the views of a campaign test card whose root is a ConstraintLayout: texts
 * for titles, company and timer, a logo, a progress bar and a FrameLayout badge. bind takes an
 * already inflated root, checks that eight children exist by id in a set order, and builds the
 * binding through the private constructor, which stores each reference once in a final field. No
 * inflate method is offered here, so the caller owns inflating the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class CampaignTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView campaignTestText;

  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final AppCompatTextView companyNameText;

  /**
   * Found under the id remainingTimeProgress, so the layout has no view named after this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView taskTimerText;

  @NonNull
  public final AppCompatTextView testTitleText;

  @NonNull
  public final FrameLayout topRightBadge;

  private CampaignTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView campaignTestText,
      @NonNull AppCompatImageView companyLogo, @NonNull AppCompatTextView companyNameText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView subTitleText,
      @NonNull AppCompatTextView taskTimerText, @NonNull AppCompatTextView testTitleText,
      @NonNull FrameLayout topRightBadge) {
    this.rootView = rootView;
    this.layout = layout;
    this.campaignTestText = campaignTestText;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.progressBar = progressBar;
    this.subTitleText = subTitleText;
    this.taskTimerText = taskTimerText;
    this.testTitleText = testTitleText;
    this.topRightBadge = topRightBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTestBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if taskTimerTv is absent, the five lookups
    // before it succeed, id is left at taskTimerTv, and the message names that view.
    missingId: {
      // The cast happens first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      id = R.id.remainingTimeProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.taskTimerTv;
      AppCompatTextView taskTimerText = ViewBindings.findChildViewById(rootView, id);
      if (taskTimerText == null) {
        break missingId;
      }

      id = R.id.testTitleTv;
      AppCompatTextView testTitleText = ViewBindings.findChildViewById(rootView, id);
      if (testTitleText == null) {
        break missingId;
      }

      id = R.id.topRightBadgeView;
      FrameLayout topRightBadge = ViewBindings.findChildViewById(rootView, id);
      if (topRightBadge == null) {
        break missingId;
      }

      return new CampaignTestBinding((ConstraintLayout) rootView, layout, campaignTestText,
          companyLogo, companyNameText, progressBar, subTitleText, taskTimerText, testTitleText,
          topRightBadge);
    }
    // Reached only through a break; the successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
