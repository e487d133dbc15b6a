/*
 * Binds a tester's response form under a ConstraintLayout root. It holds the customer's question
 * text, a TextInputContainer for the reply and an AttachmentListContainerView for attachments.
 * bind resolves the three children in order and throws a NullPointerException naming the first
 * absent id. Only then does it build the instance through the private constructor. There is no
 * inflate method, so the root must be inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.common.view.AttachmentListContainerView;
import io.test.android.views.TextInputContainer;

public final class TesterResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view with this id is of a different class, bind throws a ClassCastException when it
   * assigns the lookup result to this type.
   */
  @NonNull
  public final AttachmentListContainerView attachments;

  @NonNull
  public final AppCompatTextView customerQuestionTv;

  @NonNull
  public final TextInputContainer testerResponseContainer;

  private TesterResponseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentListContainerView attachments,
      @NonNull AppCompatTextView customerQuestionTv,
      @NonNull TextInputContainer testerResponseContainer) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.customerQuestionTv = customerQuestionTv;
    this.testerResponseContainer = testerResponseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TesterResponseBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failed lookup's id is available for the message.
    int id;
    missingId: {
      id = R.id.attachments;
      AttachmentListContainerView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.customerQuestionTv;
      AppCompatTextView customerQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (customerQuestionTv == null) {
        break missingId;
      }

      id = R.id.testerResponseContainer;
      TextInputContainer testerResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (testerResponseContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new TesterResponseBinding((ConstraintLayout) rootView, attachments, customerQuestionTv,
          testerResponseContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
