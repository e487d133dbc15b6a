/*
 * Gives typed access to the eight child views of R.layout.activity_banned_user: a title, a
 * description, an image, a logout text and four MaterialButtons. Both inflate overloads build the
 * layout, and the one-argument form passes no parent and never attaches. Both forms end in bind.
 * bind looks up all eight children by ID, stops at the first one that is absent and throws a
 * NullPointerException naming it. Otherwise it returns a binding whose fields never change, and
 * getRoot returns the ConstraintLayout root that bind cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class BannedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final MaterialButton goToCirroFirstButton;

  @NonNull
  public final MaterialButton goToCirroSecondButton;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final MaterialButton mainLogoutButton;

  @NonNull
  public final AppCompatTextView title;

  private BannedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contactSupportButton, @NonNull AppCompatTextView description,
      @NonNull MaterialButton goToCirroFirstButton, @NonNull MaterialButton goToCirroSecondButton,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView logoutText,
      @NonNull MaterialButton mainLogoutButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.description = description;
    this.goToCirroFirstButton = goToCirroFirstButton;
    this.goToCirroSecondButton = goToCirroSecondButton;
    this.image = image;
    this.logoutText = logoutText;
    this.mainLogoutButton = mainLogoutButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML cannot be turned into layout
    // params, because no container exists to build them. The caller or the eventual parent must
    // supply the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is always the layout root, never
    // parent. The attach step below then adds it when asked.
    View root = inflater.inflate(R.layout.activity_banned_user, parent, false);
    if (attachToParent) {
      // This step throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannedUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.contactSupport;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // findChildViewById casts its result without a check. A view of a class other than
      // MaterialButton under this ID fails with ClassCastException at this assignment rather than
      // returning null.
      id = R.id.goToCirroFirst;
      MaterialButton goToCirroFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCirroFirstButton == null) {
        break missingId;
      }

      id = R.id.goToCirroSecond;
      MaterialButton goToCirroSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCirroSecondButton == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This ID is typed as a text view, unlike mainLogout, which is a button. Changing either
      // view's class in the XML requires changing the matching field type here.
      id = R.id.logout;
      AppCompatTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.mainLogout;
      MaterialButton mainLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoutButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BannedUserBinding((ConstraintLayout) rootView, contactSupportButton, description,
          goToCirroFirstButton, goToCirroSecondButton, image, logoutText, mainLogoutButton, title);
    }
    // For example, if contactSupport through mainLogout are found but title is absent, id equals
    // R.id.title when the break fires. The exception then ends with the full resource name of
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
