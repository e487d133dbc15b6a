/*
 * Binds an already inflated Toolbar whose children include a title, several image views, a Barrier
 * and a Group. Only bind exists, so the caller passes in a root it inflated or found elsewhere.
 * bind checks the seven child ids in alphabetical order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class FeatureToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  /**
   * A ConstraintLayout Barrier, a virtual helper that positions itself against the edge of the
   * views it references.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView extendTestSession;

  /**
   * A ConstraintLayout Group, used to change the visibility of its referenced views together.
   */
  @NonNull
  public final Group iconsGroup;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final AppCompatImageView testSessionBadge;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private FeatureToolbarBinding(@NonNull Toolbar root, @NonNull Barrier barrier,
      @NonNull AppCompatImageView extendTestSession, @NonNull Group iconsGroup,
      @NonNull AppCompatImageView infoBtn, @NonNull AppCompatImageView testSessionBadge,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView toolbarBack) {
    this.root = root;
    this.barrier = barrier;
    this.extendTestSession = extendTestSession;
    this.iconsGroup = iconsGroup;
    this.infoBtn = infoBtn;
    this.testSessionBadge = testSessionBadge;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return root;
  }

  @NonNull
  public static FeatureToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the throw, and id keeps the failing id. A missing infoBtn is
    // therefore reported even if later ids are also absent.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.extendTestSession;
      AppCompatImageView extendTestSession = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (extendTestSession == null) {
        break missingId;
      }

      id = R.id.iconsGroup;
      Group iconsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (iconsGroup == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.testSessionBadge;
      AppCompatImageView testSessionBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (testSessionBadge == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root must be an androidx Toolbar; any other root type makes this cast throw
      // ClassCastException.
      return new FeatureToolbarBinding((Toolbar) rootView, barrier, extendTestSession, iconsGroup,
          infoBtn, testSessionBadge, title, toolbarBack);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
