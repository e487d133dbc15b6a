/*
 * Gathers typed references to the 28 child views of a bug report form whose root is a
 * ConstraintLayout. These include buttons, text views, two lists, a WebView, a scroll container
 * and several custom course views. bind searches beneath the given root for each child by id in
 * one fixed order and stops at the first id that has no match. It throws an exception carrying
 * that id's resource name, or it passes every view to the private constructor. The resulting
 * instance exposes each view as a public final field, and getRoot returns the layout root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.HtmlContentWithTitleView;
import io.test.android.courses.CourseBugFieldAISuggestionView;
import io.test.android.courses.CourseTaskRejectionReasonsView;

public final class BugReportFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under actionSubmitReport. It is a different view from submitBugButton, which is found
   * under submitBugBtn, even though the two share a type.
   */
  @NonNull
  public final AppCompatButton submitReportButton;

  @NonNull
  public final AppCompatTextView aiOptimizeActionHint;

  @NonNull
  public final MaterialButton aiOptimizeButton;

  /**
   * Held as a plain View, so any view class under aiSectionBottomSpace is accepted and only a
   * missing id fails. The same holds for aiSuggestionsBackground and submittableTitleDivider.
   */
  @NonNull
  public final View aiSectionBottomSpace;

  /**
   * A ConstraintLayout Group, looked up and held the same way as every other child.
   */
  @NonNull
  public final Group aiSuggestionFeedbackGroup;

  @NonNull
  public final AppCompatTextView aiSuggestionFeedbackTitle;

  @NonNull
  public final AppCompatTextView aiSuggestionLoadingHeader;

  @NonNull
  public final View aiSuggestionsBackground;

  @NonNull
  public final LinearLayoutCompat aiSuggestionsInfoContainer;

  @NonNull
  public final AppCompatImageView aiSuggestionsInfoIcon;

  @NonNull
  public final CourseBugFieldAISuggestionView aiSummaryContainer;

  @NonNull
  public final AppCompatTextView attemptsText;

  @NonNull
  public final FrameLayout bottomActionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final AppCompatTextView generatingText;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Shares the AppCompatButton type with positiveFeedbackButton, so only the argument order in
   * bind keeps the two apart.
   */
  @NonNull
  public final AppCompatButton negativeFeedbackButton;

  @NonNull
  public final AppCompatImageView notesAndTipsIcon;

  @NonNull
  public final AppCompatTextView notesAndTipsText;

  @NonNull
  public final AppCompatButton positiveFeedbackButton;

  @NonNull
  public final CourseTaskRejectionReasonsView rejectionReasonsView;

  /**
   * Found under resourcesRV. submittablesList is the second RecyclerView, found under
   * submittablesRv.
   */
  @NonNull
  public final RecyclerView resourcesList;

  @NonNull
  public final HtmlContentWithTitleView stepsView;

  @NonNull
  public final AppCompatButton submitBugButton;

  @NonNull
  public final View submittableTitleDivider;

  @NonNull
  public final AppCompatTextView submittableTitleText;

  @NonNull
  public final RecyclerView submittablesList;

  /**
   * Found under taskDetailsSV, which is the last id bind checks.
   */
  @NonNull
  public final NestedScrollView taskDetailsScroll;

  /**
   * Private, so only bind creates instances, and each one holds all 28 child references plus the
   * root. Parameters are positional, and several runs share a type: four AppCompatButton, seven
   * AppCompatTextView and three plain View. A reordered call would therefore still compile while
   * storing views in the wrong fields.
   */
  private BugReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitReportButton,
      @NonNull AppCompatTextView aiOptimizeActionHint, @NonNull MaterialButton aiOptimizeButton,
      @NonNull View aiSectionBottomSpace, @NonNull Group aiSuggestionFeedbackGroup,
      @NonNull AppCompatTextView aiSuggestionFeedbackTitle,
      @NonNull AppCompatTextView aiSuggestionLoadingHeader,
      @NonNull View aiSuggestionsBackground, @NonNull LinearLayoutCompat aiSuggestionsInfoContainer,
      @NonNull AppCompatImageView aiSuggestionsInfoIcon,
      @NonNull CourseBugFieldAISuggestionView aiSummaryContainer,
      @NonNull AppCompatTextView attemptsText, @NonNull FrameLayout bottomActionContainer,
      @NonNull WebView descriptionWebView, @NonNull AppCompatTextView generatingText,
      @NonNull FrameLayout loadingIndicator, @NonNull AppCompatButton negativeFeedbackButton,
      @NonNull AppCompatImageView notesAndTipsIcon, @NonNull AppCompatTextView notesAndTipsText,
      @NonNull AppCompatButton positiveFeedbackButton,
      @NonNull CourseTaskRejectionReasonsView rejectionReasonsView,
      @NonNull RecyclerView resourcesList, @NonNull HtmlContentWithTitleView stepsView,
      @NonNull AppCompatButton submitBugButton, @NonNull View submittableTitleDivider,
      @NonNull AppCompatTextView submittableTitleText, @NonNull RecyclerView submittablesList,
      @NonNull NestedScrollView taskDetailsScroll) {
    this.rootView = rootView;
    this.submitReportButton = submitReportButton;
    this.aiOptimizeActionHint = aiOptimizeActionHint;
    this.aiOptimizeButton = aiOptimizeButton;
    this.aiSectionBottomSpace = aiSectionBottomSpace;
    this.aiSuggestionFeedbackGroup = aiSuggestionFeedbackGroup;
    this.aiSuggestionFeedbackTitle = aiSuggestionFeedbackTitle;
    this.aiSuggestionLoadingHeader = aiSuggestionLoadingHeader;
    this.aiSuggestionsBackground = aiSuggestionsBackground;
    this.aiSuggestionsInfoContainer = aiSuggestionsInfoContainer;
    this.aiSuggestionsInfoIcon = aiSuggestionsInfoIcon;
    this.aiSummaryContainer = aiSummaryContainer;
    this.attemptsText = attemptsText;
    this.bottomActionContainer = bottomActionContainer;
    this.descriptionWebView = descriptionWebView;
    this.generatingText = generatingText;
    this.loadingIndicator = loadingIndicator;
    this.negativeFeedbackButton = negativeFeedbackButton;
    this.notesAndTipsIcon = notesAndTipsIcon;
    this.notesAndTipsText = notesAndTipsText;
    this.positiveFeedbackButton = positiveFeedbackButton;
    this.rejectionReasonsView = rejectionReasonsView;
    this.resourcesList = resourcesList;
    this.stepsView = stepsView;
    this.submitBugButton = submitBugButton;
    this.submittableTitleDivider = submittableTitleDivider;
    this.submittableTitleText = submittableTitleText;
    this.submittablesList = submittablesList;
    this.taskDetailsScroll = taskDetailsScroll;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout rather than View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each id is written to id before its lookup, so after a break the variable names exactly the
   * view that was not found. No binding is built unless all 28 lookups succeed.
   */
  @NonNull
  public static BugReportFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order. When several ids are missing, only the first one
      // reached is reported.
      id = R.id.actionSubmitReport;
      AppCompatButton submitReportButton = ViewBindings.findChildViewById(rootView, id);
      if (submitReportButton == null) {
        break missingId;
      }

      id = R.id.aiOptimizeActionHintTv;
      AppCompatTextView aiOptimizeActionHint = ViewBindings.findChildViewById(rootView, id);
      if (aiOptimizeActionHint == null) {
        break missingId;
      }

      id = R.id.aiOptimizeBtn;
      MaterialButton aiOptimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (aiOptimizeButton == null) {
        break missingId;
      }

      id = R.id.aiSectionBottomSpace;
      View aiSectionBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (aiSectionBottomSpace == null) {
        break missingId;
      }

      id = R.id.aiSuggestionFeedbackGroup;
      Group aiSuggestionFeedbackGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionFeedbackGroup == null) {
        break missingId;
      }

      id = R.id.aiSuggestionFeedbackTitleTv;
      AppCompatTextView aiSuggestionFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.aiSuggestionLoadingHeader;
      AppCompatTextView aiSuggestionLoadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionLoadingHeader == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsBackground;
      View aiSuggestionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsBackground == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsInfoContainer;
      LinearLayoutCompat aiSuggestionsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsInfoContainer == null) {
        break missingId;
      }

      id = R.id.aiSuggestionsInfoIcon;
      AppCompatImageView aiSuggestionsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiSuggestionsInfoIcon == null) {
        break missingId;
      }

      id = R.id.aiSummaryContainer;
      // The result of findChildViewById is cast to the declared type at this assignment. If a view
      // of another class sits under aiSummaryContainer, bind throws ClassCastException instead of
      // the missing-view error. The same applies to rejectionReasonsView and stepsView.
      CourseBugFieldAISuggestionView aiSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiSummaryContainer == null) {
        break missingId;
      }

      // Worked case: if attemptsTv is absent, the eleven earlier lookups succeed and this check
      // breaks out with id set to attemptsTv. The sixteen lookups after it never run.
      id = R.id.attemptsTv;
      AppCompatTextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.bottomActionContainer;
      FrameLayout bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.descriptionWebView;
      // Typed as WebView, so the view under descriptionWebView must be a WebView or a subclass for
      // the cast at this assignment to pass.
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.generatingTxt;
      AppCompatTextView generatingText = ViewBindings.findChildViewById(rootView, id);
      if (generatingText == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.negativeFeedbackBtn;
      AppCompatButton negativeFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeFeedbackButton == null) {
        break missingId;
      }

      id = R.id.notesAndTipsIcon;
      AppCompatImageView notesAndTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesAndTipsIcon == null) {
        break missingId;
      }

      id = R.id.notesAndTipsTv;
      AppCompatTextView notesAndTipsText = ViewBindings.findChildViewById(rootView, id);
      if (notesAndTipsText == null) {
        break missingId;
      }

      id = R.id.positiveFeedbackBtn;
      AppCompatButton positiveFeedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveFeedbackButton == null) {
        break missingId;
      }

      id = R.id.rejectionReasonsView;
      CourseTaskRejectionReasonsView rejectionReasonsView = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonsView == null) {
        break missingId;
      }

      id = R.id.resourcesRV;
      RecyclerView resourcesList = ViewBindings.findChildViewById(rootView, id);
      if (resourcesList == null) {
        break missingId;
      }

      id = R.id.stepsView;
      HtmlContentWithTitleView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.submitBugBtn;
      AppCompatButton submitBugButton = ViewBindings.findChildViewById(rootView, id);
      if (submitBugButton == null) {
        break missingId;
      }

      id = R.id.submittableTitleDivider;
      View submittableTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (submittableTitleDivider == null) {
        break missingId;
      }

      id = R.id.submittableTitleTv;
      AppCompatTextView submittableTitleText = ViewBindings.findChildViewById(rootView, id);
      if (submittableTitleText == null) {
        break missingId;
      }

      id = R.id.submittablesRv;
      RecyclerView submittablesList = ViewBindings.findChildViewById(rootView, id);
      if (submittablesList == null) {
        break missingId;
      }

      id = R.id.taskDetailsSV;
      NestedScrollView taskDetailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailsScroll == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast happens last, so a root that
      // is not a ConstraintLayout is reported by ClassCastException here rather than by the
      // missing-view message.
      return new BugReportFormBinding((ConstraintLayout) rootView, submitReportButton,
          aiOptimizeActionHint, aiOptimizeButton, aiSectionBottomSpace, aiSuggestionFeedbackGroup,
          aiSuggestionFeedbackTitle, aiSuggestionLoadingHeader, aiSuggestionsBackground,
          aiSuggestionsInfoContainer, aiSuggestionsInfoIcon, aiSummaryContainer, attemptsText,
          bottomActionContainer, descriptionWebView, generatingText, loadingIndicator,
          negativeFeedbackButton, notesAndTipsIcon, notesAndTipsText, positiveFeedbackButton,
          rejectionReasonsView, resourcesList, stepsView, submitBugButton, submittableTitleDivider,
          submittableTitleText, submittablesList, taskDetailsScroll);
    }
    // getResourceName yields the package:type/entry form of the failing id. Resources throws
    // NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
