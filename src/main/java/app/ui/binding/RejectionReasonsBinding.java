/*
 * Binds the rejection-reasons views, which are inflated straight into a caller's container rather
 * than under a top view of their own. inflate adds the layout to parent and then binds parent. The
 * lookups for the header, description, comment container and web view therefore all search that
 * container, and getRoot returns the container itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class RejectionReasonsBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts whatever container holds the views and never casts
   * it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final FrameLayout rejectionCommentContainer;

  @NonNull
  public final WebView rejectionCommentWebView;

  @NonNull
  public final AppCompatTextView rejectionReasonsHeaderText;

  private RejectionReasonsBinding(@NonNull final View root,
      @NonNull final AppCompatTextView descriptionText,
      @NonNull final FrameLayout rejectionCommentContainer,
      @NonNull final WebView rejectionCommentWebView,
      @NonNull final AppCompatTextView rejectionReasonsHeaderText) {
    this.root = root;
    this.descriptionText = descriptionText;
    this.rejectionCommentContainer = rejectionCommentContainer;
    this.rejectionCommentWebView = rejectionCommentWebView;
    this.rejectionReasonsHeaderText = rejectionReasonsHeaderText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RejectionReasonsBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTv;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.rejectionCommentContainer;
      FrameLayout rejectionCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCommentContainer == null) {
        break missingId;
      }

      id = R.id.rejectionCommentWebView;
      WebView rejectionCommentWebView = ViewBindings.findChildViewById(rootView, id);
      if (rejectionCommentWebView == null) {
        break missingId;
      }

      id = R.id.rejectionReasonsHeaderTv;
      AppCompatTextView rejectionReasonsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonsHeaderText == null) {
        break missingId;
      }

      return new RejectionReasonsBinding(rootView, descriptionText, rejectionCommentContainer, rejectionCommentWebView, rejectionReasonsHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RejectionReasonsBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this check turns a null
    // parent into a NullPointerException with the message parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind find
    // them among parent's children.
    inflater.inflate(R.layout.view_course_task_rejection_reasons, parent);
    // The search walks parent's children in order and returns the first match, so another child of
    // parent carrying one of these IDs would be found ahead of the inflated view.
    return bind(parent);
  }
}
