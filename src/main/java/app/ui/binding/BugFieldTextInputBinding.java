package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

/**
 * View binding for the {@code item_view_bug_field_text_input} layout (top-level tag: {@link ConstraintLayout}).
 *
 * <p>This binding exposes typed references to all views declared with ids in that layout,
 * provides a {@link #getRoot()} accessor for the layout root and offers
 * {@code inflate} and {@code bind} factory methods.</p>
 *
 * @see ViewBinding
 */
public final class BugFieldTextInputBinding implements ViewBinding {

  /** The root {@link ConstraintLayout} for this layout. */
  private final ConstraintLayout root;
  /**
   * A view with id {@code R.id.aiSuggestionApplyBtn} declared in the layout.
   */
  public final MaterialButton aiSuggestionApplyBtn;

  /**
   * A view with id {@code R.id.aiSuggestionContainer} declared in the layout.
   */
  public final LinearLayoutCompat aiSuggestionContainer;

  /**
   * A view with id {@code R.id.aiSuggestionFeedbackTitleTv} declared in the layout.
   */
  public final AppCompatTextView aiSuggestionFeedbackTitleTv;

  /**
   * A view with id {@code R.id.aiSuggestionHintTv} declared in the layout.
   */
  public final AppCompatTextView aiSuggestionHintTv;

  /**
   * A view with id {@code R.id.aiSuggestionLoadingHeader} declared in the layout.
   */
  public final AppCompatTextView aiSuggestionLoadingHeader;

  /**
   * A view with id {@code R.id.aiSuggestionTxt} declared in the layout.
   */
  public final AppCompatTextView aiSuggestionTxt;

  /**
   * A view with id {@code R.id.aiSuggestionsDiscardGroup} declared in the layout.
   */
  public final Group aiSuggestionsDiscardGroup;

  /**
   * A view with id {@code R.id.aiSuggestionsFeedbackGroup} declared in the layout.
   */
  public final Group aiSuggestionsFeedbackGroup;

  /**
   * A view with id {@code R.id.discardSuggestionsBtn} declared in the layout.
   */
  public final AppCompatButton discardSuggestionsBtn;

  /**
   * A view with id {@code R.id.discardSuggestionsHintTv} declared in the layout.
   */
  public final AppCompatTextView discardSuggestionsHintTv;

  /**
   * A view with id {@code R.id.generatingTxt} declared in the layout.
   */
  public final AppCompatTextView generatingTxt;

  /**
   * A view with id {@code R.id.inputField} declared in the layout.
   */
  public final TextInputContainer inputField;

  /**
   * A view with id {@code R.id.negativeFeedbackBtn} declared in the layout.
   */
  public final AppCompatButton negativeFeedbackBtn;

  /**
   * A view with id {@code R.id.positiveFeedbackBtn} declared in the layout.
   */
  public final AppCompatButton positiveFeedbackBtn;

