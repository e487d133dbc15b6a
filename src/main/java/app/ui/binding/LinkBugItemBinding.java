/*
 * Binds a bug list item laid out under a ConstraintLayout. Three of its children are not held as
 * views but are wrapped in their own bindings: BugFieldBinding2 for actual and expected results,
 * and BugStepsBinding for the steps. inflate creates the layout from R.layout.link_bug_item,
 * attaches it to the parent if asked, and then hands the new root to bind. bind searches for each
 * child by id in a fixed order, binds the wrapped ones as soon as each is found, and throws naming
 * the first id with no match.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LinkBugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view. bind finds the view under actualResultsView and passes it
   * to BugFieldBinding2.bind. expectedResults has the same type, so only the argument order in
   * bind tells the two apart.
   */
  @NonNull
  public final BugFieldBinding2 actualResults;

  @NonNull
  public final AppCompatImageView arrowDown;

  @NonNull
  public final AppCompatTextView bugName;

  @NonNull
  public final BugStepsBinding bugSteps;

  @NonNull
  public final AppCompatImageView bugTypeIcon;

  @NonNull
  public final AppCompatTextView bugUrl;

  @NonNull
  public final Group detailsGroup;

  /**
   * A ConstraintLayout Guideline under endLine, looked up like any other child. startLine is found
   * the same way.
   */
  @NonNull
  public final Guideline endLine;

  @NonNull
  public final BugFieldBinding2 expectedResults;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final Guideline startLine;

  /**
   * Private, so instances come only from bind, directly or through inflate. Every field is set
   * from a successful lookup or a nested bind.
   */
  private LinkBugItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BugFieldBinding2 actualResults, @NonNull AppCompatImageView arrowDown,
      @NonNull AppCompatTextView bugName, @NonNull BugStepsBinding bugSteps,
      @NonNull AppCompatImageView bugTypeIcon, @NonNull AppCompatTextView bugUrl,
      @NonNull Group detailsGroup, @NonNull Guideline endLine,
      @NonNull BugFieldBinding2 expectedResults, @NonNull AppCompatRadioButton radioButton,
      @NonNull Guideline startLine) {
    this.rootView = rootView;
    this.actualResults = actualResults;
    this.arrowDown = arrowDown;
    this.bugName = bugName;
    this.bugSteps = bugSteps;
    this.bugTypeIcon = bugTypeIcon;
    this.bugUrl = bugUrl;
    this.detailsGroup = detailsGroup;
    this.endLine = endLine;
    this.expectedResults = expectedResults;
    this.radioButton = radioButton;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards. Inflating with true would
   * return parent instead of the new root, and bind would then search the wrong view. Passing
   * parent still lets the inflater build layout params that suit it.
   */
  @NonNull
  public static LinkBugItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.link_bug_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind throws, root is already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failed lookup breaks out with id still holding that lookup's id. A nested bind call can also
   * throw on its own, before the lookups that follow it.
   */
  @NonNull
  public static LinkBugItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actualResultsView;
      View actualResults = ViewBindings.findChildViewById(rootView, id);
      if (actualResults == null) {
        break missingId;
      }
      // Runs immediately after its view is found and before arrowDown is searched. Whatever
      // BugFieldBinding2.bind throws therefore escapes ahead of all the later lookups.
      BugFieldBinding2 binding_actualResults = BugFieldBinding2.bind(actualResults);

      id = R.id.arrowDown;
      AppCompatImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.bugName;
      AppCompatTextView bugName = ViewBindings.findChildViewById(rootView, id);
      if (bugName == null) {
        break missingId;
      }

      id = R.id.bugSteps;
      View bugSteps = ViewBindings.findChildViewById(rootView, id);
      if (bugSteps == null) {
        break missingId;
      }
      // The view under bugSteps is passed on as a plain View, and BugStepsBinding.bind does the
      // rest of the work on it.
      BugStepsBinding binding_bugSteps = BugStepsBinding.bind(bugSteps);

      id = R.id.bugTypeIcon;
      AppCompatImageView bugTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugTypeIcon == null) {
        break missingId;
      }

      id = R.id.bugUrl;
      AppCompatTextView bugUrl = ViewBindings.findChildViewById(rootView, id);
      if (bugUrl == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      // A ConstraintLayout Group, found by id like any other view.
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.expectedResultsView;
      View expectedResults = ViewBindings.findChildViewById(rootView, id);
      if (expectedResults == null) {
        break missingId;
      }
      BugFieldBinding2 binding_expectedResults = BugFieldBinding2.bind(expectedResults);

      id = R.id.radioButton;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // The three wrapped children go in as bindings, not views. The root cast happens only after
      // every lookup and nested bind has succeeded.
      return new LinkBugItemBinding((ConstraintLayout) rootView, binding_actualResults, arrowDown,
          bugName, binding_bugSteps, bugTypeIcon, bugUrl, detailsGroup, endLine,
          binding_expectedResults, radioButton, startLine);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
