/*
 * Binds a locked-access panel with a three-by-two grid of plain views, an unlock button and a note
 * text. bind checks the six grid cells row by row, then the button and note, and returns a binding
 * only when all eight exist. It serves as the nested binding for the locked part of the
 * invitation-access block, which resolves it through its own bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class UnlockAccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Grid cells are plain View, so any view type with the matching id passes the lookup.
   */
  public final View row1Column1;

  public final View row1Column2;

  public final View row2Column1;

  public final View row2Column2;

  public final View row3Column1;

  public final View row3Column2;

  public final MaterialButton unlockAccessButton;

  public final AppCompatTextView unlockingNoteText;

  private UnlockAccessBinding(ConstraintLayout rootView, View row1Column1, View row1Column2,
      View row2Column1, View row2Column2, View row3Column1, View row3Column2,
      MaterialButton unlockAccessButton, AppCompatTextView unlockingNoteText) {
    this.rootView = rootView;
    this.row1Column1 = row1Column1;
    this.row1Column2 = row1Column2;
    this.row2Column1 = row2Column1;
    this.row2Column2 = row2Column2;
    this.row3Column1 = row3Column1;
    this.row3Column2 = row3Column2;
    this.unlockAccessButton = unlockAccessButton;
    this.unlockingNoteText = unlockingNoteText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UnlockAccessBinding bind(View rootView) {
    int id;
    // Cells are checked row by row, first column before second, so id tracks the current cell. If
    // row2column1 is absent, the exception names row2column1 and neither of the later cells.
    missingId: {
      id = R.id.row1column1;
      View row1column1 = ViewBindings.findChildViewById(rootView, id);
      if (row1column1 == null) {
        break missingId;
      }

      id = R.id.row1column2;
      View row1column2 = ViewBindings.findChildViewById(rootView, id);
      if (row1column2 == null) {
        break missingId;
      }

      id = R.id.row2column1;
      View row2column1 = ViewBindings.findChildViewById(rootView, id);
      if (row2column1 == null) {
        break missingId;
      }

      id = R.id.row2column2;
      View row2column2 = ViewBindings.findChildViewById(rootView, id);
      if (row2column2 == null) {
        break missingId;
      }

      id = R.id.row3column1;
      View row3column1 = ViewBindings.findChildViewById(rootView, id);
      if (row3column1 == null) {
        break missingId;
      }

      id = R.id.row3column2;
      View row3column2 = ViewBindings.findChildViewById(rootView, id);
      if (row3column2 == null) {
        break missingId;
      }

      // Typed as MaterialButton, so the view with this id must be one; findChildViewById's generic
      // return is cast at assignment.
      id = R.id.unlockAccessBtn;
      MaterialButton unlockAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockAccessButton == null) {
        break missingId;
      }

      id = R.id.unlockingNoteTv;
      AppCompatTextView unlockingNoteText = ViewBindings.findChildViewById(rootView, id);
      if (unlockingNoteText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, and all six cells share the View type, so swapping
      // two would compile silently. The root must be a ConstraintLayout or the cast throws.
      return new UnlockAccessBinding((ConstraintLayout) rootView, row1column1, row1column2,
          row2column1, row2column2, row3column1, row3column2, unlockAccessButton,
          unlockingNoteText);
    }
    // id holds the identifier of the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
