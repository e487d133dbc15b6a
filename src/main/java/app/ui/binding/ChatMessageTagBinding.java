/*
 * Wraps the LinearLayoutCompat root of R.layout.item_view_chat_message_tag and its two children,
 * an author image and an author name text. inflate builds the layout detached, attaches it when
 * asked, and calls bind. bind finds both children, or throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ChatMessageTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView authorImage;

  @NonNull
  public final AppCompatTextView authorName;

  private ChatMessageTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView authorImage, @NonNull AppCompatTextView authorName) {
    this.rootView = rootView;
    this.authorImage = authorImage;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.item_view_chat_message_tag, parent, false);
    // This step throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.authorImage;
      AppCompatImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      // The ID authorNameTv fills the authorName field, so the field name and the ID differ by
      // design.
      id = R.id.authorNameTv;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      return new ChatMessageTagBinding((LinearLayoutCompat) rootView, authorImage, authorName);
    }
    // For example, if authorImage is found but authorNameTv is not, id is R.id.authorNameTv here
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
