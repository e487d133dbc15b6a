/*
 * Binds the browser selection layout, exposing its list of browsers and its title text under a
 * LinearLayoutCompat root. inflate builds the view and hands it to bind. bind looks both children
 * up by id and fails with a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BrowserSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView browserSelector;

  @NonNull
  public final TextView titleText;

  private BrowserSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView browserSelector, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.browserSelector = browserSelector;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_browser_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // The selector is searched first, so if both children are absent, the message names the
    // selector's id.
    missingId: {
      id = R.id.browserSelector;
      RecyclerView browserSelector = ViewBindings.findChildViewById(rootView, id);
      if (browserSelector == null) {
        break missingId;
      }

      // The field titleText comes from layout id titleTv, so search the layout by the id, not by
      // the field name.
      id = R.id.titleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type.
      return new BrowserSelectionBinding((LinearLayoutCompat) rootView, browserSelector, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
