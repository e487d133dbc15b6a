/*
 * Binds the tester task payout details view: a total payout view, a titled list of payouts, and a
 * text for when there are none, under a LinearLayoutCompat root. inflate creates the view and
 * hands it to bind. bind looks four children up in order and returns the holder, or fails naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.TotalPayoutView;

public final class TaskPayoutDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView noPayoutsText;

  @NonNull
  public final RecyclerView payoutsList;

  @NonNull
  public final AppCompatTextView payoutsTitle;

  /**
   * The lookup is generic, so the view under ownTotalPayoutView must be a TotalPayoutView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TotalPayoutView totalPayoutView;

  private TaskPayoutDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView noPayoutsText, @NonNull RecyclerView payoutsList,
      @NonNull AppCompatTextView payoutsTitle, @NonNull TotalPayoutView totalPayoutView) {
    this.rootView = rootView;
    this.noPayoutsText = noPayoutsText;
    this.payoutsList = payoutsList;
    this.payoutsTitle = payoutsTitle;
    this.totalPayoutView = totalPayoutView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPayoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; attaching is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tester_task_payout_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPayoutDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each step sets id before searching. If noPayoutsTv is present but ownPayoutsRV is not, the
    // message names ownPayoutsRV and the later two ids are never searched.
    missingId: {
      id = R.id.noPayoutsTv;
      AppCompatTextView noPayoutsText = ViewBindings.findChildViewById(rootView, id);
      if (noPayoutsText == null) {
        break missingId;
      }

      // Three ids carry an own prefix (ownPayoutsRV, ownPayoutsTitle, ownTotalPayoutView) that the
      // field names drop.
      id = R.id.ownPayoutsRV;
      RecyclerView payoutsList = ViewBindings.findChildViewById(rootView, id);
      if (payoutsList == null) {
        break missingId;
      }

      id = R.id.ownPayoutsTitle;
      AppCompatTextView payoutsTitle = ViewBindings.findChildViewById(rootView, id);
      if (payoutsTitle == null) {
        break missingId;
      }

      id = R.id.ownTotalPayoutView;
      TotalPayoutView totalPayoutView = ViewBindings.findChildViewById(rootView, id);
      if (totalPayoutView == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found.
      return new TaskPayoutDetailsBinding((LinearLayoutCompat) rootView, noPayoutsText, payoutsList,
          payoutsTitle, totalPayoutView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
