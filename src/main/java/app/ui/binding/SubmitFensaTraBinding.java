/*
 * Gives typed access to the views of the activity_submit_bug_reproduction screen: a submit button,
 * result texts, step and attachment lists, a media carousel, a loading overlay, a notification
 * container and three included sections. The inflate overloads create the view tree and pass it to
 * bind. bind checks twenty-one required ids in a fixed order, wraps the three included views in
 * their own bindings, and finally casts the root to ConstraintLayout. A missing id ends the
 * lookups and raises a NullPointerException naming it, so a partial binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;
import io.test.android.common.view.TextContentWithTitleView;
import io.test.android.ui.MediaCarouselView;

public final class SubmitFensaTraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.actionSubmitReportBtn, so renaming this field does not change which view it
   * binds, and the layout id must keep that name.
   */
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextContentWithTitleView actualResult;

  @NonNull
  public final RecyclerView attachmentsDetailsRv;

  /**
   * A nested binding over the view with id attachmentsView, built by AttachmentsBinding.bind
   * before any of the later ids are checked.
   */
  @NonNull
  public final AttachmentsBinding attachmentsView;

  @NonNull
  public final View bugLine2;

  @NonNull
  public final RecyclerView bugStepsRv;

  /**
   * A nested binding built by ItemIconTitleBinding.bind from the view with id bugTitleView, not
   * the View itself.
   */
  @NonNull
  public final ItemIconTitleBinding bugTitleView;

  @NonNull
  public final AppCompatTextView bugUrlTv;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final TextContentWithTitleView expectedResults;

  @NonNull
  public final FrameLayout loadingIndicator;

  @NonNull
  public final MediaCarouselView mediaCarouselView;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final View originalBugLine;

  @NonNull
  public final AppCompatTextView originalBugTitle;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final AppCompatTextView stepsTitleTv;

  /**
   * Built with ToolbarWithTitleBinding2.bind, so the included view must be a Toolbar containing
   * toolbarBack and toolbarTitleTv or that call throws first.
   */
  @NonNull
  public final ToolbarWithTitleBinding2 toolbar;

  @NonNull
  public final AppCompatTextView urlTitleTv;

  @NonNull
  public final AppCompatTextView yourAttachmentsTitle;

  @NonNull
  public final AppCompatTextView yourReproductionTitle;

  private SubmitFensaTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull TextContentWithTitleView actualResult,
      @NonNull RecyclerView attachmentsDetailsRv, @NonNull AttachmentsBinding attachmentsView,
      @NonNull View bugLine2, @NonNull RecyclerView bugStepsRv,
      @NonNull ItemIconTitleBinding bugTitleView, @NonNull AppCompatTextView bugUrlTv,
      @NonNull Guideline endLine, @NonNull TextContentWithTitleView expectedResults,
      @NonNull FrameLayout loadingIndicator, @NonNull MediaCarouselView mediaCarouselView,
      @NonNull CoordinatorLayout notificationContainer, @NonNull View originalBugLine,
      @NonNull AppCompatTextView originalBugTitle, @NonNull Guideline startLine,
      @NonNull AppCompatTextView stepsTitleTv, @NonNull ToolbarWithTitleBinding2 toolbar,
      @NonNull AppCompatTextView urlTitleTv, @NonNull AppCompatTextView yourAttachmentsTitle,
      @NonNull AppCompatTextView yourReproductionTitle) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.actualResult = actualResult;
    this.attachmentsDetailsRv = attachmentsDetailsRv;
    this.attachmentsView = attachmentsView;
    this.bugLine2 = bugLine2;
    this.bugStepsRv = bugStepsRv;
    this.bugTitleView = bugTitleView;
    this.bugUrlTv = bugUrlTv;
    this.endLine = endLine;
    this.expectedResults = expectedResults;
    this.loadingIndicator = loadingIndicator;
    this.mediaCarouselView = mediaCarouselView;
    this.notificationContainer = notificationContainer;
    this.originalBugLine = originalBugLine;
    this.originalBugTitle = originalBugTitle;
    this.startLine = startLine;
    this.stepsTitleTv = stepsTitleTv;
    this.toolbar = toolbar;
    this.urlTitleTv = urlTitleTv;
    this.yourAttachmentsTitle = yourAttachmentsTitle;
    this.yourReproductionTitle = yourReproductionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitFensaTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is never attached, and getRoot must be added to
    // a window or container by the caller, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitFensaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than
    // parent; parent, when given, only supplies layout params, and attaching happens below only
    // when requested.
    View root = inflater.inflate(R.layout.activity_submit_bug_reproduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitFensaTraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order; the first null breaks out with id still set to it, so a
      // layout missing several views reports only the earliest one, here actionSubmitReportBtn
      // before any other.
      id = R.id.actionSubmitReportBtn;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.actualResult;
      TextContentWithTitleView actualResult = ViewBindings.findChildViewById(rootView, id);
      if (actualResult == null) {
        break missingId;
      }

      id = R.id.attachmentsDetailsRv;
      RecyclerView attachmentsDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsDetailsRv == null) {
        break missingId;
      }

      id = R.id.attachmentsView;
      View attachmentsView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsView == null) {
        break missingId;
      }
      // Any exception from AttachmentsBinding.bind propagates unchanged and takes precedence over
      // any missing id later in this list.
      AttachmentsBinding binding_attachmentsView = AttachmentsBinding.bind(attachmentsView);

      id = R.id.bugLine2;
      View bugLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bugLine2 == null) {
        break missingId;
      }

      id = R.id.bugStepsRv;
      RecyclerView bugStepsRv = ViewBindings.findChildViewById(rootView, id);
      if (bugStepsRv == null) {
        break missingId;
      }

      id = R.id.bugTitleView;
      View bugTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bugTitleView == null) {
        break missingId;
      }
      // Like the attachments section, this included view is bound only after its own id lookup
      // succeeds; a failure inside ItemIconTitleBinding.bind leaves this method directly.
      ItemIconTitleBinding binding_bugTitleView = ItemIconTitleBinding.bind(bugTitleView);

      id = R.id.bugUrlTv;
      AppCompatTextView bugUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (bugUrlTv == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.expectedResults;
      TextContentWithTitleView expectedResults = ViewBindings.findChildViewById(rootView, id);
      if (expectedResults == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mediaCarouselView;
      MediaCarouselView mediaCarouselView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCarouselView == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.originalBugLine;
      View originalBugLine = ViewBindings.findChildViewById(rootView, id);
      if (originalBugLine == null) {
        break missingId;
      }

      id = R.id.originalBugTitle;
      AppCompatTextView originalBugTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalBugTitle == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.stepsTitleTv;
      AppCompatTextView stepsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stepsTitleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the included view is found but is not a Toolbar, or lacks toolbarBack or
      // toolbarTitleTv, ToolbarWithTitleBinding2.bind throws and this method never reaches
      // urlTitleTv.
      ToolbarWithTitleBinding2 binding_toolbar = ToolbarWithTitleBinding2.bind(toolbar);

      id = R.id.urlTitleTv;
      AppCompatTextView urlTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTitleTv == null) {
        break missingId;
      }

      id = R.id.yourAttachmentsTitle;
      AppCompatTextView yourAttachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourAttachmentsTitle == null) {
        break missingId;
      }

      id = R.id.yourReproductionTitle;
      AppCompatTextView yourReproductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourReproductionTitle == null) {
        break missingId;
      }

      // The root cast comes only after all twenty-one lookups succeed; a root that is not a
      // ConstraintLayout then fails with ClassCastException instead of the missing-id exception.
      return new SubmitFensaTraBinding((ConstraintLayout) rootView, submitButton, actualResult,
          attachmentsDetailsRv, binding_attachmentsView, bugLine2, bugStepsRv, binding_bugTitleView,
          bugUrlTv, endLine, expectedResults, loadingIndicator, mediaCarouselView,
          notificationContainer, originalBugLine, originalBugTitle, startLine, stepsTitleTv,
          binding_toolbar, urlTitleTv, yourAttachmentsTitle, yourReproductionTitle);
    }
    // Reached only through a break; getResourceName converts the int id left behind into its
    // package:type/entry name, which is appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
