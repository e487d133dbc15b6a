/*
 * Holds typed references to five children of a linked-bug layout whose root is a ConstraintLayout.
 * bind searches for each one by id beneath the root in a fixed order. It returns a binding only
 * when all of them are found, and otherwise throws naming the first missing id. Callers use the
 * public fields and getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LinkedBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id clearBug, not clearBugIcon.
   */
  @NonNull
  public final AppCompatImageView clearBugIcon;

  @NonNull
  public final AppCompatTextView linkBugInput;

  @NonNull
  public final AppCompatTextView linkBugTitle;

  @NonNull
  public final LinearLayoutCompat linkedBugContainer;

  @NonNull
  public final AppCompatTextView linkedBugName;

  /**
   * Private, so only bind creates instances. linkBugInput, linkBugTitle and linkedBugName are all
   * AppCompatTextView, so swapping their argument positions would still compile.
   */
  private LinkedBugBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearBugIcon, @NonNull AppCompatTextView linkBugInput,
      @NonNull AppCompatTextView linkBugTitle, @NonNull LinearLayoutCompat linkedBugContainer,
      @NonNull AppCompatTextView linkedBugName) {
    this.rootView = rootView;
    this.clearBugIcon = clearBugIcon;
    this.linkBugInput = linkBugInput;
    this.linkBugTitle = linkBugTitle;
    this.linkedBugContainer = linkedBugContainer;
    this.linkedBugName = linkedBugName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if linkBugTitle is missing, clearBug and linkBugInput are found first, the third
   * check breaks out with id set to linkBugTitle, and linkedBugContainer and linkedBugName are
   * never searched.
   */
  @NonNull
  public static LinkedBugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clearBug;
      AppCompatImageView clearBugIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearBugIcon == null) {
        break missingId;
      }

      id = R.id.linkBugInput;
      AppCompatTextView linkBugInput = ViewBindings.findChildViewById(rootView, id);
      if (linkBugInput == null) {
        break missingId;
      }

      id = R.id.linkBugTitle;
      AppCompatTextView linkBugTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkBugTitle == null) {
        break missingId;
      }

      id = R.id.linkedBugContainer;
      LinearLayoutCompat linkedBugContainer = ViewBindings.findChildViewById(rootView, id);
      if (linkedBugContainer == null) {
        break missingId;
      }

      id = R.id.linkedBugName;
      AppCompatTextView linkedBugName = ViewBindings.findChildViewById(rootView, id);
      if (linkedBugName == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. A root that is not a ConstraintLayout then fails
      // with ClassCastException rather than the missing-view message.
      return new LinkedBugBinding((ConstraintLayout) rootView, clearBugIcon, linkBugInput,
          linkBugTitle, linkedBugContainer, linkedBugName);
    }
    // getResourceName gives the package:type/entry name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
