/*
 * Maps a bug-list screen's ConstraintLayout to typed references. These cover its RecyclerView, two
 * guidelines, the noBugs group, image and texts, a loading FrameLayout, the submit button and
 * texts, and two nested bindings for searchContainer and toolBar. bind walks seventeen ids in a
 * fixed order. Each of the two nested children is passed straight to that binding class's own
 * bind, and the resulting binding object is stored instead of the raw view. If any lookup returns
 * null, control leaves the labelled block and an exception names that id. Only when all succeed
 * does the constructor receive the root plus seventeen values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugsListBinding2 implements ViewBinding {
  /**
   * The view passed to bind after a ConstraintLayout cast; every other field is found beneath it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final RecyclerView bugsList;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Group and Guideline fields are ConstraintLayout helper views, yet they are required here
   * exactly like visible children: if one is absent, bind throws.
   */
  @NonNull
  public final Group noBugsGroup;

  @NonNull
  public final AppCompatImageView noBugsImage;

  @NonNull
  public final AppCompatTextView noBugsSubTitle;

  @NonNull
  public final AppCompatTextView noBugsTitle;

  @NonNull
  public final AppCompatTextView orText;

  /**
   * Holds the binding built from the searchContainer child, not the child view itself.
   */
  @NonNull
  public final SearchBarBinding searchContainer;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final AppCompatButton submitNewBug;

  @NonNull
  public final AppCompatTextView submitNewBugText;

  @NonNull
  public final Group submitNewBugTextGroup;

  /**
   * Same pattern as searchContainer: the toolBar child is wrapped by FeatureToolbarBinding.bind.
   */
  @NonNull
  public final FeatureToolbarBinding toolBar;

  private BugsListBinding2(@NonNull ConstraintLayout root,
      @NonNull LinearLayoutCompat bottomActionContainer, @NonNull RecyclerView bugsList,
      @NonNull Guideline endLine, @NonNull View line1, @NonNull View line2,
      @NonNull FrameLayout loadingIndicator, @NonNull Group noBugsGroup,
      @NonNull AppCompatImageView noBugsImage, @NonNull AppCompatTextView noBugsSubTitle,
      @NonNull AppCompatTextView noBugsTitle, @NonNull AppCompatTextView orText,
      @NonNull SearchBarBinding searchContainer, @NonNull Guideline startLine,
      @NonNull AppCompatButton submitNewBug, @NonNull AppCompatTextView submitNewBugText,
      @NonNull Group submitNewBugTextGroup, @NonNull FeatureToolbarBinding toolBar) {
    this.root = root;
    this.bottomActionContainer = bottomActionContainer;
    this.bugsList = bugsList;
    this.endLine = endLine;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingIndicator = loadingIndicator;
    this.noBugsGroup = noBugsGroup;
    this.noBugsImage = noBugsImage;
    this.noBugsSubTitle = noBugsSubTitle;
    this.noBugsTitle = noBugsTitle;
    this.orText = orText;
    this.searchContainer = searchContainer;
    this.startLine = startLine;
    this.submitNewBug = submitNewBug;
    this.submitNewBugText = submitNewBugText;
    this.submitNewBugTextGroup = submitNewBugTextGroup;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BugsListBinding2 bind(@NonNull View view) {
    // Tracks the id being looked up, so the message after a break names the missing child. A
    // missing toolBar is reported only if all sixteen earlier ids were found.
    int id;
    missingId: {
      id = R.id.bottomActionContainer;
      LinearLayoutCompat bottomActionContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      // The id here is bugsRV although the field is bugsList; the exception message shows the id's
      // resource name, not the field name.
      id = R.id.bugsRV;
      RecyclerView bugsList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (bugsList == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = (Guideline) ViewBindings.findChildViewById(view, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(view, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(view, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.noBugsGroup;
      Group noBugsGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (noBugsGroup == null) {
        break missingId;
      }

      id = R.id.noBugsImage;
      AppCompatImageView noBugsImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (noBugsImage == null) {
        break missingId;
      }

      id = R.id.noBugsSubTitle;
      AppCompatTextView noBugsSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (noBugsSubTitle == null) {
        break missingId;
      }

      id = R.id.noBugsTitle;
      AppCompatTextView noBugsTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (noBugsTitle == null) {
        break missingId;
      }

      id = R.id.orTxt;
      AppCompatTextView orText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      // Found as a plain View because its typed access comes from SearchBarBinding below.
      View searchContainer = ViewBindings.findChildViewById(view, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Called before startLine and the remaining ids are looked up, so any exception it raises
      // surfaces ahead of a missing later id.
      SearchBarBinding binding_searchContainer = SearchBarBinding.bind(searchContainer);

      id = R.id.startLine;
      Guideline startLine = (Guideline) ViewBindings.findChildViewById(view, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.submitNewBug;
      AppCompatButton submitNewBug = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (submitNewBug == null) {
        break missingId;
      }

      id = R.id.submitNewBugText;
      AppCompatTextView submitNewBugText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (submitNewBugText == null) {
        break missingId;
      }

      id = R.id.submitNewBugTextGroup;
      Group submitNewBugTextGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (submitNewBugTextGroup == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Last lookup; if it returns null the block is left even though every other child was found.
      View toolBar = ViewBindings.findChildViewById(view, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding call runs only after the toolBar null check, so
      // FeatureToolbarBinding.bind never receives null from here.
      FeatureToolbarBinding binding_toolBar = FeatureToolbarBinding.bind(toolBar);

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so a swap would compile but bind the wrong view.
      return new BugsListBinding2((ConstraintLayout) view, bottomActionContainer, bugsList, endLine,
          line1, line2, loadingIndicator, noBugsGroup, noBugsImage, noBugsSubTitle, noBugsTitle,
          orText, binding_searchContainer, startLine, submitNewBug, submitNewBugText,
          submitNewBugTextGroup, binding_toolBar);
    }
    // Only reached by break; getResourceName converts the int id into its package:type/entry form
    // for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
