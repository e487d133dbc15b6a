/*
 * Binds an already inflated empty-state view with a title and a message. bind takes a root created
 * elsewhere, casts it to LinearLayoutCompat for both getRoot and contentContainer, then looks up
 * the two text views. It throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/*
 * View binding for an empty state with a title and a message.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  // the root view itself
  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final TextView emptyStateMessageTv;

  @NonNull
  public final TextView emptyStateTitleTv;

  private EmptyStateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat contentContainer, @NonNull TextView emptyStateMessageTv,
      @NonNull TextView emptyStateTitleTv) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyStateMessageTv = emptyStateMessageTv;
    this.emptyStateTitleTv = emptyStateTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is set, which still compiles because id is read only after a
      // break, and every break follows an assignment. A wrong root type throws ClassCastException
      // here.
      LinearLayoutCompat contentContainer = (LinearLayoutCompat) rootView;

      id = R.id.emptyStateMessageTv;
      TextView emptyStateMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessageTv == null) {
        break missingId;
      }

      // Checked after the message, so a root missing both texts reports emptyStateMessageTv.
      id = R.id.emptyStateTitleTv;
      TextView emptyStateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitleTv == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayoutCompat) rootView, contentContainer,
          emptyStateMessageTv, emptyStateTitleTv);
    }
    // For example, a root containing only the message view yields a message ending in
    // ":id/emptyStateTitleTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
