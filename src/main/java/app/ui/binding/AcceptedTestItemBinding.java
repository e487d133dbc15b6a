/*
 * Wraps an inflated list-item view and exposes its parts as typed fields, found once in bind so
 * callers skip repeated lookups. inflate builds the view tree and passes its root to bind, which
 * throws naming the first required child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AcceptedTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the child with id acceptedTestItemView, built by that binding's own bind.
   */
  @NonNull
  public final CampaignTestBinding acceptedTestDetails;

  /**
   * Same object as rootView under a second name.
   */
  @NonNull
  public final LinearLayoutCompat itemContainer;

  private AcceptedTestItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CampaignTestBinding acceptedTestDetails,
      @NonNull LinearLayoutCompat itemContainer) {
    this.rootView = rootView;
    this.acceptedTestDetails = acceptedTestDetails;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptedTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_view_accepted_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptedTestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptedTestItemView;
      View acceptedTestItemView = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTestItemView == null) {
        break missingId;
      }
      CampaignTestBinding binding_acceptedTestItemView = CampaignTestBinding.bind(acceptedTestItemView);

      LinearLayoutCompat itemContainer = (LinearLayoutCompat) rootView;

      return new AcceptedTestItemBinding((LinearLayoutCompat) rootView,
          binding_acceptedTestItemView, itemContainer);
    }
    // Reached only by break; id then holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
