/*
 * Binds R.layout.media_details_activity, a ConstraintLayout root holding a MediaCarouselView and a
 * close image. The one-argument inflate passes no parent and never attaches, so it returns a
 * standalone root. The three-argument form can attach the root to parent. Both forms end in bind,
 * which finds the two children or throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.MediaCarouselView;

public final class MediaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaCarouselView carouselView;

  @NonNull
  public final AppCompatImageView closeAction;

  private MediaDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaCarouselView carouselView, @NonNull AppCompatImageView closeAction) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.closeAction = closeAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be turned into layout params; the
    // container that later receives the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned root is the layout's ConstraintLayout rather
    // than parent.
    View root = inflater.inflate(R.layout.media_details_activity, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.carouselView;
      // The result is cast to MediaCarouselView without a check. A different view class under
      // carouselView fails with ClassCastException instead of taking the missing-view path.
      MediaCarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.closeAction;
      AppCompatImageView closeAction = ViewBindings.findChildViewById(rootView, id);
      if (closeAction == null) {
        break missingId;
      }

      return new MediaDetailsBinding((ConstraintLayout) rootView, carouselView, closeAction);
    }
    // For example, if carouselView exists but closeAction does not, id is R.id.closeAction here,
    // and the message names closeAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
