/*
 * Gives typed access to one referral list item whose root is a ConstraintLayout, with an image,
 * three text views and a plain line view. inflate builds the item from its layout, optionally adds
 * it to a parent, and calls bind. bind looks up the five ids in a fixed order. It either returns
 * the populated object or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ReferralItemBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  /**
   * Typed as plain View, so any view class placed under this id binds without a type check.
   */
  @NonNull
  public final View line;

  /**
   * Typed as AppCompatTextView, so a different class under this id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AppCompatTextView seeDetailsAction;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatTextView userName;

  private ReferralItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull View line,
      @NonNull AppCompatTextView seeDetailsAction, @NonNull AppCompatImageView userImage,
      @NonNull AppCompatTextView userName) {
    this.rootView = rootView;
    this.description = description;
    this.line = line;
    this.seeDetailsAction = seeDetailsAction;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while false keeps the return value as the item's own
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_referrals, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out here with id still set to that lookup, skipping the return.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.seeDetailsAction;
      AppCompatTextView seeDetailsAction = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailsAction == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new ReferralItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          description, line, seeDetailsAction, userImage, userName);
    }
    // Converts the failing id to its name, for example io.test.android:id/userImage when
    // description, line and seeDetailsAction exist but userImage does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
