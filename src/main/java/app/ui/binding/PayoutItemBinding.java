/*
 * Holds typed references to the views of one payout row (an icon, a title, an amount and a bottom
 * divider), so callers can fill the row without their own id lookups. inflate builds
 * R.layout.item_view_payout and passes the new root to bind. bind resolves each child by id and
 * either returns an immutable binding or throws naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class PayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView payoutAmountTv;

  @NonNull
  public final AppCompatImageView payoutIcon;

  @NonNull
  public final AppCompatTextView payoutTitleTv;

  private PayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView payoutAmountTv, @NonNull AppCompatImageView payoutIcon,
      @NonNull AppCompatTextView payoutTitleTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.payoutAmountTv = payoutAmountTv;
    this.payoutIcon = payoutIcon;
    this.payoutTitleTv = payoutTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves this block with id still set to the view that was not found; the block
    // can only be exited that way, because success returns inside it.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.payoutAmountTv;
      AppCompatTextView payoutAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutAmountTv == null) {
        break missingId;
      }

      id = R.id.payoutIcon;
      AppCompatImageView payoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (payoutIcon == null) {
        break missingId;
      }

      id = R.id.payoutTitleTv;
      AppCompatTextView payoutTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (payoutTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new PayoutItemBinding((ConstraintLayout) rootView, bottomLine, payoutAmountTv,
          payoutIcon, payoutTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row rather than parent, while parent still
    // supplies layout params; adding it by hand afterwards keeps the row as the view bind
    // receives.
    View root = inflater.inflate(R.layout.item_view_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
