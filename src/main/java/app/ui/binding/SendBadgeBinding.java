/*
 * Binds a ConstraintLayout-rooted layout made of text views, images, a RecyclerView, a
 * NestedScrollView, a text input container, a checkbox, a button, layout helpers and two included
 * sub-layouts. bind looks up each required id in order. It wraps the two included roots, emptyView
 * and toolBar, in their own binding classes, then passes everything to the private constructor.
 * Any absent id ends the bind with a NullPointerException naming that id. The root is exposed both
 * through getRoot and as the public layout field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import io.test.android.R;
import io.test.android.views.TextInputContainer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addMessageLabel;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Barrier and Group are ConstraintLayout helpers, not drawn content. A Barrier places itself
   * from the views it references, and a Group applies visibility to all its referenced views
   * together, so changing badgesContent's visibility affects every view it lists.
   */
  @NonNull
  public final Barrier badgeNamesBarrier;

  @NonNull
  public final AppCompatImageView badgeReceiverImage;

  @NonNull
  public final AppCompatTextView badgeReceiverNameTv;

  @NonNull
  public final RecyclerView badgeTypesRv;

  @NonNull
  public final NestedScrollView badgesContainer;

  @NonNull
  public final Group badgesContent;

  /**
   * Holds a binding, not a view. The view found under R.id.emptyView is wrapped by
   * EmptyStateBinding.bind, and its inner views are reached through this object.
   */
  @NonNull
  public final EmptyStateBinding emptyView;

  /**
   * Same object as rootView; bind assigns it from the cast root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextInputContainer messageInputText;

  @NonNull
  public final AppCompatButton sendBadgeBtn;

  @NonNull
  public final CheckBox singleBadgeBtn;

  @NonNull
  public final FrameLayout singleBadgeContainer;

  /**
   * Binding for the included toolbar, produced by ToolbarWithCancelBinding.bind from the view
   * found under R.id.toolBar.
   */
  @NonNull
  public final ToolbarWithCancelBinding toolBar;

  @NonNull
  public final AppCompatTextView willReceiveBadgeLabel;

  private SendBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addMessageLabel, @NonNull AppCompatImageView badgeImage,
      @NonNull Barrier badgeNamesBarrier, @NonNull AppCompatImageView badgeReceiverImage,
      @NonNull AppCompatTextView badgeReceiverNameTv, @NonNull RecyclerView badgeTypesRv,
      @NonNull NestedScrollView badgesContainer, @NonNull Group badgesContent,
      @NonNull EmptyStateBinding emptyView, @NonNull ConstraintLayout layout,
      @NonNull TextInputContainer messageInputText, @NonNull AppCompatButton sendBadgeBtn,
      @NonNull CheckBox singleBadgeBtn, @NonNull FrameLayout singleBadgeContainer,
      @NonNull ToolbarWithCancelBinding toolBar,
      @NonNull AppCompatTextView willReceiveBadgeLabel) {
    this.rootView = rootView;
    this.addMessageLabel = addMessageLabel;
    this.badgeImage = badgeImage;
    this.badgeNamesBarrier = badgeNamesBarrier;
    this.badgeReceiverImage = badgeReceiverImage;
    this.badgeReceiverNameTv = badgeReceiverNameTv;
    this.badgeTypesRv = badgeTypesRv;
    this.badgesContainer = badgesContainer;
    this.badgesContent = badgesContent;
    this.emptyView = emptyView;
    this.layout = layout;
    this.messageInputText = messageInputText;
    this.sendBadgeBtn = sendBadgeBtn;
    this.singleBadgeBtn = singleBadgeBtn;
    this.singleBadgeContainer = singleBadgeContainer;
    this.toolBar = toolBar;
    this.willReceiveBadgeLabel = willReceiveBadgeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves 15 ids in order and builds the binding only after all are found. Two of them are
   * included layouts, each bound through its own class as soon as it is located.
   */
  @NonNull
  public static SendBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMessageLabel;
      AppCompatTextView addMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (addMessageLabel == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badgeNamesBarrier;
      Barrier badgeNamesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeNamesBarrier == null) {
        break missingId;
      }

      id = R.id.badgeReceiverImage;
      AppCompatImageView badgeReceiverImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeReceiverImage == null) {
        break missingId;
      }

      id = R.id.badgeReceiverNameTv;
      AppCompatTextView badgeReceiverNameTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeReceiverNameTv == null) {
        break missingId;
      }

      id = R.id.badgeTypesRv;
      RecyclerView badgeTypesRv = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypesRv == null) {
        break missingId;
      }

      id = R.id.badgesContainer;
      NestedScrollView badgesContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgesContainer == null) {
        break missingId;
      }

      id = R.id.badgesContent;
      Group badgesContent = ViewBindings.findChildViewById(rootView, id);
      if (badgesContent == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Looked up as plain View, since the sub-binding below decides what the included root must
      // contain.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything EmptyStateBinding.bind throws
      // surfaces ahead of a later missing-id error.
      EmptyStateBinding emptyViewBinding = EmptyStateBinding.bind(emptyView);

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // messageInputText and the later ids are examined.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.messageInputText;
      TextInputContainer messageInputText = ViewBindings.findChildViewById(rootView, id);
      if (messageInputText == null) {
        break missingId;
      }

      id = R.id.sendBadgeBtn;
      AppCompatButton sendBadgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBadgeBtn == null) {
        break missingId;
      }

      id = R.id.singleBadgeBtn;
      CheckBox singleBadgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleBadgeBtn == null) {
        break missingId;
      }

      id = R.id.singleBadgeContainer;
      FrameLayout singleBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleBadgeContainer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Same ordering as emptyView: the toolbar sub-binding is built before willReceiveBadgeLabel
      // is looked up.
      ToolbarWithCancelBinding toolBarBinding = ToolbarWithCancelBinding.bind(toolBar);

      id = R.id.willReceiveBadgeLabel;
      AppCompatTextView willReceiveBadgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (willReceiveBadgeLabel == null) {
        break missingId;
      }

      // Passes the two sub-bindings rather than the raw views found under emptyView and toolBar,
      // and passes the root twice, as rootView and as layout.
      return new SendBadgeBinding((ConstraintLayout) rootView, addMessageLabel, badgeImage,
          badgeNamesBarrier, badgeReceiverImage, badgeReceiverNameTv, badgeTypesRv, badgesContainer,
          badgesContent, emptyViewBinding, layout, messageInputText, sendBadgeBtn, singleBadgeBtn,
          singleBadgeContainer, toolBarBinding, willReceiveBadgeLabel);
    }
    // Example: if no child carries R.id.willReceiveBadgeLabel, every earlier step, both
    // sub-bindings included, has already succeeded. id then holds that id, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
