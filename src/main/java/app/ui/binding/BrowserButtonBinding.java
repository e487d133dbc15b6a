/*
 * Gives typed access to a browser button layout whose root is itself the single image view, so no
 * child lookup is needed. inflate creates the view, and bind wraps whatever root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.test.android.R;

public final class BrowserButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView browserButton;

  private BrowserButtonBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView browserButton) {
    this.rootView = rootView;
    this.browserButton = browserButton;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the image view itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_browser_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserButtonBinding bind(@NonNull View rootView) {
    // bind does no lookup that would fail on null, so the root is checked explicitly and the
    // message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // browserButton and rootView are the same object. A root that is not an AppCompatImageView
    // fails this cast with ClassCastException.
    AppCompatImageView browserButton = (AppCompatImageView) rootView;
    return new BrowserButtonBinding((AppCompatImageView) rootView, browserButton);
  }
}
