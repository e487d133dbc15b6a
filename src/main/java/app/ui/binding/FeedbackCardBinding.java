/*
 * Binds a ConstraintLayout card holding a title text view and an AppCompatButton. It is created
 * either through inflate from R.layout.item_view_test_feedback_card or by bind on an existing
 * root. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardTitleTv;

  @NonNull
  public final AppCompatButton giveNowBtn;

  private FeedbackCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cardTitleTv, @NonNull AppCompatButton giveNowBtn) {
    this.rootView = rootView;
    this.cardTitleTv = cardTitleTv;
    this.giveNowBtn = giveNowBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. parent supplies layout params even when attachToParent is
   * false, and a true value needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static FeedbackCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_test_feedback_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. So if cardTitleTv is absent, the error names it even when
   * giveNowBtn is absent too. A root that is not a ConstraintLayout fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static FeedbackCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardTitleTv;
      AppCompatTextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.giveNowBtn;
      AppCompatButton giveNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (giveNowBtn == null) {
        break missingId;
      }

      return new FeedbackCardBinding((ConstraintLayout) rootView, cardTitleTv, giveNowBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
