/*
 * Binds an inflated active-session card layout to typed references for its progress bar, two text
 * views and two buttons. The static bind method looks up each child by resource ID beneath the
 * card, in a fixed order. Only when all five are found does it build the immutable holder, whose
 * root is the card view itself. The first ID that cannot be found is reported by name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActiveSessionCardBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to CardView in the return statement, so bind fails with
   * ClassCastException if the layout's top view is some other type and every child was found.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeLeftText;

  @NonNull
  public final TextView timeTitleText;

  @NonNull
  public final AppCompatButton endSessionButton;

  @NonNull
  public final AppCompatButton extendSessionButton;

  private ActiveSessionCardBinding(@NonNull final CardView root,
      @NonNull final ProgressBar progressBar, @NonNull final TextView timeLeftText,
      @NonNull final TextView timeTitleText, @NonNull final AppCompatButton endSessionButton,
      @NonNull final AppCompatButton extendSessionButton) {
    this.root = root;
    this.progressBar = progressBar;
    this.timeLeftText = timeLeftText;
    this.timeTitleText = timeTitleText;
    this.endSessionButton = endSessionButton;
    this.extendSessionButton = extendSessionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ActiveSessionCardBinding bind(@NonNull final View rootView) {
    // id keeps the last ID tried, so after a lookup breaks out of the labeled block it still names
    // the missing view; for example, if btn_end_session is absent, the message names that resource
    // even when btn_extend_session is also missing.
    int id;
    missingId: {
      id = R.id.active_card_progress_view;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.active_card_time_left;
      TextView timeLeftText = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftText == null) {
        break missingId;
      }

      id = R.id.active_card_time_title;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.btn_end_session;
      AppCompatButton endSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (endSessionButton == null) {
        break missingId;
      }

      id = R.id.btn_extend_session;
      AppCompatButton extendSessionButton = ViewBindings.findChildViewById(rootView, id);
      if (extendSessionButton == null) {
        break missingId;
      }

      return new ActiveSessionCardBinding((CardView) rootView, progressBar, timeLeftText, timeTitleText, endSessionButton, extendSessionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