  /**
   * A view with id {@code R.id.titleTv} declared in the layout.
   */
  public final AppCompatTextView titleTv;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every field.
   * Callers can therefore use the public fields without null checks.
   */
  private BugFieldTextInputBinding(final ConstraintLayout root,
      final MaterialButton aiSuggestionApplyBtn,
      final LinearLayoutCompat aiSuggestionContainer,
      final AppCompatTextView aiSuggestionFeedbackTitleTv,
      final AppCompatTextView aiSuggestionHintTv,
      final AppCompatTextView aiSuggestionLoadingHeader, final AppCompatTextView aiSuggestionTxt,
      final Group aiSuggestionsDiscardGroup, final Group aiSuggestionsFeedbackGroup,
      final AppCompatButton discardSuggestionsBtn,
      final AppCompatTextView discardSuggestionsHintTv, final AppCompatTextView generatingTxt,
      final TextInputContainer inputField, final AppCompatButton negativeFeedbackBtn,
      final AppCompatButton positiveFeedbackBtn, final AppCompatTextView titleTv) {
    this.root = root;
    this.aiSuggestionApplyBtn = aiSuggestionApplyBtn;
    this.aiSuggestionContainer = aiSuggestionContainer;
    this.aiSuggestionFeedbackTitleTv = aiSuggestionFeedbackTitleTv;
    this.aiSuggestionHintTv = aiSuggestionHintTv;
    this.aiSuggestionLoadingHeader = aiSuggestionLoadingHeader;
    this.aiSuggestionTxt = aiSuggestionTxt;
    this.aiSuggestionsDiscardGroup = aiSuggestionsDiscardGroup;
    this.aiSuggestionsFeedbackGroup = aiSuggestionsFeedbackGroup;
    this.discardSuggestionsBtn = discardSuggestionsBtn;
    this.discardSuggestionsHintTv = discardSuggestionsHintTv;
    this.generatingTxt = generatingTxt;
    this.inputField = inputField;
    this.negativeFeedbackBtn = negativeFeedbackBtn;
    this.positiveFeedbackBtn = positiveFeedbackBtn;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate a new {@code BugFieldTextInputBinding} from the given LayoutInflater. If
   * {@code attachToParent} is {@code true}, the inflated layout is added to {@code parent}.
   */
  public static BugFieldTextInputBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false keeps the
    // return value as the layout's own root rather than parent, so bind below receives that root.
    final View root = inflater.inflate(R.layout.item_view_bug_field_text_input, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views described by {@link BugFieldTextInputBinding} to the given root {@link View}.
   *
   * @param view The root {@link View} to bind.
   * @return The typed binding for the layout.
   * @throws NullPointerException if a required view is missing from {@code view}
   */
  public static BugFieldTextInputBinding bind(final View view) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed,
    // which the message below reports.
    int id;
    // Each lookup breaks out of this block on null, and the end of the block returns, so the code
    // after it runs only when a view is missing. Lookups run in the order written and stop at the
    // first missing one, so only that id is reported even when several are absent.
    missingId: {
      id = R.id.aiSuggestionApplyBtn;
      // If the id exists but names a view of another type, this cast throws ClassCastException
      // rather than the NullPointerException below.
      final MaterialButton aiSuggestionApplyBtn = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionApplyBtn == null) break missingId;

      id = R.id.aiSuggestionContainer;
      final LinearLayoutCompat aiSuggestionContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionContainer == null) break missingId;

      id = R.id.aiSuggestionFeedbackTitleTv;
      final AppCompatTextView aiSuggestionFeedbackTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionFeedbackTitleTv == null) break missingId;

      id = R.id.aiSuggestionHintTv;
      final AppCompatTextView aiSuggestionHintTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionHintTv == null) break missingId;

      id = R.id.aiSuggestionLoadingHeader;
      final AppCompatTextView aiSuggestionLoadingHeader = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionLoadingHeader == null) break missingId;

      id = R.id.aiSuggestionTxt;
      final AppCompatTextView aiSuggestionTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionTxt == null) break missingId;

      id = R.id.aiSuggestionsDiscardGroup;
      final Group aiSuggestionsDiscardGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionsDiscardGroup == null) break missingId;

      id = R.id.aiSuggestionsFeedbackGroup;
      final Group aiSuggestionsFeedbackGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (aiSuggestionsFeedbackGroup == null) break missingId;

      id = R.id.discardSuggestionsBtn;
      final AppCompatButton discardSuggestionsBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (discardSuggestionsBtn == null) break missingId;

      id = R.id.discardSuggestionsHintTv;
      final AppCompatTextView discardSuggestionsHintTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (discardSuggestionsHintTv == null) break missingId;

      id = R.id.generatingTxt;
      final AppCompatTextView generatingTxt = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (generatingTxt == null) break missingId;

      id = R.id.inputField;
      final TextInputContainer inputField = (TextInputContainer) ViewBindings.findChildViewById(view, id);
      if (inputField == null) break missingId;

      id = R.id.negativeFeedbackBtn;
      final AppCompatButton negativeFeedbackBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (negativeFeedbackBtn == null) break missingId;

      id = R.id.positiveFeedbackBtn;
      final AppCompatButton positiveFeedbackBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
      if (positiveFeedbackBtn == null) break missingId;

      id = R.id.titleTv;
      final AppCompatTextView titleTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (titleTv == null) break missingId;

      // The root cast runs only after every child has been found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not as a missing view.
      return new BugFieldTextInputBinding((ConstraintLayout) view, aiSuggestionApplyBtn,
          aiSuggestionContainer, aiSuggestionFeedbackTitleTv, aiSuggestionHintTv,
          aiSuggestionLoadingHeader, aiSuggestionTxt, aiSuggestionsDiscardGroup,
          aiSuggestionsFeedbackGroup, discardSuggestionsBtn, discardSuggestionsHintTv, generatingTxt,
          inputField, negativeFeedbackBtn, positiveFeedbackBtn, titleTv);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "io.test.android:id/titleTv" when only titleTv is absent.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
