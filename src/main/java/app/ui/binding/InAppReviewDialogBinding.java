/*
 * Binds the in-app review dialog layout, exposing its close icon, header, description, content
 * container and the three choice controls as typed fields. inflate builds
 * R.layout.dialog_in_app_review and passes the root to bind. bind resolves seven required children
 * one by one under a labeled block, then builds the binding with a LinearLayoutCompat root. If any
 * lookup returns null, the block is exited and an exception names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class InAppReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An image view, not a button, so click handling for closing has to be attached to it directly.
   */
  @NonNull
  public final AppCompatImageView closeAction;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final FrameLayout header;

  /**
   * noThanks is a text view while rateNow and remindLater are buttons; listeners are set on each
   * field separately.
   */
  @NonNull
  public final AppCompatTextView noThanks;

  @NonNull
  public final AppCompatButton rateNow;

  @NonNull
  public final AppCompatButton remindLater;

  /**
   * Private, so bind is the only way to create an instance; the seven child parameters arrive in
   * the same order as the lookups in bind.
   */
  private InAppReviewDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeAction, @NonNull LinearLayoutCompat contentContainer,
      @NonNull AppCompatTextView description, @NonNull FrameLayout header,
      @NonNull AppCompatTextView noThanks, @NonNull AppCompatButton rateNow,
      @NonNull AppCompatButton remindLater) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    this.contentContainer = contentContainer;
    this.description = description;
    this.header = header;
    this.noThanks = noThanks;
    this.rateNow = rateNow;
    this.remindLater = remindLater;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry point; a null parent with attachToParent false yields a detached root
   * suitable for a dialog's content view.
   */
  @NonNull
  public static InAppReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the dialog root itself rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_in_app_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching so that a break leaves id pointing at the view that
      // could not be found; with both closeAction and remindLater missing, closeAction is the one
      // reported.
      id = R.id.closeAction;
      AppCompatImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noThanks;
      AppCompatTextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.rateNow;
      AppCompatButton rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.remindLater;
      AppCompatButton remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; another root type fails with ClassCastException
      // here, after every child lookup has passed.
      return new InAppReviewDialogBinding((LinearLayoutCompat) rootView, closeAction,
          contentContainer, description, header, noThanks, rateNow, remindLater);
    }
    // Only reached when a lookup failed; the numeric id is resolved to its resource name for the
    // message thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
