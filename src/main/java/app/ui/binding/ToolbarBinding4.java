/*
 * Binds a toolbar layout whose root is an appcompat Toolbar, exposing six image views, two text
 * views, a Barrier and two Groups. bind finds the eleven children by ID in a fixed sequence and
 * stops at the first one absent, throwing a NullPointerException that names it; only after all are
 * found does it cast the root. Barrier and Group are ConstraintLayout helper views, yet they are
 * found, cast and required exactly like visible widgets.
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

public final class ToolbarBinding4 implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * A layout helper rather than visible content, but bind still treats it as required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView devicesBtn;

  @NonNull
  public final AppCompatImageView extendTestSession;

  @NonNull
  public final AppCompatImageView featureIV;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so holding it lets
   * callers switch a whole icon set with one call.
   */
  @NonNull
  public final Group iconsGroupCompleted;

  @NonNull
  public final Group iconsGroupPending;

  @NonNull
  public final AppCompatImageView infoBtn;

  /**
   * An AppCompatTextView, so callers set text on it rather than an image.
   */
  @NonNull
  public final AppCompatTextView submitBug;

  @NonNull
  public final AppCompatImageView testSessionBadge;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView toolbarBack;

  private ToolbarBinding4(@NonNull Toolbar rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView devicesBtn, @NonNull AppCompatImageView extendTestSession,
      @NonNull AppCompatImageView featureIV, @NonNull Group iconsGroupCompleted,
      @NonNull Group iconsGroupPending, @NonNull AppCompatImageView infoBtn,
      @NonNull AppCompatTextView submitBug, @NonNull AppCompatImageView testSessionBadge,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView toolbarBack) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.devicesBtn = devicesBtn;
    this.extendTestSession = extendTestSession;
    this.featureIV = featureIV;
    this.iconsGroupCompleted = iconsGroupCompleted;
    this.iconsGroupPending = iconsGroupPending;
    this.infoBtn = infoBtn;
    this.submitBug = submitBug;
    this.testSessionBadge = testSessionBadge;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding4 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the current lookup; a layout without the Groups stops at R.id.iconsGroupCompleted,
    // with barrier and the first three image views already found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.devicesBtn;
      AppCompatImageView devicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (devicesBtn == null) {
        break missingId;
      }

      id = R.id.extendTestSession;
      AppCompatImageView extendTestSession = ViewBindings.findChildViewById(rootView, id);
      if (extendTestSession == null) {
        break missingId;
      }

      id = R.id.featureIV;
      AppCompatImageView featureIV = ViewBindings.findChildViewById(rootView, id);
      if (featureIV == null) {
        break missingId;
      }

      id = R.id.iconsGroupCompleted;
      Group iconsGroupCompleted = ViewBindings.findChildViewById(rootView, id);
      if (iconsGroupCompleted == null) {
        break missingId;
      }

      id = R.id.iconsGroupPending;
      Group iconsGroupPending = ViewBindings.findChildViewById(rootView, id);
      if (iconsGroupPending == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      AppCompatImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.submitBug;
      AppCompatTextView submitBug = ViewBindings.findChildViewById(rootView, id);
      if (submitBug == null) {
        break missingId;
      }

      id = R.id.testSessionBadge;
      AppCompatImageView testSessionBadge = ViewBindings.findChildViewById(rootView, id);
      if (testSessionBadge == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root is cast to the appcompat Toolbar, so a tree rooted in another toolbar class fails
      // with ClassCastException.
      return new ToolbarBinding4((Toolbar) rootView, barrier, devicesBtn, extendTestSession,
          featureIV, iconsGroupCompleted, iconsGroupPending, infoBtn, submitBug, testSessionBadge,
          title, toolbarBack);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
