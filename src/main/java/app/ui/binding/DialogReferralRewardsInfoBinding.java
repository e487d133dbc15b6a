/*
 * Binds the referral rewards FAQ dialog layout, which holds three question and answer text pairs,
 * a title, a divider view and a learn-more button, to typed fields. inflate builds the tree and
 * calls bind. bind looks up all nine ids in order and stops with a NullPointerException at the
 * first one that is missing. The NestedScrollView root is taken directly from the view passed in.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * Fields are set once by the private constructor, so every instance comes from inflate or bind
 * with all nine views found.
 */
public final class DialogReferralRewardsInfoBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatTextView answerDoPointsExpire;

  public final AppCompatTextView answerHowCanRefer;

  public final AppCompatTextView answerWhoToRefer;

  /**
   * Backed by R.id.learnMoreBtn; the field name differs from the id.
   */
  public final AppCompatButton learnMoreButton;

  /**
   * A plain View with no narrower type, so only generic View methods are available on it without a
   * cast.
   */
  public final View pipe;

  public final AppCompatTextView questionDoPointsExpire;

  public final AppCompatTextView questionHowCanRefer;

  public final AppCompatTextView questionWhoToRefer;

  public final AppCompatTextView titleFAQ;

  private DialogReferralRewardsInfoBinding(NestedScrollView rootView,
      AppCompatTextView answerDoPointsExpire, AppCompatTextView answerHowCanRefer,
      AppCompatTextView answerWhoToRefer, AppCompatButton learnMoreButton, View pipe,
      AppCompatTextView questionDoPointsExpire, AppCompatTextView questionHowCanRefer,
      AppCompatTextView questionWhoToRefer, AppCompatTextView titleFAQ) {
    this.rootView = rootView;
    this.answerDoPointsExpire = answerDoPointsExpire;
    this.answerHowCanRefer = answerHowCanRefer;
    this.answerWhoToRefer = answerWhoToRefer;
    this.learnMoreButton = learnMoreButton;
    this.pipe = pipe;
    this.questionDoPointsExpire = questionDoPointsExpire;
    this.questionHowCanRefer = questionHowCanRefer;
    this.questionWhoToRefer = questionWhoToRefer;
    this.titleFAQ = titleFAQ;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a dialog
   * or container.
   */
  public static DialogReferralRewardsInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the returned view is the layout's own root. It then
   * adds that root to parent only when asked, which needs a non-null parent.
   */
  public static DialogReferralRewardsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral_rewards_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first sets id, so a break leaves id naming the view that was not found. Example:
   * if every view except titleFAQ exists, the error names R.id.titleFAQ.
   */
  public static DialogReferralRewardsInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.answerDoPointsExpire;
      AppCompatTextView answerDoPointsExpire = ViewBindings.findChildViewById(rootView, id);
      if (answerDoPointsExpire == null) {
        break missingId;
      }

      id = R.id.answerHowCanRefer;
      AppCompatTextView answerHowCanRefer = ViewBindings.findChildViewById(rootView, id);
      if (answerHowCanRefer == null) {
        break missingId;
      }

      id = R.id.answerWhoToRefer;
      AppCompatTextView answerWhoToRefer = ViewBindings.findChildViewById(rootView, id);
      if (answerWhoToRefer == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      AppCompatButton learnMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBtn == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.questionDoPointsExpire;
      AppCompatTextView questionDoPointsExpire = ViewBindings.findChildViewById(rootView, id);
      if (questionDoPointsExpire == null) {
        break missingId;
      }

      id = R.id.questionHowCanRefer;
      AppCompatTextView questionHowCanRefer = ViewBindings.findChildViewById(rootView, id);
      if (questionHowCanRefer == null) {
        break missingId;
      }

      id = R.id.questionWhoToRefer;
      AppCompatTextView questionWhoToRefer = ViewBindings.findChildViewById(rootView, id);
      if (questionWhoToRefer == null) {
        break missingId;
      }

      id = R.id.titleFAQ;
      AppCompatTextView titleFAQ = ViewBindings.findChildViewById(rootView, id);
      if (titleFAQ == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root passed in is not a NestedScrollView.
      return new DialogReferralRewardsInfoBinding((NestedScrollView) rootView, answerDoPointsExpire,
          answerHowCanRefer, answerWhoToRefer, learnMoreBtn, pipe, questionDoPointsExpire,
          questionHowCanRefer, questionWhoToRefer, titleFAQ);
    }
    // getResourceName turns the last tried id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
