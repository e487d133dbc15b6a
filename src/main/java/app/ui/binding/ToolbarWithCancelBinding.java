/*
 * Binds a toolbar sub-layout whose root is a Toolbar. bind looks up two text views by id, the
 * cancel view first and then the title, and wraps them with the root, or throws naming the id not
 * found. There is no inflate method, so the Toolbar root must already exist when bind is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ToolbarWithCancelBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Looked up under the id toolbarCancel, not toolbarCancelTv.
   */
  @NonNull
  public final AppCompatTextView toolbarCancelTv;

  @NonNull
  public final AppCompatTextView toolbarTitleTv;

  private ToolbarWithCancelBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView toolbarCancelTv, @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.toolbarCancelTv = toolbarCancelTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbarCancel;
      AppCompatTextView toolbarCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelTv == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast still throws a ClassCastException if
      // the view given to bind is not a Toolbar.
      return new ToolbarWithCancelBinding((Toolbar) rootView, toolbarCancelTv, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
