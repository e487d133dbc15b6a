/*
 * Binds an existing task-status layout, whose root is a LinearLayoutCompat, to typed fields for
 * eight children. bind looks them up in field order. Four are stored as views, and four are
 * wrapped in nested bindings of four different types, each created as soon as its view is found.
 * The first id not found ends bind with a NullPointerException naming it. There is no inflate
 * method, so bind needs a root view that already exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class TaskStatusCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds the nested binding for the view with this id. The paired CardView in
   * acceptedTestInvitationTask is a separate lookup with its own id.
   */
  @NonNull
  public final CampaignTestBinding acceptedTestInvitationCard;

  @NonNull
  public final CardView acceptedTestInvitationTask;

  @NonNull
  public final EmptyStateBinding2 activeTaskErrorView;

  @NonNull
  public final AppCompatTextView activeTaskTitleTv;

  @NonNull
  public final TaskItemBinding2 bugFixConfirmationCard;

  @NonNull
  public final CardView bugFixConfirmationTask;

  @NonNull
  public final TaskCardBinding2 unsupportedTaskCard;

  @NonNull
  public final CardView unsupportedTaskView;

  private TaskStatusCardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CampaignTestBinding acceptedTestInvitationCard,
      @NonNull CardView acceptedTestInvitationTask,
      @NonNull EmptyStateBinding2 activeTaskErrorView,
      @NonNull AppCompatTextView activeTaskTitleTv,
      @NonNull TaskItemBinding2 bugFixConfirmationCard, @NonNull CardView bugFixConfirmationTask,
      @NonNull TaskCardBinding2 unsupportedTaskCard, @NonNull CardView unsupportedTaskView) {
    this.rootView = rootView;
    this.acceptedTestInvitationCard = acceptedTestInvitationCard;
    this.acceptedTestInvitationTask = acceptedTestInvitationTask;
    this.activeTaskErrorView = activeTaskErrorView;
    this.activeTaskTitleTv = activeTaskTitleTv;
    this.bugFixConfirmationCard = bugFixConfirmationCard;
    this.bugFixConfirmationTask = bugFixConfirmationTask;
    this.unsupportedTaskCard = unsupportedTaskCard;
    this.unsupportedTaskView = unsupportedTaskView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusCardsBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.acceptedTestInvitationCard;
      // Looked up as a plain View because only the nested bind uses it; the field keeps the
      // resulting binding instead.
      View acceptedTestInvitationCard = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTestInvitationCard == null) {
        break missingId;
      }
      // Built immediately, before acceptedTestInvitationTask is searched, so a failure inside
      // CampaignTestBinding.bind ends this method ahead of any later lookup.
      CampaignTestBinding binding_acceptedTestInvitationCard = CampaignTestBinding.bind(acceptedTestInvitationCard);

      id = R.id.acceptedTestInvitationTask;
      CardView acceptedTestInvitationTask = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTestInvitationTask == null) {
        break missingId;
      }

      id = R.id.activeTaskErrorView;
      View activeTaskErrorView = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskErrorView == null) {
        break missingId;
      }
      // EmptyStateBinding2 is the same nested type that CommentsBinding uses for its error view.
      EmptyStateBinding2 binding_activeTaskErrorView = EmptyStateBinding2.bind(activeTaskErrorView);

      id = R.id.activeTaskTitleTv;
      AppCompatTextView activeTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activeTaskTitleTv == null) {
        break missingId;
      }

      id = R.id.bugFixConfirmationCard;
      // Example: if every view exists except bugFixConfirmationCard, id is
      // R.id.bugFixConfirmationCard when the block is left, and the last three lookups are
      // skipped.
      View bugFixConfirmationCard = ViewBindings.findChildViewById(rootView, id);
      if (bugFixConfirmationCard == null) {
        break missingId;
      }
      TaskItemBinding2 binding_bugFixConfirmationCard = TaskItemBinding2.bind(bugFixConfirmationCard);

      id = R.id.bugFixConfirmationTask;
      CardView bugFixConfirmationTask = ViewBindings.findChildViewById(rootView, id);
      if (bugFixConfirmationTask == null) {
        break missingId;
      }

      id = R.id.unsupportedTaskCard;
      View unsupportedTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedTaskCard == null) {
        break missingId;
      }
      TaskCardBinding2 binding_unsupportedTaskCard = TaskCardBinding2.bind(unsupportedTaskCard);

      id = R.id.unsupportedTaskView;
      // This is the last lookup. Reaching the constructor means all eight ids were found and all
      // four nested binds returned.
      CardView unsupportedTaskView = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedTaskView == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three CardViews share a type, so swapping
      // them would still compile.
      return new TaskStatusCardsBinding((LinearLayoutCompat) rootView,
          binding_acceptedTestInvitationCard, acceptedTestInvitationTask,
          binding_activeTaskErrorView, activeTaskTitleTv, binding_bugFixConfirmationCard,
          bugFixConfirmationTask, binding_unsupportedTaskCard, unsupportedTaskView);
    }
    // getResourceName gives the package:type/entry form of id, so the message names the missing
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
