/*
 * Gives typed access to the dialog_info_message layout: a NestedScrollView root holding a card
 * with an icon, two text views and three action buttons. inflate produces the root, attaches it to
 * a parent only on request, and hands it to bind. bind finds each child by id in order and builds
 * the object only when all are present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class InfoMessageDialogBinding implements ViewBinding {
  /**
   * The NestedScrollView root returned by getRoot; contentRoot is a separate CardView found inside
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView contentRoot;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView messageTv;

  @NonNull
  public final AppCompatButton primaryActionBtn;

  @NonNull
  public final AppCompatButton secondaryActionBtn;

  @NonNull
  public final AppCompatButton ternaryActionBtn;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, because bind is the only caller and it passes references only after every lookup has
   * succeeded.
   */
  private InfoMessageDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView contentRoot, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView messageTv, @NonNull AppCompatButton primaryActionBtn,
      @NonNull AppCompatButton secondaryActionBtn, @NonNull AppCompatButton ternaryActionBtn,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.infoIcon = infoIcon;
    this.messageTv = messageTv;
    this.primaryActionBtn = primaryActionBtn;
    this.secondaryActionBtn = secondaryActionBtn;
    this.ternaryActionBtn = ternaryActionBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog root itself, and passing parent still
    // gives that root parent-derived layout params.
    View root = inflater.inflate(R.layout.dialog_info_message, parent, false);
    // Attached by hand instead, so a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoMessageDialogBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.contentRoot;
      CardView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.messageTv;
      AppCompatTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // All three buttons are required, so a layout without ternaryActionBtn fails to bind rather
      // than leaving that field null.
      id = R.id.primaryActionBtn;
      AppCompatButton primaryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionBtn == null) {
        break missingId;
      }

      id = R.id.secondaryActionBtn;
      AppCompatButton secondaryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionBtn == null) {
        break missingId;
      }

      id = R.id.ternaryActionBtn;
      AppCompatButton ternaryActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (ternaryActionBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView, and any other root type throws
      // ClassCastException here.
      return new InfoMessageDialogBinding((NestedScrollView) rootView, contentRoot, infoIcon,
          messageTv, primaryActionBtn, secondaryActionBtn, ternaryActionBtn, titleTv);
    }
    // id holds the last value assigned before the break, so the message names exactly the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
