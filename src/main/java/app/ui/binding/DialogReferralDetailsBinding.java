/*
 * Binds the referral details dialog layout. inflate creates the tree from
 * R.layout.dialog_referral_details and bind collects the title and description text views, a plain
 * View with ID line, and the RecyclerView of referral steps. bind throws as soon as one of these
 * four children is missing, so callers get either a complete binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class DialogReferralDetailsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final AppCompatTextView description;

  /**
   * Typed only as View, so only general View methods, such as visibility or layout params, are
   * available through it.
   */
  public final View line;

  public final RecyclerView referralSteps;

  public final AppCompatTextView title;

  private DialogReferralDetailsBinding(NestedScrollView rootView, AppCompatTextView description,
      View line, RecyclerView referralSteps, AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.line = line;
    this.referralSteps = referralSteps;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_referral_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferralDetailsBinding bind(@NonNull View rootView) {
    int id;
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

      // The field name referralSteps drops the Rv suffix of its layout ID referralStepsRv.
      id = R.id.referralStepsRv;
      RecyclerView referralSteps = ViewBindings.findChildViewById(rootView, id);
      if (referralSteps == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, and a root of another type throws
      // ClassCastException.
      return new DialogReferralDetailsBinding((NestedScrollView) rootView, description, line, referralSteps, title);
    }
    // id holds the ID that was not found, so, for example, a missing title names R.id.title in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
