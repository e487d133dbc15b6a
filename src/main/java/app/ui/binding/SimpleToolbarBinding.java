/*
 * Gives typed access to a Toolbar layout holding a cancel text view and a title text view. bind
 * looks up cancel first and then title, throwing a NullPointerException naming the first one
 * missing. It casts the root to Toolbar only after both are found. There is no inflate method, so
 * callers bind an existing toolbar view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SimpleToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView title;

  private SimpleToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView cancel,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.title = title;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A failed lookup breaks out here with id set to that view, skipping the return.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a Toolbar but has both children throws ClassCastException at this cast.
      return new SimpleToolbarBinding((Toolbar) rootView, cancel, title);
    }
    // Converts the failing id to its name, for example io.test.android:id/title when cancel exists
    // but title does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
