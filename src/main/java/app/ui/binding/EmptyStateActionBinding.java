/*
 * Binds an already inflated empty-state view that has a title, a message and an action button. No
 * inflate method is offered, so callers pass a root created elsewhere to bind. bind resolves the
 * children by id and returns a binding whose contentContainer and root are the same
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * Similar to {@link EmptyStateBinding} but with action button.
 * @see EmptyStateBinding
 */
public final class EmptyStateActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // Action button
  @NonNull
  public final AppCompatButton emptyStateActionBtn;

  // the root view itself
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final TextView emptyStateMessageTv;

  @NonNull
  public final TextView emptyStateTitleTv;

  private EmptyStateActionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton emptyStateActionBtn,
      @NonNull LinearLayoutCompat contentContainer, @NonNull TextView emptyStateMessageTv,
      @NonNull TextView emptyStateTitleTv) {
    this.rootView = rootView;
    this.emptyStateActionBtn = emptyStateActionBtn;
    this.contentContainer = contentContainer;
    this.emptyStateMessageTv = emptyStateMessageTv;
    this.emptyStateTitleTv = emptyStateTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The button is looked up first, so a root lacking both the button and the texts reports the
   * button id.
   */
  @NonNull
  public static EmptyStateActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyStateActionBtn;
      AppCompatButton emptyStateActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateActionBtn == null) {
        break missingId;
      }

      // Not a lookup: contentContainer is the root cast, so getRoot and contentContainer return
      // one object. A root of another type throws ClassCastException here, after the button check.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

      // id is reassigned only for real lookups, which keeps the failure message accurate because
      // the cast above never changes it.
      id = R.id.emptyStateMessageTv;
      TextView emptyStateMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessageTv == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTv;
      TextView emptyStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTv == null) {
        break missingId;
      }

      return new EmptyStateActionBinding((LinearLayoutCompat) rootView, emptyStateActionBtn,
          contentContainer, emptyStateMessageTv, emptyStateTitleTv);
    }
    // Only a break reaches here. For example, a missing title text yields a message ending in
    // ":id/emptyStateTitleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
