/*
 * Gives typed access to a ConstraintLayout item with title and description text views, a
 * screenshot image view and a whitArea View. bind looks up the four children by id and casts the
 * typed ones. It throws, naming the first id it cannot find.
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

public final class FeatureScreenshotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView featureScreenshot;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Found by the id whitArea; the field name differs, and an error message would show the id's
   * spelling.
   */
  @NonNull
  public final View whiteArea;

  private FeatureScreenshotItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView featureScreenshot,
      @NonNull AppCompatTextView titleText, @NonNull View whiteArea) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.featureScreenshot = featureScreenshot;
    this.titleText = titleText;
    this.whiteArea = whiteArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeatureScreenshotItemBinding bind(@NonNull View view) {
    int id;
    // If descriptionTv is missing, the exception names it even when the later three are missing
    // too, since the block stops at the first null.
    missingId: {
      id = R.id.descriptionTv;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.featureScreenshotIv;
      AppCompatImageView featureScreenshot = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (featureScreenshot == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.whitArea;
      View whiteArea = ViewBindings.findChildViewById(view, id);
      if (whiteArea == null) {
        break missingId;
      }

      // The root is cast only on success, so a wrong root type surfaces as ClassCastException, not
      // as a missing-id error.
      return new FeatureScreenshotItemBinding((ConstraintLayout) view, descriptionText,
          featureScreenshot, titleText, whiteArea);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
