/*
 * Binds the six child views of R.layout.dialog_get_notified to final fields: a close image, a
 * description, a screenshot image, an action button, a title and a plain view. inflate builds the
 * layout detached, attaches it to parent when asked and hands the root to bind. bind checks each
 * ID in turn and throws for the first missing view; otherwise it returns the binding, whose
 * getRoot gives the LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class GetNotifiedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView featureScreenshot;

  @NonNull
  public final AppCompatButton getNotifiedButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so it can be any view class; only its presence is checked.
   */
  @NonNull
  public final View whiteArea;

  private GetNotifiedDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView description,
      @NonNull AppCompatImageView featureScreenshot, @NonNull AppCompatButton getNotifiedButton,
      @NonNull AppCompatTextView title, @NonNull View whiteArea) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.featureScreenshot = featureScreenshot;
    this.getNotifiedButton = getNotifiedButton;
    this.title = title;
    this.whiteArea = whiteArea;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GetNotifiedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind always receives the dialog root rather than parent.
    View root = inflater.inflate(R.layout.dialog_get_notified, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetNotifiedDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The same closeBtn ID appears in FeatureIncrementDialogBinding. Scoping the lookup to
      // rootView's children keeps each dialog bound to its own button.
      id = R.id.closeBtn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.featureScreenshotIv;
      AppCompatImageView featureScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (featureScreenshot == null) {
        break missingId;
      }

      id = R.id.getNotifiedActionBtn;
      AppCompatButton getNotifiedButton = ViewBindings.findChildViewById(rootView, id);
      if (getNotifiedButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ID is whitArea while the field is whiteArea. The lookup must keep using the ID exactly
      // as the layout declares it.
      id = R.id.whitArea;
      View whiteArea = ViewBindings.findChildViewById(rootView, id);
      if (whiteArea == null) {
        break missingId;
      }

      return new GetNotifiedDialogBinding((LinearLayoutCompat) rootView, closeButton, description,
          featureScreenshot, getNotifiedButton, title, whiteArea);
    }
    // For example, with every view up to titleTv present but whitArea absent, id equals
    // R.id.whitArea at the break, and that resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
