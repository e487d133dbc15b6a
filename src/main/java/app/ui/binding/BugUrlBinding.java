/*
 * Binds a small layout that pairs a title text with a URL text, resolving both once from an
 * already inflated root. Only bind is offered, so the caller must inflate or find the root view
 * first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BugUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under id bugUrlTv; urlTitle comes from urlTitleTv.
   */
  @NonNull
  public final AppCompatTextView bugUrl;

  @NonNull
  public final AppCompatTextView urlTitle;

  private BugUrlBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView bugUrl,
      @NonNull AppCompatTextView urlTitle) {
    this.rootView = rootView;
    this.bugUrl = bugUrl;
    this.urlTitle = urlTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BugUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bugUrlTv;
      AppCompatTextView bugUrl = ViewBindings.findChildViewById(rootView, id);
      if (bugUrl == null) {
        break missingId;
      }

      id = R.id.urlTitleTv;
      AppCompatTextView urlTitle = ViewBindings.findChildViewById(rootView, id);
      if (urlTitle == null) {
        break missingId;
      }

      // Cast fails with ClassCastException unless the root is a LinearLayoutCompat.
      return new BugUrlBinding((LinearLayoutCompat) rootView, bugUrl, urlTitle);
    }
    // id holds the lookup that failed, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
