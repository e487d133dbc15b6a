/*
 * Gives typed access to a Toolbar layout's title text and back icon. bind looks up the title
 * first, then the back icon, and throws a NullPointerException naming whichever one is missing
 * first. Only when both exist does it cast the root to Toolbar and build the object.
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

public final class ConnectDeviceToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatTextView connectDeviceTitle;

  @NonNull
  public final AppCompatImageView toolbarBack;

  private ConnectDeviceToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatTextView connectDeviceTitle, @NonNull AppCompatImageView toolbarBack) {
    this.rootView = rootView;
    this.connectDeviceTitle = connectDeviceTitle;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectDeviceToolbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A null lookup breaks out of this block and skips the return, with id left at the lookup that
    // failed.
    missingId: {
      id = R.id.connectDeviceTitle;
      AppCompatTextView connectDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceTitle == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a Toolbar but has both children
      // fails with ClassCastException rather than the missing-id error.
      return new ConnectDeviceToolbarBinding((Toolbar) rootView, connectDeviceTitle, toolbarBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
