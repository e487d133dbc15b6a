/*
 * Binds an already inflated Toolbar holding a back button, an info icon, a title text and a
 * translate icon; there is no inflate method. bind looks the four views up by id in a fixed order
 * and builds the binding only when all of them exist. Otherwise it throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as AppCompatImageButton, unlike the two icon fields, which are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView translateIcon;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView translateIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.infoIcon = infoIcon;
    this.toolbarTitle = toolbarTitle;
    this.translateIcon = translateIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run through button_back, info, toolbarTitleTv and translate in that order. If only
      // translate is missing, the first three succeed and the message names translate.
      id = R.id.button_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.translate;
      AppCompatImageView translateIcon = ViewBindings.findChildViewById(rootView, id);
      if (translateIcon == null) {
        break missingId;
      }

      // The root must be an androidx Toolbar; any other type fails here with ClassCastException.
      return new ToolbarBinding((Toolbar) rootView, backButton, infoIcon, toolbarTitle,
          translateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
