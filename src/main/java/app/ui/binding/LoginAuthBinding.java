/*
 * Binds the login layout: two login buttons, a progress indicator, two logo images, a notification
 * container, and a sign-up row with its link text. The one-argument inflate builds a detached
 * tree, the three-argument inflate can also attach it to a given parent, and both end in bind.
 * bind finds eight children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its resource; when it returns, every field is non-null. The root
 * must be a ConstraintLayout for the final cast to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.test.android.R;

public final class LoginAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cirroLoginBtn;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final AppCompatImageView logoTestNow;

  @NonNull
  public final CoordinatorLayout notificationContainer;

  @NonNull
  public final AppCompatButton qrLoginBtn;

  @NonNull
  public final LinearLayout signUpContainer;

  @NonNull
  public final TextView signupLink;

  @NonNull
  public final AppCompatImageView testIOSymbol;

  private LoginAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cirroLoginBtn, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull AppCompatImageView logoTestNow,
      @NonNull CoordinatorLayout notificationContainer, @NonNull AppCompatButton qrLoginBtn,
      @NonNull LinearLayout signUpContainer, @NonNull TextView signupLink,
      @NonNull AppCompatImageView testIOSymbol) {
    this.rootView = rootView;
    this.cirroLoginBtn = cirroLoginBtn;
    this.loadingIndicator = loadingIndicator;
    this.logoTestNow = logoTestNow;
    this.notificationContainer = notificationContainer;
    this.qrLoginBtn = qrLoginBtn;
    this.signUpContainer = signUpContainer;
    this.signupLink = signupLink;
    this.testIOSymbol = testIOSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout parameters and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; the separate addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is overwritten before each lookup and still holds the failing one on a break; for
    // example, a layout without the QR button stops with id equal to R.id.qrLoginBtn after the
    // first four views were found.
    missingId: {
      id = R.id.cirroLoginBtn;
      AppCompatButton cirroLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (cirroLoginBtn == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // The generic lookup casts at this assignment, so a view of another class under this ID
      // fails with ClassCastException rather than being reported as missing.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logoTestNow;
      AppCompatImageView logoTestNow = ViewBindings.findChildViewById(rootView, id);
      if (logoTestNow == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.qrLoginBtn;
      AppCompatButton qrLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrLoginBtn == null) {
        break missingId;
      }

      id = R.id.signUpContainer;
      LinearLayout signUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (signUpContainer == null) {
        break missingId;
      }

      id = R.id.signupLink;
      TextView signupLink = ViewBindings.findChildViewById(rootView, id);
      if (signupLink == null) {
        break missingId;
      }

      id = R.id.testIOSymbol;
      AppCompatImageView testIOSymbol = ViewBindings.findChildViewById(rootView, id);
      if (testIOSymbol == null) {
        break missingId;
      }

      return new LoginAuthBinding((ConstraintLayout) rootView, cirroLoginBtn, loadingIndicator,
          logoTestNow, notificationContainer, qrLoginBtn, signUpContainer, signupLink,
          testIOSymbol);
    }
    // The resource name, not the numeric ID, goes into the message so the failing view is readable
    // in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
