/*
 * Collects seven text views of a quality rating layout rooted in a ConstraintLayout: a title and
 * two sets of three texts. bind searches for each text view by id in a fixed order beneath the
 * given root. It builds the binding only when all seven are found, and otherwise throws an
 * exception naming the first missing id. Because every child has the same type, the order of the
 * arguments alone decides which view ends up in which field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class QualityRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under qualityFirstText. In the other set of three, qualityOneText is found under
   * qualityTextOne, so each field name reverses the word order of its id.
   */
  @NonNull
  public final AppCompatTextView firstQualityText;

  @NonNull
  public final AppCompatTextView secondQualityText;

  @NonNull
  public final AppCompatTextView qualityOneText;

  @NonNull
  public final AppCompatTextView qualityThreeText;

  @NonNull
  public final AppCompatTextView qualityTwoText;

  @NonNull
  public final AppCompatTextView thirdQualityText;

  @NonNull
  public final AppCompatTextView qualityTitle;

  /**
   * Private, so bind is the only source of instances. The parameters run One, Three, Two for the
   * second set, matching the order of the lookups in bind. Since all seven are AppCompatTextView,
   * a change to this order must be mirrored in the call inside bind or views land in the wrong
   * fields without any compile error.
   */
  private QualityRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstQualityText, @NonNull AppCompatTextView secondQualityText,
      @NonNull AppCompatTextView qualityOneText, @NonNull AppCompatTextView qualityThreeText,
      @NonNull AppCompatTextView qualityTwoText, @NonNull AppCompatTextView thirdQualityText,
      @NonNull AppCompatTextView qualityTitle) {
    this.rootView = rootView;
    this.firstQualityText = firstQualityText;
    this.secondQualityText = secondQualityText;
    this.qualityOneText = qualityOneText;
    this.qualityThreeText = qualityThreeText;
    this.qualityTwoText = qualityTwoText;
    this.thirdQualityText = thirdQualityText;
    this.qualityTitle = qualityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id first. If qualityTextThree is missing, the first three lookups succeed and
   * the fourth breaks out with that id, so the missing-view message names qualityTextThree and no
   * later id is checked.
   */
  @NonNull
  public static QualityRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.qualityFirstText;
      AppCompatTextView firstQualityText = ViewBindings.findChildViewById(rootView, id);
      if (firstQualityText == null) {
        break missingId;
      }

      id = R.id.qualitySecondText;
      AppCompatTextView secondQualityText = ViewBindings.findChildViewById(rootView, id);
      if (secondQualityText == null) {
        break missingId;
      }

      id = R.id.qualityTextOne;
      AppCompatTextView qualityOneText = ViewBindings.findChildViewById(rootView, id);
      if (qualityOneText == null) {
        break missingId;
      }

      id = R.id.qualityTextThree;
      AppCompatTextView qualityThreeText = ViewBindings.findChildViewById(rootView, id);
      if (qualityThreeText == null) {
        break missingId;
      }

      id = R.id.qualityTextTwo;
      AppCompatTextView qualityTwoText = ViewBindings.findChildViewById(rootView, id);
      if (qualityTwoText == null) {
        break missingId;
      }

      id = R.id.qualityThirdText;
      AppCompatTextView thirdQualityText = ViewBindings.findChildViewById(rootView, id);
      if (thirdQualityText == null) {
        break missingId;
      }

      id = R.id.qualityTitle;
      AppCompatTextView qualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualityTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's One, Three, Two order, not numeric order. The root
      // cast runs last, so a root of the wrong type fails with ClassCastException.
      return new QualityRatingBinding((ConstraintLayout) rootView, firstQualityText,
          secondQualityText, qualityOneText, qualityThreeText, qualityTwoText, thirdQualityText,
          qualityTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
