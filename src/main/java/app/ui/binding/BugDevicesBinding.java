/*
 * Holds typed references to a LinearLayoutCompat root and its two required children, a
 * RecyclerView and a text view, each found once by bind. Callers pass an already inflated view to
 * bind, which either returns a fully populated instance or throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding wrapper.
 */
public final class BugDevicesBinding implements ViewBinding {
  private final LinearLayoutCompat root;
  public final RecyclerView bugDevicesRecycler;
  public final AppCompatTextView errorText;

  private BugDevicesBinding(LinearLayoutCompat root, RecyclerView bugDevicesRecycler,
      AppCompatTextView errorText) {
    this.root = root;
    this.bugDevicesRecycler = bugDevicesRecycler;
    this.errorText = errorText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Looks up each child in order, and id always holds the id being searched, so breaking out of
   * the block leaves the missing id for the error message. rootView must be a LinearLayoutCompat
   * or the final cast fails with ClassCastException.
   */
  public static BugDevicesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bugDevicesRv;
      RecyclerView bugDevicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bugDevicesRecycler == null) {
        break missingId;
      }

      id = R.id.errorTv;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new BugDevicesBinding((LinearLayoutCompat) rootView, bugDevicesRecycler, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
