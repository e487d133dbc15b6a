/*
 * Binds a layout with a single download icon inside a FrameLayout root. inflate creates the view
 * and bind finds the icon by id. The binding's name differs from the layout it inflates,
 * item_view_attachment_non_support, so trace usage by that layout name too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DownloadIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView downloadIcon;

  private DownloadIconBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView downloadIcon) {
    this.rootView = rootView;
    this.downloadIcon = downloadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the FrameLayout itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_view_attachment_non_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // With only one lookup, id can only be downloadIcon, so a failure always names that id.
    missingId: {
      id = R.id.downloadIcon;
      AppCompatImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing icon is reported before a root that is not
      // a FrameLayout.
      return new DownloadIconBinding((FrameLayout) rootView, downloadIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
