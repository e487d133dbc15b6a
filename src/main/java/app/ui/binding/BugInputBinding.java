/*
 * Binds a LinearLayoutCompat root to its two required children, a title text view and a
 * TextInputContainer. bind looks up each child by id and builds the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing id, so a partly filled
 * binding never escapes. All fields are final and are set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

public final class BugInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextInputContainer inputField;

  @NonNull
  public final AppCompatTextView titleTv;

  private BugInputBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView titleTv,
      @NonNull TextInputContainer inputField) {
    this.root = rootView;
    this.titleTv = titleTv;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static BugInputBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The title is looked up before the input field. If both are absent, the message names
    // bugInputFieldTitleTv, because the first break ends the block.
    missingId: {
      id = R.id.bugInputFieldTitleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputContainer inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root of another type therefore fails
      // with a ClassCastException rather than the missing-view error.
      return new BugInputBinding((LinearLayoutCompat) rootView, titleTv, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
