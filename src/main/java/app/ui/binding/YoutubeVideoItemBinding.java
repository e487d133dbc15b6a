/*
 * Wraps one inflated item_view_learning_youtube_video item, exposing an overlay view, a
 * YouTubePlayerView and the root ConstraintLayout, which is also published as container. inflate
 * creates the tree and calls bind, which looks up the two children and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class YoutubeVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlayView;

  /**
   * Same instance as the root returned by getRoot, assigned from a cast of rootView rather than a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubeVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
      @NonNull ConstraintLayout container, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.container = container;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the inflated item itself as the returned root; parent, if
    // given, only supplies layout params until addView attaches it on request.
    View root = inflater.inflate(R.layout.item_view_learning_youtube_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // The root is cast here, between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before youtubePlayerView is looked up; a missing overlayView is
      // still reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      return new YoutubeVideoItemBinding((ConstraintLayout) rootView, overlayView, container,
          youtubePlayerView);
    }
    // Only reachable through a break; id still holds the id whose lookup returned null, which
    // getResourceName turns into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
