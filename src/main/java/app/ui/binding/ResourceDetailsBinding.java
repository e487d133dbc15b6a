/*
 * Binds an already inflated, scrollable details layout: a NestedScrollView root holding a web view
 * for the description, a page counter text and two lists. bind resolves those four children by id
 * in order. It returns a binding only when all are present and otherwise throws with the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for a scrollable resource description with its resources and variants.
 */
public final class ResourceDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  // web view that shows the description
  @NonNull
  public final WebView description;

  // textView that shows the page counter
  @NonNull
  public final AppCompatTextView pageCounterTv;

  // recycler view that shows the resources
  @NonNull
  public final RecyclerView resourcesRv;

  // recycler view that shows the variants
  @NonNull
  public final RecyclerView variantsRv;

  private ResourceDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView description, @NonNull AppCompatTextView pageCounterTv,
      @NonNull RecyclerView resourcesRv, @NonNull RecyclerView variantsRv) {
    this.rootView = rootView;
    this.description = description;
    this.pageCounterTv = pageCounterTv;
    this.resourcesRv = resourcesRv;
    this.variantsRv = variantsRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break out of the block leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.description;
      // The web view is looked up first, so it is the one reported when the root holds none of the
      // children.
      WebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.pageCounterTv;
      AppCompatTextView pageCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterTv == null) {
        break missingId;
      }

      // The layout id ends in upper-case RV while the field ends in Rv. Searching for the field
      // name will not find the layout entry.
      id = R.id.resourcesRV;
      RecyclerView resourcesRv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesRv == null) {
        break missingId;
      }

      // Same casing difference as resourcesRV: the id is variantsRV, bound to the field
      // variantsRv.
      id = R.id.variantsRV;
      RecyclerView variantsRv = ViewBindings.findChildViewById(rootView, id);
      if (variantsRv == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must itself be a NestedScrollView or
      // ClassCastException is thrown.
      return new ResourceDetailsBinding((NestedScrollView) rootView, description, pageCounterTv,
          resourcesRv, variantsRv);
    }
    // For example, a root lacking the variants list yields a message ending in ":id/variantsRV",
    // with the layout's casing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
