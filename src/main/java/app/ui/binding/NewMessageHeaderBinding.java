/*
 * Binds a header layout with a ConstraintLayout root holding a text label and two plain views
 * found under ids view1 and view2. inflate inflates unattached, optionally adds the root to parent
 * and then calls bind. bind looks up the three children in order and throws for the first absent
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class NewMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Typed as plain View, so bind accepts any view class under id view1; secondView works the same
   * way with view2.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  private NewMessageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView label, @NonNull View firstView, @NonNull View secondView) {
    this.rootView = rootView;
    this.label = label;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the header root for bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMessageHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.view1;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.view2;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new NewMessageHeaderBinding((ConstraintLayout) rootView, label, firstView,
          secondView);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
