/*
 * Binds an already inflated Toolbar to its back icon, title text and a cancel-or-close text, so
 * screens work with typed fields. bind looks up the three children in order and throws a
 * NullPointerException naming the first one that is missing. The root itself must be a Toolbar, or
 * the final cast throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ToolbarCancelBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * The other two ids, toolbarBack and toolbarTitleTv, are the ones ToolbarWithTitleBinding2
   * requires, so a layout that satisfies this bind also satisfies that one; the reverse also needs
   * toolbarCancelOrClose.
   */
  @NonNull
  public final AppCompatTextView toolbarCancelOrClose;

  @NonNull
  public final AppCompatTextView toolbarTitleTv;

  private ToolbarCancelBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView toolbarBack,
      @NonNull AppCompatTextView toolbarCancelOrClose, @NonNull AppCompatTextView toolbarTitleTv) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarCancelOrClose = toolbarCancelOrClose;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCancelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it naming the missing child.
    int id;
    missingId: {
      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarCancelOrClose;
      AppCompatTextView toolbarCancelOrClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancelOrClose == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // Reached only when all three children exist; the Toolbar cast is the last check.
      return new ToolbarCancelBinding((Toolbar) rootView, toolbarBack, toolbarCancelOrClose,
          toolbarTitleTv);
    }
    // Only reachable through a break; id holds the id whose lookup returned null, resolved here to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
