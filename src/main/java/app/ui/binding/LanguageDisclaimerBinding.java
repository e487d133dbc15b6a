/*
 * Binds a two-view layout, an icon and a disclaimer text inside a ConstraintLayout root, from a
 * view that the caller has already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LanguageDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the child with id appCompatImageView2; the field name does not follow the id.
   */
  @NonNull
  public final AppCompatImageView languageIcon;

  /**
   * Bound from the child with id languageDisclaimerTv.
   */
  @NonNull
  public final AppCompatTextView languageDisclaimer;

  private LanguageDisclaimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView languageIcon, @NonNull AppCompatTextView languageDisclaimer) {
    this.rootView = rootView;
    this.languageIcon = languageIcon;
    this.languageDisclaimer = languageDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so when both children are missing the message names
      // appCompatImageView2.
      id = R.id.appCompatImageView2;
      AppCompatImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.languageDisclaimerTv;
      AppCompatTextView languageDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (languageDisclaimer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws.
      return new LanguageDisclaimerBinding((ConstraintLayout) rootView, languageIcon,
          languageDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
