/*
 * Binds a ConstraintLayout-rooted block that holds a TextInputContainer, a plain View named line
 * and a title text, for a block already present in an inflated hierarchy. bind checks the three
 * ids in turn and throws NullPointerException naming the first one that is absent.
 * BugReportConfirmationBinding calls this bind on its included browserVersionView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputContainer browserVersion;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView title;

  private BrowserVersionBinding(@NonNull ConstraintLayout root,
      @NonNull TextInputContainer browserVersion, @NonNull View line,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.browserVersion = browserVersion;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrowserVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.browserVersion;
      // If browserVersion is missing, line and title are never checked, so the message names only
      // this id even when several are absent.
      TextInputContainer browserVersion = ViewBindings.findChildViewById(rootView, id);
      if (browserVersion == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BrowserVersionBinding((ConstraintLayout) rootView, browserVersion, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
