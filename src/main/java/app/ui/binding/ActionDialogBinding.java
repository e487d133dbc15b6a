/*
 * Turns an inflated dialog view into an object holding typed references to its three
 * MaterialButton actions, two text views and a plain View child. The static bind method looks up
 * each child by resource id in a fixed order and casts it. If all are found, it hands them to the
 * private constructor; otherwise it throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActionDialogBinding implements ViewBinding {
  /**
   * The view given to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton actionCanNotTest;

  @NonNull
  public final MaterialButton actionNo;

  @NonNull
  public final MaterialButton actionYes;

  @NonNull
  public final AppCompatTextView bugFieldTitle;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final View line;

  private ActionDialogBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton actionCanNotTest, @NonNull MaterialButton actionNo,
      @NonNull MaterialButton actionYes, @NonNull AppCompatTextView bugFieldTitle,
      @NonNull AppCompatTextView error, @NonNull View line) {
    this.root = root;
    this.actionCanNotTest = actionCanNotTest;
    this.actionNo = actionNo;
    this.actionYes = actionYes;
    this.bugFieldTitle = bugFieldTitle;
    this.error = error;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View view) {
    // Holds the id of the lookup in progress, so after a break it names the child that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block and skips the return. If only the first two
    // children are present, the exception names actionYesBtn, even when later ids are missing too.
    missingId: {
      id = R.id.actionCanNotTestBtn;
      MaterialButton actionCanNotTest = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionCanNotTest == null) {
        break missingId;
      }

      id = R.id.actionNoBtn;
      MaterialButton actionNo = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionNo == null) {
        break missingId;
      }

      id = R.id.actionYesBtn;
      MaterialButton actionYes = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (actionYes == null) {
        break missingId;
      }

      id = R.id.bugFieldTitleTv;
      AppCompatTextView bugFieldTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (bugFieldTitle == null) {
        break missingId;
      }

      id = R.id.errorTv;
      AppCompatTextView error = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(view, id);
      if (line == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast even when every child was found.
      return new ActionDialogBinding((LinearLayoutCompat) view, actionCanNotTest, actionNo,
          actionYes, bugFieldTitle, error, line);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
