/*
 * Gives typed references to the views of the tester question screen, built by one static bind call
 * on an already inflated root ScrollView. The class has no inflate method, so the caller inflates
 * the layout and supplies its root. bind looks up each required child by ID in a fixed order and
 * wraps the included sections (answer area, language disclaimer, linked bug, task progress and
 * user story title) in their own bindings. If any child is missing, bind throws, so a returned
 * binding holds a found view for every lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

/**
 * All fields are public final and set only by the constructor; several field names differ from
 * their layout IDs, for example answerView comes from answerViewContainer and linkBug from
 * linkBugContainer.
 */
public final class ActivityTesterQuestionBinding implements ViewBinding {
  private final ScrollView rootView;

  public final FrameLayout actionCanNotTestBtn;

  public final AppCompatButton actionCancelBtn;

  public final AppCompatButton actionCancelBtn2;

  public final FrameLayout actionNoBtn;

  public final AppCompatButton actionSubmitReportBtn;

  public final FrameLayout actionYesBtn;

  public final TestDetailsBinding answerView;

  /**
   * The same object as rootView: it is taken from the root cast in bind, not found by ID.
   */
  public final ScrollView scrollView;

  public final ConstraintLayout container;

  public final Guideline endLine;

  public final AppCompatTextView executionResultsHeader;

  public final LanguageDisclaimerBinding languageDisclaimer;

  public final LinkedBugBinding linkBug;

  public final CardView sessionCard;

  public final Guideline startLine;

  public final TaskProgressBinding taskWithProgress;

  public final ItemIconTitleBinding userStoryTitle;

  /**
   * The parameter order differs from the field order, with scrollView second to last, so a call
   * must follow this parameter list, not the field declarations.
   */
  private ActivityTesterQuestionBinding(ScrollView rootView, FrameLayout actionCanNotTestBtn,
      AppCompatButton actionCancelBtn, AppCompatButton actionCancelBtn2,
      FrameLayout actionNoBtn, AppCompatButton actionSubmitReportBtn, FrameLayout actionYesBtn,
      TestDetailsBinding answerView, ConstraintLayout container, Guideline endLine,
      AppCompatTextView executionResultsHeader, LanguageDisclaimerBinding languageDisclaimer,
      LinkedBugBinding linkBug, CardView sessionCard, Guideline startLine,
      TaskProgressBinding taskWithProgress, ScrollView scrollView,
      ItemIconTitleBinding userStoryTitle) {
    this.rootView = rootView;
    this.actionCanNotTestBtn = actionCanNotTestBtn;
    this.actionCancelBtn = actionCancelBtn;
    this.actionCancelBtn2 = actionCancelBtn2;
    this.actionNoBtn = actionNoBtn;
    this.actionSubmitReportBtn = actionSubmitReportBtn;
    this.actionYesBtn = actionYesBtn;
    this.answerView = answerView;
    this.scrollView = scrollView;
    this.container = container;
    this.endLine = endLine;
    this.executionResultsHeader = executionResultsHeader;
    this.languageDisclaimer = languageDisclaimer;
    this.linkBug = linkBug;
    this.sessionCard = sessionCard;
    this.startLine = startLine;
    this.taskWithProgress = taskWithProgress;
    this.userStoryTitle = userStoryTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTesterQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // and control then falls through to the exception below.
    missingId: {
      id = R.id.actionCanNotTestBtn;
      FrameLayout actionCanNotTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionCanNotTestBtn == null) {
        break missingId;
      }

      id = R.id.actionCancelBtn;
      AppCompatButton actionCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelBtn == null) {
        break missingId;
      }

      id = R.id.actionCancelBtn2;
      AppCompatButton actionCancelBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelBtn2 == null) {
        break missingId;
      }

      id = R.id.actionNoBtn;
      FrameLayout actionNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionNoBtn == null) {
        break missingId;
      }

      id = R.id.actionSubmitReportBtn;
      AppCompatButton actionSubmitReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitReportBtn == null) {
        break missingId;
      }

      id = R.id.actionYesBtn;
      FrameLayout actionYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionYesBtn == null) {
        break missingId;
      }

      // The layout ID has a Container suffix that the field drops; the found view goes to
      // TestDetailsBinding.bind, which checks its own children and may throw too.
      id = R.id.answerViewContainer;
      View viewanswerView = ViewBindings.findChildViewById(rootView, id);
      if (viewanswerView == null) {
        break missingId;
      }
      TestDetailsBinding answerView = TestDetailsBinding.bind(viewanswerView);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.executionResultsHeader;
      AppCompatTextView executionResultsHeader = ViewBindings.findChildViewById(rootView, id);
      if (executionResultsHeader == null) {
        break missingId;
      }

      // Same pattern as the answer area: the container ID is found, then LanguageDisclaimerBinding
      // binds the section's inner views.
      id = R.id.languageDisclaimerContainer;
      View viewlanguageDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (viewlanguageDisclaimer == null) {
        break missingId;
      }
      LanguageDisclaimerBinding languageDisclaimer = LanguageDisclaimerBinding.bind(viewlanguageDisclaimer);

      id = R.id.linkBugContainer;
      View viewlinkBug = ViewBindings.findChildViewById(rootView, id);
      if (viewlinkBug == null) {
        break missingId;
      }
      LinkedBugBinding linkBug = LinkedBugBinding.bind(viewlinkBug);

      id = R.id.sessionCard;
      CardView sessionCard = ViewBindings.findChildViewById(rootView, id);
      if (sessionCard == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.taskWithProgress;
      View viewtaskWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewtaskWithProgress == null) {
        break missingId;
      }
      TaskProgressBinding taskWithProgress = TaskProgressBinding.bind(viewtaskWithProgress);

      // The root is cast here, before the userStoryTitleView lookup, so a root that is not a
      // ScrollView fails with ClassCastException even if that later view is also missing.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.userStoryTitleView;
      View viewuserStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewuserStoryTitle == null) {
        break missingId;
      }
      ItemIconTitleBinding userStoryTitle = ItemIconTitleBinding.bind(viewuserStoryTitle);

      // The arguments follow the constructor's parameter order, with scrollView placed after
      // taskWithProgress; scrollView and the cast rootView are the same object.
      return new ActivityTesterQuestionBinding((ScrollView) rootView, actionCanNotTestBtn,
          actionCancelBtn, actionCancelBtn2, actionNoBtn, actionSubmitReportBtn, actionYesBtn,
          answerView, container, endLine, executionResultsHeader, languageDisclaimer,
          linkBug, sessionCard, startLine, taskWithProgress, scrollView, userStoryTitle);
    }
    // Reached only through a break; id then holds the ID that failed, for example R.id.sessionCard
    // when the card is absent, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
