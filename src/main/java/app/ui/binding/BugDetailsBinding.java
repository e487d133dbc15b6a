/*
 * Holds direct references to the views of a layout whose root is a ConstraintLayout, so callers
 * reach each text, image and guideline view without repeated lookups. The only way in is bind. It
 * looks up every required id under an existing root view, in the order written, and passes the
 * results to the private constructor. The instance never changes afterwards. Any lookup that comes
 * back null stops the whole bind with a NullPointerException naming the first absent id, so a
 * partly filled binding is never returned. No inflate method is offered, so the caller must
 * already have a root view before calling bind.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * concrete class.
 */
public final class BugDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to ConstraintLayout,
   * so it is never another layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bugDetails;

  @NonNull
  public final AppCompatTextView bugIdTitle;

  @NonNull
  public final AppCompatTextView bugIdValue;

  @NonNull
  public final AppCompatImageView bugTypeIcon;

  @NonNull
  public final AppCompatTextView bugTypeTitle;

  @NonNull
  public final AppCompatTextView bugTypeValue;

  @NonNull
  public final AppCompatTextView createdTitle;

  @NonNull
  public final AppCompatTextView createdValue;

  @NonNull
  public final AppCompatTextView featureTitle;

  @NonNull
  public final AppCompatTextView featureValue;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing; it serves only as a position
   * reference for constraints, so reading or moving it changes layout, not content.
   */
  @NonNull
  public final Guideline infoLine;

  @NonNull
  public final AppCompatImageView severityIcon;

  @NonNull
  public final AppCompatTextView severityTitle;

  @NonNull
  public final AppCompatTextView severityValue;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView statusValue;

  @NonNull
  public final AppCompatTextView testerIdTitle;

  @NonNull
  public final AppCompatTextView testerIdValue;

  @NonNull
  public final AppCompatImageView testerImage;

  @NonNull
  public final AppCompatTextView testerTitle;

  @NonNull
  public final AppCompatTextView testerValue;

  /**
   * Reached only from bind, which has already null-checked every argument; it stores each
   * reference unchanged and does no checks of its own.
   */
  @SuppressLint
  ({
    "ResourceType",
    "Range"
  })
  private BugDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bugDetails, @NonNull AppCompatTextView bugIdTitle,
      @NonNull AppCompatTextView bugIdValue, @NonNull AppCompatImageView bugTypeIcon,
      @NonNull AppCompatTextView bugTypeTitle, @NonNull AppCompatTextView bugTypeValue,
      @NonNull AppCompatTextView createdTitle, @NonNull AppCompatTextView createdValue,
      @NonNull AppCompatTextView featureTitle, @NonNull AppCompatTextView featureValue,
      @NonNull Guideline infoLine, @NonNull AppCompatImageView severityIcon,
      @NonNull AppCompatTextView severityTitle, @NonNull AppCompatTextView severityValue,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView statusTitle,
      @NonNull AppCompatTextView statusValue, @NonNull AppCompatTextView testerIdTitle,
      @NonNull AppCompatTextView testerIdValue, @NonNull AppCompatImageView testerImage,
      @NonNull AppCompatTextView testerTitle, @NonNull AppCompatTextView testerValue) {
    this.rootView = rootView;
    this.bugDetails = bugDetails;
    this.bugIdTitle = bugIdTitle;
    this.bugIdValue = bugIdValue;
    this.bugTypeIcon = bugTypeIcon;
    this.bugTypeTitle = bugTypeTitle;
    this.bugTypeValue = bugTypeValue;
    this.createdTitle = createdTitle;
    this.createdValue = createdValue;
    this.featureTitle = featureTitle;
    this.featureValue = featureValue;
    this.infoLine = infoLine;
    this.severityIcon = severityIcon;
    this.severityTitle = severityTitle;
    this.severityValue = severityValue;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.statusValue = statusValue;
    this.testerIdTitle = testerIdTitle;
    this.testerIdValue = testerIdValue;
    this.testerImage = testerImage;
    this.testerTitle = testerTitle;
    this.testerValue = testerValue;
  }

  /**
   * Returns the very view that was passed to bind, typed as ConstraintLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the binding only when all 22 required children are found. findChildViewById searches
   * the root's children rather than the root itself. Its generic result is checked against each
   * local's declared type, so a view of the wrong class throws ClassCastException at that
   * assignment rather than yielding null. The labeled block lets any null lookup jump straight
   * past the constructor call to the error path at the end.
   */
  @NonNull
  @SuppressLint
  ({
    "ResourceType",
    "Range"
  })
  public static BugDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the block and reassigned just before every lookup, so after a break it
    // still holds the id that failed; the error message depends on this assign-then-look-up order.
    int id;
    missingId: {
      id = R.id.bugDetails;
      AppCompatTextView bugDetails = ViewBindings.findChildViewById(rootView, id);
      if (bugDetails == null) {
        break missingId;
      }

      id = R.id.bugIdTitle;
      AppCompatTextView bugIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugIdTitle == null) {
        break missingId;
      }

      // Example: if bugDetails and bugIdTitle are found but no child carries this id, id now
      // equals R.id.bugIdValue. The break below then skips every later lookup and the constructor,
      // and the exception names bugIdValue.
      id = R.id.bugIdValue;
      AppCompatTextView bugIdValue = ViewBindings.findChildViewById(rootView, id);
      if (bugIdValue == null) {
        break missingId;
      }

      id = R.id.bugTypeIcon;
      AppCompatImageView bugTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugTypeIcon == null) {
        break missingId;
      }

      id = R.id.bugTypeTitle;
      AppCompatTextView bugTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bugTypeTitle == null) {
        break missingId;
      }

      id = R.id.bugTypeValue;
      AppCompatTextView bugTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (bugTypeValue == null) {
        break missingId;
      }

      id = R.id.createdTitle;
      AppCompatTextView createdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdTitle == null) {
        break missingId;
      }

      id = R.id.createdValue;
      AppCompatTextView createdValue = ViewBindings.findChildViewById(rootView, id);
      if (createdValue == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.featureValue;
      AppCompatTextView featureValue = ViewBindings.findChildViewById(rootView, id);
      if (featureValue == null) {
        break missingId;
      }

      id = R.id.infoLine;
      Guideline infoLine = ViewBindings.findChildViewById(rootView, id);
      if (infoLine == null) {
        break missingId;
      }

      id = R.id.severityIcon;
      AppCompatImageView severityIcon = ViewBindings.findChildViewById(rootView, id);
      if (severityIcon == null) {
        break missingId;
      }

      id = R.id.severityTitle;
      AppCompatTextView severityTitle = ViewBindings.findChildViewById(rootView, id);
      if (severityTitle == null) {
        break missingId;
      }

      id = R.id.severityValue;
      AppCompatTextView severityValue = ViewBindings.findChildViewById(rootView, id);
      if (severityValue == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      AppCompatTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.statusValue;
      AppCompatTextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.testerIdTitle;
      AppCompatTextView testerIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (testerIdTitle == null) {
        break missingId;
      }

      id = R.id.testerIdValue;
      AppCompatTextView testerIdValue = ViewBindings.findChildViewById(rootView, id);
      if (testerIdValue == null) {
        break missingId;
      }

      id = R.id.testerImage;
      AppCompatImageView testerImage = ViewBindings.findChildViewById(rootView, id);
      if (testerImage == null) {
        break missingId;
      }

      id = R.id.testerTitle;
      AppCompatTextView testerTitle = ViewBindings.findChildViewById(rootView, id);
      if (testerTitle == null) {
        break missingId;
      }

      id = R.id.testerValue;
      AppCompatTextView testerValue = ViewBindings.findChildViewById(rootView, id);
      if (testerValue == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the casting of rootView
      // throws ClassCastException if the root is not a ConstraintLayout. Arguments follow the
      // constructor's parameter order, which must be kept in step when a view is added or removed.
      return new BugDetailsBinding((ConstraintLayout) rootView, bugDetails, bugIdTitle, bugIdValue,
          bugTypeIcon, bugTypeTitle, bugTypeValue, createdTitle, createdValue, featureTitle,
          featureValue, infoLine, severityIcon, severityTitle, severityValue, statusIcon,
          statusTitle, statusValue, testerIdTitle, testerIdValue, testerImage, testerTitle,
          testerValue);
    }
    // Runs only after a break. getResourceName turns the failed id into a full name of the form
    // package:type/entry; if the id is unknown to the resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For the bugIdValue example, the message is the fixed prefix followed by that full name,
    // ending in id/bugIdValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
