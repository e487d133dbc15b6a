/*
 * Wraps a total_payout_view layout: a LinearLayoutCompat holding an amount text and a status text.
 * inflate creates it and passes the root to bind. bind requires payoutAmountTv, then
 * payoutStatusTv, and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TotalPayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView payoutAmountTv;

  @NonNull
  public final AppCompatTextView payoutStatusTv;

  private TotalPayoutViewBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView payoutAmountTv, @NonNull AppCompatTextView payoutStatusTv) {
    this.root = root;
    this.payoutAmountTv = payoutAmountTv;
    this.payoutStatusTv = payoutStatusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TotalPayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached by the inflater, so
    // bind receives the payout root rather than parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.total_payout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalPayoutViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payoutAmountTv;
      AppCompatTextView payoutAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutAmountTv == null) {
        break missingId;
      }

      id = R.id.payoutStatusTv;
      AppCompatTextView payoutStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutStatusTv == null) {
        break missingId;
      }

      return new TotalPayoutViewBinding((LinearLayoutCompat) rootView, payoutAmountTv,
          payoutStatusTv);
    }
    // Example: if payoutStatusTv is absent, id still holds R.id.payoutStatusTv after the break,
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
