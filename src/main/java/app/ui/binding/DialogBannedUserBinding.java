/*
 * Holds typed references to the views of the activity_dialog_banned_user layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate overloads or pass
 * an existing root to bind, and both paths end in bind. bind looks up each of the ten child views
 * by id and calls the private constructor only after all of them are found. The first id that
 * cannot be found aborts binding with a NullPointerException naming that resource, so a returned
 * binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DialogBannedUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView rather
   * than plain View.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final CardView contentDialogRoot;

  @NonNull
  public final LinearLayoutCompat contentLayoutRoot;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton firstLogout;

  @NonNull
  public final MaterialButton goToCirro;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final MaterialButton logOutBtn;

  @NonNull
  public final MaterialButton readMoreBtn;

  @NonNull
  public final MaterialButton secondLogout;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null.
   */
  private DialogBannedUserBinding(@NonNull NestedScrollView root,
      @NonNull CardView contentDialogRoot, @NonNull LinearLayoutCompat contentLayoutRoot,
      @NonNull AppCompatTextView description, @NonNull MaterialButton firstLogout,
      @NonNull MaterialButton goToCirro, @NonNull AppCompatImageView infoIcon,
      @NonNull MaterialButton logOutBtn, @NonNull MaterialButton readMoreBtn,
      @NonNull MaterialButton secondLogout, @NonNull AppCompatTextView titleTv) {
    this.root = root;
    this.contentDialogRoot = contentDialogRoot;
    this.contentLayoutRoot = contentLayoutRoot;
    this.description = description;
    this.firstLogout = firstLogout;
    this.goToCirro = goToCirro;
    this.infoIcon = infoIcon;
    this.logOutBtn = logOutBtn;
    this.readMoreBtn = readMoreBtn;
    this.secondLogout = secondLogout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DialogBannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; the caller adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then attached by hand below. This keeps the
    // root handed to bind as the layout's own top view, not the parent that inflate returns when
    // it attaches; passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_dialog_banned_user, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBannedUserBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. Lookups run in alphabetical order of id name, so a layout lacking both
    // description and titleTv reports description.
    missingId: {
      id = R.id.contentDialogRoot;
      CardView contentDialogRoot = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contentDialogRoot == null) {
        break missingId;
      }

      id = R.id.contentLayoutRoot;
      LinearLayoutCompat contentLayoutRoot = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutRoot == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstLogout;
      MaterialButton firstLogout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (firstLogout == null) {
        break missingId;
      }

      id = R.id.goToCirro;
      MaterialButton goToCirro = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (goToCirro == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.logOutBtn;
      MaterialButton logOutBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (logOutBtn == null) {
        break missingId;
      }

      id = R.id.readMoreBtn;
      MaterialButton readMoreBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (readMoreBtn == null) {
        break missingId;
      }

      id = R.id.secondLogout;
      MaterialButton secondLogout = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondLogout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; any other root type
      // makes it throw ClassCastException.
      return new DialogBannedUserBinding((NestedScrollView) rootView, contentDialogRoot,
          contentLayoutRoot, description, firstLogout, goToCirro, infoIcon, logOutBtn, readMoreBtn,
          secondLogout, titleTv);
    }
    // This line is reached only through a break above; getResourceName turns the numeric id into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
