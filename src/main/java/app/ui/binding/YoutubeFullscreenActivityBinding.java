/*
 * Binds a full-screen video screen: a FrameLayout container and a YouTubePlayerView under a
 * ConstraintLayout root. The one-argument inflate builds the layout with no parent. The
 * three-argument form can optionally attach it to a parent. Both end in bind, which looks up the
 * two children and throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.test.android.R;

public final class YoutubeFullscreenActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private YoutubeFullscreenActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenViewContainer,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root receives no parent-derived layout params and is
    // never attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null here, but attachToParent true calls parent.addView, so a null parent must
   * be paired with false.
   */
  @NonNull
  public static YoutubeFullscreenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which is what bind casts to
    // ConstraintLayout.
    View view = inflater.inflate(R.layout.activity_youtube_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static YoutubeFullscreenActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      // The resource id is youtube_player_view while the field is youtubePlayerView, so a search
      // of the layout must use the snake-case name.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new YoutubeFullscreenActivityBinding((ConstraintLayout) rootView,
          fullScreenViewContainer, youtubePlayerView);
    }
    // Reports the missing view by resource name rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
