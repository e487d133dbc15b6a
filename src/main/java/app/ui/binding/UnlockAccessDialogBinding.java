/*
 * Holds the views of the unlock_access_dialog layout under a ConstraintLayout root: an accept
 * button, ban and confirmation texts, a title, a ban icon and a cancel image. inflate builds the
 * layout and passes its root to bind. bind checks six ids in order and throws for the first one
 * missing. Otherwise all six views are stored in final public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnlockAccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton acceptAccessTerms;

  @NonNull
  public final TextView banText;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView icBan;

  @NonNull
  public final TextView titleText;

  private UnlockAccessDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton acceptAccessTerms, @NonNull TextView banText,
      @NonNull ImageView cancelBtn, @NonNull TextView confirmText, @NonNull ImageView icBan,
      @NonNull TextView titleText) {
    this.root = root;
    this.acceptAccessTerms = acceptAccessTerms;
    this.banText = banText;
    this.cancelBtn = cancelBtn;
    this.confirmText = confirmText;
    this.icBan = icBan;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UnlockAccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the dialog root itself. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unlock_access_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockAccessDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptAccessTerms;
      AppCompatButton acceptAccessTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptAccessTerms == null) {
        break missingId;
      }

      // The layout ids here are snake_case while the fields are camelCase. Searching for a field
      // name therefore does not find its id: banText comes from R.id.ban_text.
      id = R.id.ban_text;
      TextView banText = ViewBindings.findChildViewById(rootView, id);
      if (banText == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.ic_ban;
      ImageView icBan = ViewBindings.findChildViewById(rootView, id);
      if (icBan == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another class.
      return new UnlockAccessDialogBinding((ConstraintLayout) rootView, acceptAccessTerms, banText,
          cancelBtn, confirmText, icBan, titleText);
    }
    // Example: with cancel_btn absent, acceptAccessTerms and ban_text pass and the break fires at
    // cancel_btn. getResourceName then yields a name of the form package:id/cancel_btn for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
