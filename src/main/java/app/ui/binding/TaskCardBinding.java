/*
 * Holds the action button, status text and title text of a task card whose top view is a CardView.
 * bind finds the three views by ID beneath that card, in that order. It throws a
 * NullPointerException naming the first missing ID, or a ClassCastException from the final cast if
 * the top view is not a CardView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TaskCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView titleText;

  private TaskCardBinding(@NonNull final CardView root, @NonNull final AppCompatButton actionButton,
      @NonNull final AppCompatTextView statusText, @NonNull final AppCompatTextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TaskCardBinding bind(@NonNull final View rootView) {
    // The cast happens only in the return statement, so a missing child is reported before a wrong
    // root type; for example, a LinearLayout root lacking taskStatusTv yields the
    // NullPointerException naming that ID.
    int id;
    missingId: {
      id = R.id.taskActionBtn;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.taskStatusTv;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.taskTitleTv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TaskCardBinding((CardView) rootView, actionButton, statusText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
