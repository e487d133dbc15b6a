/*
 * Binds an already inflated card whose root is a CardView with one required button. bind finds the
 * button and wraps both, or throws naming the button's id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for a card with a start session button.
 */
public final class StartSessionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnStartSession;

  private StartSessionCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnStartSession) {
    this.rootView = rootView;
    this.btnStartSession = btnStartSession;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartSessionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id uses underscores while the field is btnStartSession, so the two names differ
      // in form.
      id = R.id.btn_start_session;
      AppCompatButton btnStartSession = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSession == null) {
        break missingId;
      }

      // The root is cast, so it must be a CardView or ClassCastException is thrown.
      return new StartSessionCardBinding((CardView) rootView, btnStartSession);
    }
    // With only one lookup, the message here always ends in ":id/btn_start_session".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
