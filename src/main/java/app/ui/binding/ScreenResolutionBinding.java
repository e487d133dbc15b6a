/*
 * Binds a ConstraintLayout root to a divider, a TextInputContainer for the screen resolution input
 * and a title text view. Only bind is offered, so the caller supplies an already inflated view.
 * bind looks up the three children by id, throws on the first that is missing, and otherwise
 * builds the instance.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

public final class ScreenResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputContainer screenResolutionInput;

  @NonNull
  public final AppCompatTextView titleText;

  private ScreenResolutionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextInputContainer screenResolutionInput, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.screenResolutionInput = screenResolutionInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenResolutionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // The divider is kept as a plain View with no cast, so any view class carrying the line id
      // is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.screenResolution;
      // TextInputContainer comes from io.test.android.views. A view with this id but of another
      // class fails the cast with ClassCastException.
      TextInputContainer screenResolutionInput = (TextInputContainer) ViewBindings.findChildViewById(rootView, id);
      if (screenResolutionInput == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ScreenResolutionBinding((ConstraintLayout) rootView, divider, screenResolutionInput,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
