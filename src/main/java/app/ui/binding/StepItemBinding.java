/*
 * Binds one step item of a LinearLayoutCompat layout. It holds a step input area with a counter,
 * delete and drag icons and an ErrorStateEditText, a separate suggestion area with its own
 * counter, text and apply button, and a pipe View. inflate creates the item detached, optionally
 * adds it to the parent, and then calls bind. bind looks up eleven children by id in a fixed order
 * and passes them with the root to the private constructor. The first id whose lookup returns null
 * is named in a NullPointerException, and no binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.views.ErrorStateEditText;

public final class StepItemBinding implements ViewBinding {
  /**
   * The view passed to bind; stepItemContainer below is a separate child found by id, not this
   * root.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final MaterialButton aiSuggestionApply;

  /**
   * A ConstraintLayout grouping the suggestion children; those children are still looked up
   * individually from the root, not from this container.
   */
  @NonNull
  public final ConstraintLayout aiSuggestionContainer;

  @NonNull
  public final AppCompatTextView aiSuggestionStepCounter;

  @NonNull
  public final AppCompatTextView aiSuggestionText;

  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView stepCounter;

  @NonNull
  public final AppCompatImageView stepDelete;

  /**
   * Typed as the app's ErrorStateEditText, so a view of another type with this id fails the cast
   * in bind.
   */
  @NonNull
  public final ErrorStateEditText stepDetails;

  @NonNull
  public final AppCompatImageView stepDragIcon;

  @NonNull
  public final ConstraintLayout stepInputContainer;

  @NonNull
  public final LinearLayoutCompat stepItemContainer;

  private StepItemBinding(@NonNull LinearLayoutCompat root,
      @NonNull MaterialButton aiSuggestionApply,
      @NonNull ConstraintLayout aiSuggestionContainer,
      @NonNull AppCompatTextView aiSuggestionStepCounter,
      @NonNull AppCompatTextView aiSuggestionText, @NonNull View pipe,
      @NonNull AppCompatTextView stepCounter, @NonNull AppCompatImageView stepDelete,
      @NonNull ErrorStateEditText stepDetails, @NonNull AppCompatImageView stepDragIcon,
      @NonNull ConstraintLayout stepInputContainer,
      @NonNull LinearLayoutCompat stepItemContainer) {
    this.root = root;
    this.aiSuggestionApply = aiSuggestionApply;
    this.aiSuggestionContainer = aiSuggestionContainer;
    this.aiSuggestionStepCounter = aiSuggestionStepCounter;
    this.aiSuggestionText = aiSuggestionText;
    this.pipe = pipe;
    this.stepCounter = stepCounter;
    this.stepDelete = stepDelete;
    this.stepDetails = stepDetails;
    this.stepDragIcon = stepDragIcon;
    this.stepInputContainer = stepInputContainer;
    this.stepItemContainer = stepItemContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static StepItemBinding bind(@NonNull View view) {
    // Holds the id currently being looked up; after a break it identifies the missing child.
    int id;
    missingId: {
      // The field aiSuggestionApply maps to id aiSuggestionApplyBtn, and aiSuggestionText to
      // aiSuggestionTxt; error messages use the id names.
      id = R.id.aiSuggestionApplyBtn;
      MaterialButton aiSuggestionApply = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionApply == null) {
        break missingId;
      }

      id = R.id.aiSuggestionContainer;
      ConstraintLayout aiSuggestionContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionContainer == null) {
        break missingId;
      }

      id = R.id.aiSuggestionStepCounter;
      AppCompatTextView aiSuggestionStepCounter = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionStepCounter == null) {
        break missingId;
      }

      id = R.id.aiSuggestionTxt;
      AppCompatTextView aiSuggestionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionText == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(view, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.stepCounter;
      AppCompatTextView stepCounter = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (stepCounter == null) {
        break missingId;
      }

      id = R.id.stepDelete;
      AppCompatImageView stepDelete = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (stepDelete == null) {
        break missingId;
      }

      id = R.id.stepDetails;
      // The cast runs before the null check; a null result casts without error, so only a
      // wrong-typed view throws here.
      ErrorStateEditText stepDetails = (ErrorStateEditText) ViewBindings.findChildViewById(view, id);
      if (stepDetails == null) {
        break missingId;
      }

      id = R.id.stepDragIcon;
      AppCompatImageView stepDragIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (stepDragIcon == null) {
        break missingId;
      }

      id = R.id.stepInputContainer;
      ConstraintLayout stepInputContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (stepInputContainer == null) {
        break missingId;
      }

      // Last lookup; the root is cast only after this succeeds.
      id = R.id.stepItemContainer;
      LinearLayoutCompat stepItemContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (stepItemContainer == null) {
        break missingId;
      }

      // Twelve arguments in constructor order. Several share the AppCompatTextView or
      // ConstraintLayout type, so a reordering would compile and bind the wrong views.
      return new StepItemBinding((LinearLayoutCompat) view, aiSuggestionApply,
          aiSuggestionContainer, aiSuggestionStepCounter, aiSuggestionText, pipe, stepCounter,
          stepDelete, stepDetails, stepDragIcon, stepInputContainer, stepItemContainer);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new view detached; parent, if non-null, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_view_step, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated item itself, so lookups never search other children of parent.
    return bind(root);
  }
}
