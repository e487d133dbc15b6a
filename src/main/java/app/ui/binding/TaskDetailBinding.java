/*
 * Binds a task detail screen: a status area with an image, an indicator and a title; description,
 * sub-description, rejection-reason and comment texts; four titled lists for incorrect answers,
 * learning materials, more modules and next tasks; a summary description block; and a container
 * with two action buttons. bind checks all twenty children in alphabetical order of their field
 * names. The first child not found under the root ends the check and raises an exception naming
 * it. Only bind creates an instance, from a root the caller has already inflated, and the
 * references never change afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;

public final class TaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final AppCompatTextView commentsTv;

  @NonNull
  public final AppCompatTextView descriptionTv;

  @NonNull
  public final MaterialButton firstActionBtn;

  /**
   * Held as incorrectAnswersRv but looked up under R.id.incorrectAnswersRV, so renaming either the
   * field or the layout id must keep that spelling in mind.
   */
  @NonNull
  public final RecyclerView incorrectAnswersRv;

  @NonNull
  public final AppCompatTextView incorrectAnswersTitleTv;

  @NonNull
  public final RecyclerView learningMaterialsRv;

  @NonNull
  public final AppCompatTextView learningMaterialsTitleTv;

  @NonNull
  public final RecyclerView moreModulesRv;

  @NonNull
  public final AppCompatTextView moreModulesTitleTv;

  @NonNull
  public final RecyclerView nextTasksRv;

  @NonNull
  public final AppCompatTextView nextTasksTitleTv;

  @NonNull
  public final AppCompatTextView rejectionReasonsTv;

  @NonNull
  public final MaterialButton secondActionBtn;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Typed only as View, so any status-specific styling on it has to go through plain View methods
   * such as background or visibility.
   */
  @NonNull
  public final View statusIndicator;

  @NonNull
  public final AppCompatTextView statusTitleTv;

  @NonNull
  public final AppCompatTextView subDescriptionTv;

  @NonNull
  public final LinearLayoutCompat summaryDescriptionContainer;

  @NonNull
  public final AppCompatTextView summaryDescriptionTitleTv;

  /**
   * The constructor does no checking of its own; it is private, so bind, which ensures all twenty
   * children are non-null, is its only caller.
   */
  private TaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomActionContainer, @NonNull AppCompatTextView commentsTv,
      @NonNull AppCompatTextView descriptionTv, @NonNull MaterialButton firstActionBtn,
      @NonNull RecyclerView incorrectAnswersRv,
      @NonNull AppCompatTextView incorrectAnswersTitleTv,
      @NonNull RecyclerView learningMaterialsRv,
      @NonNull AppCompatTextView learningMaterialsTitleTv, @NonNull RecyclerView moreModulesRv,
      @NonNull AppCompatTextView moreModulesTitleTv, @NonNull RecyclerView nextTasksRv,
      @NonNull AppCompatTextView nextTasksTitleTv, @NonNull AppCompatTextView rejectionReasonsTv,
      @NonNull MaterialButton secondActionBtn, @NonNull AppCompatImageView statusImage,
      @NonNull View statusIndicator, @NonNull AppCompatTextView statusTitleTv,
      @NonNull AppCompatTextView subDescriptionTv,
      @NonNull LinearLayoutCompat summaryDescriptionContainer,
      @NonNull AppCompatTextView summaryDescriptionTitleTv) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.commentsTv = commentsTv;
    this.descriptionTv = descriptionTv;
    this.firstActionBtn = firstActionBtn;
    this.incorrectAnswersRv = incorrectAnswersRv;
    this.incorrectAnswersTitleTv = incorrectAnswersTitleTv;
    this.learningMaterialsRv = learningMaterialsRv;
    this.learningMaterialsTitleTv = learningMaterialsTitleTv;
    this.moreModulesRv = moreModulesRv;
    this.moreModulesTitleTv = moreModulesTitleTv;
    this.nextTasksRv = nextTasksRv;
    this.nextTasksTitleTv = nextTasksTitleTv;
    this.rejectionReasonsTv = rejectionReasonsTv;
    this.secondActionBtn = secondActionBtn;
    this.statusImage = statusImage;
    this.statusIndicator = statusIndicator;
    this.statusTitleTv = statusTitleTv;
    this.subDescriptionTv = subDescriptionTv;
    this.summaryDescriptionContainer = summaryDescriptionContainer;
    this.summaryDescriptionTitleTv = summaryDescriptionTitleTv;
  }

  /**
   * Returns the root view given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws a NullPointerException instead of returning null when a required child is absent, so
   * callers can rely on every field being set.
   */
  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first null jumps past the return to the error path
    // below, so later views are not searched for. Example: a layout lacking both commentsTv and
    // nextTasksRv reports only commentsTv, because it is checked second and the walk stops there.
    missingId: {
      id = R.id.bottomActionContainer;
      LinearLayoutCompat bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      AppCompatTextView commentsTv = ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.firstActionBtn;
      MaterialButton firstActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstActionBtn == null) {
        break missingId;
      }

      // The id ends in a capital RV while the field ends in Rv, so the layout must declare
      // incorrectAnswersRV for this lookup to succeed.
      id = R.id.incorrectAnswersRV;
      RecyclerView incorrectAnswersRv = ViewBindings.findChildViewById(rootView, id);
      if (incorrectAnswersRv == null) {
        break missingId;
      }

      id = R.id.incorrectAnswersTitleTv;
      AppCompatTextView incorrectAnswersTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (incorrectAnswersTitleTv == null) {
        break missingId;
      }

      id = R.id.learningMaterialsRv;
      RecyclerView learningMaterialsRv = ViewBindings.findChildViewById(rootView, id);
      if (learningMaterialsRv == null) {
        break missingId;
      }

      id = R.id.learningMaterialsTitleTv;
      AppCompatTextView learningMaterialsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (learningMaterialsTitleTv == null) {
        break missingId;
      }

      id = R.id.moreModulesRv;
      RecyclerView moreModulesRv = ViewBindings.findChildViewById(rootView, id);
      if (moreModulesRv == null) {
        break missingId;
      }

      id = R.id.moreModulesTitleTv;
      AppCompatTextView moreModulesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (moreModulesTitleTv == null) {
        break missingId;
      }

      id = R.id.nextTasksRv;
      RecyclerView nextTasksRv = ViewBindings.findChildViewById(rootView, id);
      if (nextTasksRv == null) {
        break missingId;
      }

      id = R.id.nextTasksTitleTv;
      AppCompatTextView nextTasksTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTasksTitleTv == null) {
        break missingId;
      }

      id = R.id.rejectionReasonsTv;
      AppCompatTextView rejectionReasonsTv = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonsTv == null) {
        break missingId;
      }

      id = R.id.secondActionBtn;
      MaterialButton secondActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondActionBtn == null) {
        break missingId;
      }

      id = R.id.statusImage;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusIndicator;
      View statusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      id = R.id.statusTitleTv;
      AppCompatTextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
        break missingId;
      }

      id = R.id.subDescriptionTv;
      AppCompatTextView subDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (subDescriptionTv == null) {
        break missingId;
      }

      // The two summary views are checked last, so when several views are absent they are reported
      // only if the eighteen earlier lookups all succeeded.
      id = R.id.summaryDescriptionContainer;
      LinearLayoutCompat summaryDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.summaryDescriptionTitleTv;
      AppCompatTextView summaryDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryDescriptionTitleTv == null) {
        break missingId;
      }

      // This point is reached only when all twenty lookups succeeded; the cast of rootView is the
      // one step left that can fail, with a ClassCastException if the root is not a
      // ConstraintLayout.
      return new TaskDetailBinding((ConstraintLayout) rootView, bottomActionContainer, commentsTv,
          descriptionTv, firstActionBtn, incorrectAnswersRv, incorrectAnswersTitleTv,
          learningMaterialsRv, learningMaterialsTitleTv, moreModulesRv, moreModulesTitleTv,
          nextTasksRv, nextTasksTitleTv, rejectionReasonsTv, secondActionBtn, statusImage,
          statusIndicator, statusTitleTv, subDescriptionTv, summaryDescriptionContainer,
          summaryDescriptionTitleTv);
    }
    // getResourceName is called only on this failure path, so a successful bind does no
    // resource-name lookup; the name is appended to the fixed message prefix with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
