/*
 * Binds a session form laid out in a NestedScrollView to typed fields. The form holds buttons,
 * titles, two RecyclerViews, a reason input, two Guidelines, a loading overlay and an included
 * attachments layout. inflate builds the tree and hands it to bind. bind resolves twenty ids in
 * fixed order, wrapping the attachments include in its own binding. The first id that is missing
 * stops the process with a NullPointerException naming it, so an instance exists only when every
 * lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * The private constructor and final fields mean every instance comes from inflate or bind.
 */
public final class PaidActivitySessionBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatButton actionStartButton;

  public final AttachmentsBinding attachments;

  /**
   * Backed by R.id.cancel and typed as a text view, not a button, so button-specific APIs are not
   * available through this field.
   */
  public final AppCompatTextView cancelButton;

  public final AppCompatTextView devicesError;

  /**
   * Backed by R.id.devicesRv; timeLengthsRecyclerView is likewise backed by R.id.timeLengthsRv.
   */
  public final RecyclerView devicesRecyclerView;

  public final AppCompatTextView devicesTitle;

  /**
   * Guidelines are looked up and required like any other view, so removing either one from the
   * layout makes bind throw.
   */
  public final Guideline endLine;

  public final LinearLayoutCompat endSessionActionsContainer;

  /**
   * Backed by R.id.endWithoutProof; submitActiveSessionButton is likewise backed by
   * R.id.submitActiveSession.
   */
  public final AppCompatButton endWithoutProofButton;

  public final AppCompatTextView estimatedTimeTitle;

  public final AppCompatTextView featureTitle;

  public final AppCompatTextView importantMessage;

  public final View line;

  public final FrameLayout loadingIndicator;

  /**
   * The only editable field in this binding; all other text fields are AppCompatTextView.
   */
  public final AppCompatEditText reasonText;

  public final AppCompatTextView reasonTitle;

  public final Guideline startLine;

  public final AppCompatButton submitActiveSessionButton;

  public final RecyclerView timeLengthsRecyclerView;

  public final AppCompatTextView title;

  private PaidActivitySessionBinding(NestedScrollView rootView,
      AppCompatButton actionStartButton, AttachmentsBinding attachments,
      AppCompatTextView cancelButton, AppCompatTextView devicesError,
      RecyclerView devicesRecyclerView, AppCompatTextView devicesTitle, Guideline endLine,
      LinearLayoutCompat endSessionActionsContainer, AppCompatButton endWithoutProofButton,
      AppCompatTextView estimatedTimeTitle, AppCompatTextView featureTitle,
      AppCompatTextView importantMessage, View line, FrameLayout loadingIndicator,
      AppCompatEditText reasonText, AppCompatTextView reasonTitle, Guideline startLine,
      AppCompatButton submitActiveSessionButton, RecyclerView timeLengthsRecyclerView,
      AppCompatTextView title) {
    this.rootView = rootView;
    this.actionStartButton = actionStartButton;
    this.attachments = attachments;
    this.cancelButton = cancelButton;
    this.devicesError = devicesError;
    this.devicesRecyclerView = devicesRecyclerView;
    this.devicesTitle = devicesTitle;
    this.endLine = endLine;
    this.endSessionActionsContainer = endSessionActionsContainer;
    this.endWithoutProofButton = endWithoutProofButton;
    this.estimatedTimeTitle = estimatedTimeTitle;
    this.featureTitle = featureTitle;
    this.importantMessage = importantMessage;
    this.line = line;
    this.loadingIndicator = loadingIndicator;
    this.reasonText = reasonText;
    this.reasonTitle = reasonTitle;
    this.startLine = startLine;
    this.submitActiveSessionButton = submitActiveSessionButton;
    this.timeLengthsRecyclerView = timeLengthsRecyclerView;
    this.title = title;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so the root is neither given
   * layout params by a container nor attached.
   */
  public static PaidActivitySessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent only when asked, which needs a non-null parent. bind runs after that addView, so a
   * missing id throws once the root is already attached.
   */
  public static PaidActivitySessionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.paid_activity_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so a break leaves id naming the missing view. Example:
   * if only title is absent, all nineteen earlier lookups pass and the error names R.id.title.
   */
  public static PaidActivitySessionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionStartButton;
      AppCompatButton actionStartButton = ViewBindings.findChildViewById(rootView, id);
      if (actionStartButton == null) {
        break missingId;
      }

      id = R.id.attachments;
      // The include is found as a plain View and then wrapped by AttachmentsBinding.bind. An
      // exception from that call propagates directly and does not pass through this method's
      // missing-id message.
      View attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }
      AttachmentsBinding attachments_binding = AttachmentsBinding.bind(attachments);

      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.devicesError;
      AppCompatTextView devicesError = ViewBindings.findChildViewById(rootView, id);
      if (devicesError == null) {
        break missingId;
      }

      id = R.id.devicesRv;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.devicesTitle;
      AppCompatTextView devicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (devicesTitle == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.endSessionActionsContainer;
      LinearLayoutCompat endSessionActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (endSessionActionsContainer == null) {
        break missingId;
      }

      id = R.id.endWithoutProof;
      AppCompatButton endWithoutProof = ViewBindings.findChildViewById(rootView, id);
      if (endWithoutProof == null) {
        break missingId;
      }

      id = R.id.estimatedTimeTitle;
      AppCompatTextView estimatedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeTitle == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.importantMessage;
      AppCompatTextView importantMessage = ViewBindings.findChildViewById(rootView, id);
      if (importantMessage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.reasonText;
      AppCompatEditText reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.reasonTitle;
      AppCompatTextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.submitActiveSession;
      AppCompatButton submitActiveSession = ViewBindings.findChildViewById(rootView, id);
      if (submitActiveSession == null) {
        break missingId;
      }

      id = R.id.timeLengthsRv;
      RecyclerView timeLengthsRv = ViewBindings.findChildViewById(rootView, id);
      if (timeLengthsRv == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the root is not a NestedScrollView.
      return new PaidActivitySessionBinding((NestedScrollView) rootView, actionStartButton,
          attachments_binding, cancel, devicesError, devicesRecyclerView, devicesTitle, endLine,
          endSessionActionsContainer, endWithoutProof, estimatedTimeTitle, featureTitle,
          importantMessage, line, loadingIndicator, reasonText, reasonTitle, startLine,
          submitActiveSession, timeLengthsRv, title);
    }
    // Runs only after a break. getResourceName gives the stored id as package:type/entry for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
