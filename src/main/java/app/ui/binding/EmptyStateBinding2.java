/*
 * Gives typed access to an empty-state layout whose root is a LinearLayoutCompat, exposing its
 * message and title TextViews. bind casts the root first, then looks up the message and then the
 * title. The first one that is absent is named in the thrown NullPointerException. rootView and
 * container refer to the same root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class EmptyStateBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  private EmptyStateBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // container is the root itself, not a child. Because this cast runs before any lookup, a
      // root of another type fails with ClassCastException before any id is checked.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = R.id.emptyStateMessageTv;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emptyStateTitleTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new EmptyStateBinding2((LinearLayoutCompat) rootView, container, messageText,
          titleText);
    }
    // Converts the failing id to its resource name, for example
    // io.test.android:id/emptyStateTitleTv when the message view exists but the title view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
