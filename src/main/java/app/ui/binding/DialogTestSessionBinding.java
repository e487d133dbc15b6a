/*
 * Gives typed access to the views of the dialog_test_session layout, whose root is a
 * NestedScrollView. The inflate overloads build that layout and hand it to bind. bind resolves
 * eighteen children in field order and throws a NullPointerException naming the first id it cannot
 * find. Most lookups search the whole root, but the last two search only inside
 * testSessionContainer, so that container must be found first. The paid activity layout is wrapped
 * in a nested PaidActivitySessionBinding; the other children are stored as the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DialogTestSessionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Group is a ConstraintLayout helper. It is found by id like any child, and bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final Group collapsedItems;

  @NonNull
  public final Group expandedItems;

  @NonNull
  public final AppCompatButton extendSessionBtn;

  @NonNull
  public final AppCompatTextView extendTestSessionTv;

  @NonNull
  public final AppCompatEditText extensionInput;

  @NonNull
  public final View extensionReasonDivider;

  @NonNull
  public final AppCompatTextView extensionReasonTv;

  @NonNull
  public final FrameLayout loadingIndicator;

  /**
   * Holds the nested binding, not the view found under the paidActivityLayout id.
   */
  @NonNull
  public final PaidActivitySessionBinding paidActivityLayout;

  @NonNull
  public final View pipe;

  @NonNull
  public final TextView remainingTimeLbl;

  @NonNull
  public final ProgressBar remainingTimeProgress;

  @NonNull
  public final TextView remainingTimeTv;

  @NonNull
  public final TextView sessionExpirationNote;

  @NonNull
  public final View sessionProgressDivider;

  /**
   * Also the search scope for timeLengthsRv and title in bind.
   */
  @NonNull
  public final ConstraintLayout testSessionContainer;

  @NonNull
  public final RecyclerView timeLengthsRv;

  @NonNull
  public final TextView title;

  private DialogTestSessionBinding(@NonNull NestedScrollView rootView,
      @NonNull Group collapsedItems, @NonNull Group expandedItems,
      @NonNull AppCompatButton extendSessionBtn, @NonNull AppCompatTextView extendTestSessionTv,
      @NonNull AppCompatEditText extensionInput, @NonNull View extensionReasonDivider,
      @NonNull AppCompatTextView extensionReasonTv, @NonNull FrameLayout loadingIndicator,
      @NonNull PaidActivitySessionBinding paidActivityLayout, @NonNull View pipe,
      @NonNull TextView remainingTimeLbl, @NonNull ProgressBar remainingTimeProgress,
      @NonNull TextView remainingTimeTv, @NonNull TextView sessionExpirationNote,
      @NonNull View sessionProgressDivider, @NonNull ConstraintLayout testSessionContainer,
      @NonNull RecyclerView timeLengthsRv, @NonNull TextView title) {
    this.rootView = rootView;
    this.collapsedItems = collapsedItems;
    this.expandedItems = expandedItems;
    this.extendSessionBtn = extendSessionBtn;
    this.extendTestSessionTv = extendTestSessionTv;
    this.extensionInput = extensionInput;
    this.extensionReasonDivider = extensionReasonDivider;
    this.extensionReasonTv = extensionReasonTv;
    this.loadingIndicator = loadingIndicator;
    this.paidActivityLayout = paidActivityLayout;
    this.pipe = pipe;
    this.remainingTimeLbl = remainingTimeLbl;
    this.remainingTimeProgress = remainingTimeProgress;
    this.remainingTimeTv = remainingTimeTv;
    this.sessionExpirationNote = sessionExpirationNote;
    this.sessionProgressDivider = sessionProgressDivider;
    this.testSessionContainer = testSessionContainer;
    this.timeLengthsRv = timeLengthsRv;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated layout's own root. With
    // true and a parent, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_test_session, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestSessionBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.collapsedItems;
      // Lookups follow the field order, so only the first missing id is ever reported.
      Group collapsedItems = ViewBindings.findChildViewById(rootView, id);
      if (collapsedItems == null) {
        break missingId;
      }

      id = R.id.expandedItems;
      Group expandedItems = ViewBindings.findChildViewById(rootView, id);
      if (expandedItems == null) {
        break missingId;
      }

      id = R.id.extendSessionBtn;
      AppCompatButton extendSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (extendSessionBtn == null) {
        break missingId;
      }

      id = R.id.extendTestSessionTv;
      AppCompatTextView extendTestSessionTv = ViewBindings.findChildViewById(rootView, id);
      if (extendTestSessionTv == null) {
        break missingId;
      }

      id = R.id.extensionInput;
      // The cast to AppCompatEditText happens at this assignment, so a plain view with this id
      // throws ClassCastException instead of taking the missing-id path.
      AppCompatEditText extensionInput = ViewBindings.findChildViewById(rootView, id);
      if (extensionInput == null) {
        break missingId;
      }

      id = R.id.extensionReasonDivider;
      View extensionReasonDivider = ViewBindings.findChildViewById(rootView, id);
      if (extensionReasonDivider == null) {
        break missingId;
      }

      id = R.id.extensionReasonTv;
      AppCompatTextView extensionReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (extensionReasonTv == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.paidActivityLayout;
      View paidActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidActivityLayout == null) {
        break missingId;
      }
      // The nested bind runs before pipe and the later ids are looked up, so a failure inside it
      // ends this method before them.
      PaidActivitySessionBinding binding_paidActivityLayout = PaidActivitySessionBinding.bind(paidActivityLayout);

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.remainingTimeLbl;
      TextView remainingTimeLbl = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeLbl == null) {
        break missingId;
      }

      id = R.id.remainingTimeProgress;
      ProgressBar remainingTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeProgress == null) {
        break missingId;
      }

      id = R.id.remainingTimeTv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.sessionExpirationNote;
      TextView sessionExpirationNote = ViewBindings.findChildViewById(rootView, id);
      if (sessionExpirationNote == null) {
        break missingId;
      }

      id = R.id.sessionProgressDivider;
      View sessionProgressDivider = ViewBindings.findChildViewById(rootView, id);
      if (sessionProgressDivider == null) {
        break missingId;
      }

      id = R.id.testSessionContainer;
      // Must be found before the next two lookups, which search inside it. If it is missing, the
      // method exits here with this id.
      ConstraintLayout testSessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (testSessionContainer == null) {
        break missingId;
      }

      // the session's own list and title, in its container: the paid activity layout has its own of each
      id = R.id.timeLengthsRv;
      // Example: if timeLengthsRv sits outside testSessionContainer but elsewhere under the root,
      // this returns null and bind throws naming timeLengthsRv.
      RecyclerView timeLengthsRv = ViewBindings.findChildViewById(testSessionContainer, id);
      if (timeLengthsRv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(testSessionContainer, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Several share a type, such as the four TextViews
      // and three plain Views, so a swapped pair would still compile.
      return new DialogTestSessionBinding((NestedScrollView) rootView, collapsedItems,
          expandedItems, extendSessionBtn, extendTestSessionTv, extensionInput, extensionReasonDivider, extensionReasonTv,
          loadingIndicator, binding_paidActivityLayout, pipe, remainingTimeLbl,
          remainingTimeProgress, remainingTimeTv, sessionExpirationNote, sessionProgressDivider,
          testSessionContainer, timeLengthsRv, title);
    }
    // Example: if only extensionInput is missing, id holds R.id.extensionInput here. The thirteen
    // lookups after it never run, and neither does the nested paid activity bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
