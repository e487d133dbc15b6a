/*
 * Gives typed access to the views of the bug reproduction details layout, so callers need no
 * lookups of their own. inflate builds the view tree from R.layout.activity_bug_reproduce_details
 * and passes its root to bind. bind finds each required child by ID in a fixed order and wraps
 * included sections in their own binding classes before calling the private constructor. If any
 * required child is missing, bind throws rather than returning a partly filled binding. The
 * binding holds fixed references, so it describes only the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;
import io.test.android.ui.MediaCarouselView;

/**
 * Immutable holder: every field is set once by the private constructor, and bind is the only path
 * in this class that creates an instance.
 */
public final class ActivityBugReproduceDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the ViewBinding contract exposes the root with its
   * concrete ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton actionSubmitReportBtn;

  /**
   * A sub-binding over an included section, whose inner views are reached through it;
   * actualResults and expectedResults share the BugFieldBinding2 type but wrap different parts of
   * the tree.
   */
  public final BugFieldBinding2 actualResults;

  public final AttachmentsBinding attachments;

  public final BugStepsBinding bugSteps;

  public final ItemIconTitleBinding bugTitle;

  public final BugUrlBinding bugUrl;

  public final ConfirmErrorBinding canReproduceBug;

  public final BugDevicesBinding deviceSelector;

  /**
   * A ConstraintLayout Guideline, which is not drawn itself and only gives a position that other
   * views are constrained to.
   */
  public final Guideline endLine;

  public final BugFieldBinding2 expectedResults;

  public final MediaCarouselView mediaCarouselView;

  public final CoordinatorLayout notificationContainer;

  public final Guideline startLine;

  public final FeatureToolbarBinding toolbar;

  private ActivityBugReproduceDetailsBinding(ConstraintLayout rootView,
      AppCompatButton actionSubmitReportBtn, BugFieldBinding2 actualResults,
      AttachmentsBinding attachments, BugStepsBinding bugSteps, ItemIconTitleBinding bugTitle,
      BugUrlBinding bugUrl, ConfirmErrorBinding canReproduceBug, BugDevicesBinding deviceSelector,
      Guideline endLine, BugFieldBinding2 expectedResults,
      MediaCarouselView mediaCarouselView, CoordinatorLayout notificationContainer,
      Guideline startLine, FeatureToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actionSubmitReportBtn = actionSubmitReportBtn;
    this.actualResults = actualResults;
    this.attachments = attachments;
    this.bugSteps = bugSteps;
    this.bugTitle = bugTitle;
    this.bugUrl = bugUrl;
    this.canReproduceBug = canReproduceBug;
    this.deviceSelector = deviceSelector;
    this.endLine = endLine;
    this.expectedResults = expectedResults;
    this.mediaCarouselView = mediaCarouselView;
    this.notificationContainer = notificationContainer;
    this.startLine = startLine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugReproduceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugReproduceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; parent is
    // still passed so that the root's layout params are created for that container.
    View root = inflater.inflate(R.layout.activity_bug_reproduce_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBugReproduceDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a failed lookup it still holds that ID, and
    // the error message after the block reports it.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and reaching the
    // throw; because lookups run in this fixed order, only the first missing ID is reported.
    missingId: {
      id = R.id.actionSubmitReportBtn;
      AppCompatButton actionSubmitReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitReportBtn == null) {
        break missingId;
      }

      id = R.id.actualResultsView;
      // An included section is first found as a plain View and then handed to its own binding's
      // bind, which checks that section's children and can throw in turn.
      View viewactualResults = ViewBindings.findChildViewById(rootView, id);
      if (viewactualResults == null) {
        break missingId;
      }
      BugFieldBinding2 actualResults = BugFieldBinding2.bind(viewactualResults);

      id = R.id.attachmentsView;
      View viewattachments = ViewBindings.findChildViewById(rootView, id);
      if (viewattachments == null) {
        break missingId;
      }
      AttachmentsBinding attachments = AttachmentsBinding.bind(viewattachments);

      id = R.id.bugStepsView;
      View viewbugSteps = ViewBindings.findChildViewById(rootView, id);
      if (viewbugSteps == null) {
        break missingId;
      }
      BugStepsBinding bugSteps = BugStepsBinding.bind(viewbugSteps);

      id = R.id.bugTitleView;
      View viewbugTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewbugTitle == null) {
        break missingId;
      }
      ItemIconTitleBinding bugTitle = ItemIconTitleBinding.bind(viewbugTitle);

      id = R.id.bugUrlView;
      View viewbugUrl = ViewBindings.findChildViewById(rootView, id);
      if (viewbugUrl == null) {
        break missingId;
      }
      BugUrlBinding bugUrl = BugUrlBinding.bind(viewbugUrl);

      id = R.id.canReproduceBugView;
      View viewcanReproduceBug = ViewBindings.findChildViewById(rootView, id);
      if (viewcanReproduceBug == null) {
        break missingId;
      }
      ConfirmErrorBinding canReproduceBug = ConfirmErrorBinding.bind(viewcanReproduceBug);

      id = R.id.deviceSelectorView;
      View viewdeviceSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewdeviceSelector == null) {
        break missingId;
      }
      BugDevicesBinding deviceSelector = BugDevicesBinding.bind(viewdeviceSelector);

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.expectedResultsView;
      View viewexpectedResults = ViewBindings.findChildViewById(rootView, id);
      if (viewexpectedResults == null) {
        break missingId;
      }
      BugFieldBinding2 expectedResults = BugFieldBinding2.bind(viewexpectedResults);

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

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View viewtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewtoolbar == null) {
        break missingId;
      }
      FeatureToolbarBinding toolbar = FeatureToolbarBinding.bind(viewtoolbar);

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, but only after every lookup has succeeded.
      return new ActivityBugReproduceDetailsBinding((ConstraintLayout) rootView,
          actionSubmitReportBtn, actualResults, attachments, bugSteps, bugTitle, bugUrl,
          canReproduceBug, deviceSelector, endLine, expectedResults,
          mediaCarouselView, notificationContainer, startLine, toolbar);
    }
    // Example: if the layout lacks bugUrlView, id equals R.id.bugUrlView at the break,
    // getResourceName turns it into the full resource name, and the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
