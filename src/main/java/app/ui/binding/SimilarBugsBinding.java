/*
 * Inflates the fragment_similar_bugs layout, or wraps an existing view, into typed references.
 * These cover a check button with its text and Group, an empty-state text, a list title, a loading
 * indicator with its progress bar and text, a divider view and the similar-bugs RecyclerView. Both
 * inflate overloads end in bind. bind takes the root itself as the content field and then checks
 * the nine remaining children by id in a fixed order. It returns a complete binding only when
 * every child is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class SimilarBugsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * content is the same object as the root. bind fills both from the one rootView, so getRoot and
   * content always refer to the same layout.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatButton checkSimilarBugsBtn;

  /**
   * A ConstraintLayout Group is found by id like any child view. Callers use it as the handle that
   * groups the check-similar-bugs views.
   */
  @NonNull
  public final Group checkSimilarBugsGroup;

  @NonNull
  public final TextView checkSimilarBugsTv;

  @NonNull
  public final TextView emptyStateTv;

  @NonNull
  public final TextView itemsTitle;

  @NonNull
  public final LinearLayoutCompat loadingIndicatorContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final View pipe;

  @NonNull
  public final RecyclerView similarBugsList;

  private SimilarBugsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatButton checkSimilarBugsBtn,
      @NonNull Group checkSimilarBugsGroup, @NonNull TextView checkSimilarBugsTv,
      @NonNull TextView emptyStateTv, @NonNull TextView itemsTitle,
      @NonNull LinearLayoutCompat loadingIndicatorContainer, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingTv, @NonNull View pipe, @NonNull RecyclerView similarBugsList) {
    this.root = rootView;
    this.content = content;
    this.checkSimilarBugsBtn = checkSimilarBugsBtn;
    this.checkSimilarBugsGroup = checkSimilarBugsGroup;
    this.checkSimilarBugsTv = checkSimilarBugsTv;
    this.emptyStateTv = emptyStateTv;
    this.itemsTitle = itemsTitle;
    this.loadingIndicatorContainer = loadingIndicatorContainer;
    this.loadingProgress = loadingProgress;
    this.loadingTv = loadingTv;
    this.pipe = pipe;
    this.similarBugsList = similarBugsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This overload inflates detached. A null parent with false means no layout params are taken
   * from a container and nothing is attached.
   */
  @NonNull
  public static SimilarBugsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimilarBugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated view is the layout root itself, which
    // bind needs. Attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.fragment_similar_bugs, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarBugsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // content needs no lookup, because it is the root. The cast therefore runs before any child
      // check, and a root that is not a ConstraintLayout throws a ClassCastException before any
      // missing view is reported.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.checkSimilarBugsBtn;
      AppCompatButton checkSimilarBugsBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkSimilarBugsBtn == null) {
        break missingId;
      }

      id = R.id.checkSimilarBugsGroup;
      Group checkSimilarBugsGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkSimilarBugsGroup == null) {
        break missingId;
      }

      id = R.id.checkSimilarBugsTv;
      TextView checkSimilarBugsTv = ViewBindings.findChildViewById(rootView, id);
      if (checkSimilarBugsTv == null) {
        break missingId;
      }

      id = R.id.emptyStateTv;
      TextView emptyStateTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTv == null) {
        break missingId;
      }

      id = R.id.itemsTitle;
      TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicatorContainer;
      LinearLayoutCompat loadingIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorContainer == null) {
        break missingId;
      }

      // loadingProgress sits alongside loadingTv inside the indicator's container, but each is
      // still looked up from the root, not from loadingIndicatorContainer.
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingTv == null) {
        break missingId;
      }

      id = R.id.pipe;
      // pipe is typed as plain View, so any view with this id satisfies the check.
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.similarBugsList;
      RecyclerView similarBugsList = ViewBindings.findChildViewById(rootView, id);
      if (similarBugsList == null) {
        break missingId;
      }

      // The root is cast a second time, which always succeeds once the cast for content has. Seven
      // arguments are TextView or its subclasses, so their positions must match the constructor or
      // text views will be crossed silently.
      return new SimilarBugsBinding((ConstraintLayout) rootView, content, checkSimilarBugsBtn,
          checkSimilarBugsGroup, checkSimilarBugsTv, emptyStateTv, itemsTitle,
          loadingIndicatorContainer, loadingProgress, loadingTv, pipe, similarBugsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
