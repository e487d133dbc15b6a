/*
 * Inflates or binds the dispute dialog layout and exposes its nine child views, including two
 * Guidelines and a custom TextInputContainer, as final fields. Both inflate overloads end in bind,
 * which checks ids in a fixed order and throws NullPointerException naming the first one it cannot
 * find. The private constructor is reached only from bind, so a binding exists only once every
 * looked-up view is non-null. Several field names differ from their ids, and the lookups in bind
 * are the only map between them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

public final class DisputeDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Bound from id actionSubmitDispute.
   */
  public final AppCompatButton submitDisputeButton;

  /**
   * Bound from id cancel; it is a text view, not a button.
   */
  public final AppCompatTextView cancelText;

  public final AppCompatTextView descriptionText;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and draw nothing; startLine
   * and endLine are bound like any other child.
   */
  public final Guideline endLine;

  public final AppCompatTextView openDisputeText;

  /**
   * Bound from id pipe.
   */
  public final View pipeDivider;

  /**
   * Looked up by id reasonInput; the typed local assignment means a view of another class under
   * that id fails with ClassCastException in bind.
   */
  public final TextInputContainer reasonInput;

  /**
   * Bound from id reason_title, the one snake-case id in this layout.
   */
  public final AppCompatTextView reasonTitleText;

  public final Guideline startLine;

  private DisputeDialogBinding(ConstraintLayout root, AppCompatButton submitDisputeButton,
      AppCompatTextView cancelText, AppCompatTextView descriptionText, Guideline endLine,
      AppCompatTextView openDisputeText, View pipeDivider, TextInputContainer reasonInput,
      AppCompatTextView reasonTitleText, Guideline startLine) {
    this.root = root;
    this.submitDisputeButton = submitDisputeButton;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.endLine = endLine;
    this.openDisputeText = openDisputeText;
    this.pipeDivider = pipeDivider;
    this.reasonInput = reasonInput;
    this.reasonTitleText = reasonTitleText;
    this.startLine = startLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false); with no parent, the layout's root gets no
   * parent-built layout params.
   */
  public static DisputeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DisputeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and then adding by hand gives both attach modes one code path; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DisputeDialogBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionSubmitDispute;
      AppCompatButton submitDisputeButton = ViewBindings.findChildViewById(rootView, id);
      if (submitDisputeButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.openDispute;
      AppCompatTextView openDisputeText = ViewBindings.findChildViewById(rootView, id);
      if (openDisputeText == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipeDivider = ViewBindings.findChildViewById(rootView, id);
      if (pipeDivider == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      TextInputContainer reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.reason_title;
      AppCompatTextView reasonTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleText == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      return new DisputeDialogBinding((ConstraintLayout) rootView, submitDisputeButton, cancelText,
          descriptionText, endLine, openDisputeText, pipeDivider, reasonInput, reasonTitleText,
          startLine);
    }
    // Reached only by breaking out of the block, when id still holds the last id tried, which is
    // the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
