/*
 * Wraps the item_chat_tiem_header layout, whose root is itself the time text view, so no child
 * lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import io.test.android.R;

public final class ItemChatTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView timeText;

  private ItemChatTimeHeaderBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated text view. When attachToParent
    // is true, the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat_tiem_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTimeHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and timeText are the same object. The cast throws ClassCastException if the root is
    // not an AppCompatTextView.
    AppCompatTextView timeText = (AppCompatTextView) rootView;

    return new ItemChatTimeHeaderBinding((AppCompatTextView) rootView, timeText);
  }
}
