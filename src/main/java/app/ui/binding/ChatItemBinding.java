/*
 * Gives typed access to the twenty-one required child views of the chat item layout, whose root is
 * a FrameLayout. inflate builds the layout and passes it to bind, which finds each child by id in
 * a fixed order, stops at the first missing one and throws with its resource name, or else hands
 * all views to the private constructor. The binding only stores references and sets no text,
 * listeners or visibility.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ChatItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; kept private so callers reach it only through getRoot, typed as
   * FrameLayout.
   */
  private final FrameLayout rootLayout;

  public final AppCompatImageView deliveredStatusIcon;

  public final AppCompatTextView likeCount;

  public final AppCompatImageView ownChatLike;

  public final AppCompatTextView ownLikeCount;

  public final AppCompatTextView ownMessage;

  public final AppCompatTextView ownMessageSentDate;

  public final LinearLayoutCompat ownMessageTextContainer;

  /**
   * Declared as a text view, not an image view, so callers change it through the AppCompatTextView
   * API; the lookup in bind uses the same type.
   */
  public final AppCompatTextView ownMessageVerifiedStatusIcon;

  public final AppCompatImageView receivedChatLike;

  /**
   * Both mention spacers are plain View references, so without a cast only View methods such as
   * visibility and layout params apply to them.
   */
  public final View receivedMentionSectionSpacer;

  public final AppCompatTextView receivedMentionSectionTv;

  public final AppCompatTextView receivedMessage;

  public final AppCompatTextView receivedMessageAuthorName;

  /**
   * Both message containers are typed as ConstraintLayout, matching the types used for their
   * lookups in bind.
   */
  public final ConstraintLayout receivedMessageContainer;

  public final AppCompatTextView receivedMessageDate;

  public final LinearLayoutCompat receivedMessageTextContainer;

  public final AppCompatTextView receivedMessageVerifiedStatusIcon;

  public final View sentMentionSectionSpacer;

  public final AppCompatTextView sentMentionSectionTv;

  public final ConstraintLayout sentMessageContainer;

  public final AppCompatImageView userImage;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument is
   * non-null. Many parameters share the type AppCompatTextView, so this order must match the
   * argument order in bind exactly; two swapped same-typed arguments would still compile but
   * attach views to the wrong fields.
   */
  private ChatItemBinding(FrameLayout rootLayout, AppCompatImageView deliveredStatusIcon,
      AppCompatTextView likeCount, AppCompatImageView ownChatLike, AppCompatTextView ownLikeCount,
      AppCompatTextView ownMessage, AppCompatTextView ownMessageSentDate,
      LinearLayoutCompat ownMessageTextContainer, AppCompatTextView ownMessageVerifiedStatusIcon,
      AppCompatImageView receivedChatLike, View receivedMentionSectionSpacer,
      AppCompatTextView receivedMentionSectionTv, AppCompatTextView receivedMessage,
      AppCompatTextView receivedMessageAuthorName, ConstraintLayout receivedMessageContainer,
      AppCompatTextView receivedMessageDate, LinearLayoutCompat receivedMessageTextContainer,
      AppCompatTextView receivedMessageVerifiedStatusIcon, View sentMentionSectionSpacer,
      AppCompatTextView sentMentionSectionTv, ConstraintLayout sentMessageContainer,
      AppCompatImageView userImage) {
    this.rootLayout = rootLayout;
    this.deliveredStatusIcon = deliveredStatusIcon;
    this.likeCount = likeCount;
    this.ownChatLike = ownChatLike;
    this.ownLikeCount = ownLikeCount;
    this.ownMessage = ownMessage;
    this.ownMessageSentDate = ownMessageSentDate;
    this.ownMessageTextContainer = ownMessageTextContainer;
    this.ownMessageVerifiedStatusIcon = ownMessageVerifiedStatusIcon;
    this.receivedChatLike = receivedChatLike;
    this.receivedMentionSectionSpacer = receivedMentionSectionSpacer;
    this.receivedMentionSectionTv = receivedMentionSectionTv;
    this.receivedMessage = receivedMessage;
    this.receivedMessageAuthorName = receivedMessageAuthorName;
    this.receivedMessageContainer = receivedMessageContainer;
    this.receivedMessageDate = receivedMessageDate;
    this.receivedMessageTextContainer = receivedMessageTextContainer;
    this.receivedMessageVerifiedStatusIcon = receivedMessageVerifiedStatusIcon;
    this.sentMentionSectionSpacer = sentMentionSectionSpacer;
    this.sentMentionSectionTv = sentMentionSectionTv;
    this.sentMessageContainer = sentMessageContainer;
    this.userImage = userImage;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Fills id before each lookup so that, on the first null result, the break leaves id naming that
   * view and the code after the labeled block can report it; lookups after the missing one are
   * skipped. ViewBindings.findChildViewById searches the children of rootView, so these ids must
   * belong to views inside the layout, not to the root itself.
   */
  public static ChatItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order only decides which missing id is reported when several are absent.
      id = R.id.deliveredStatusIcon;
      AppCompatImageView deliveredStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveredStatusIcon == null) {
        break missingId;
      }

      id = R.id.likeCount;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.ownChatLike;
      AppCompatImageView ownChatLike = ViewBindings.findChildViewById(rootView, id);
      if (ownChatLike == null) {
        break missingId;
      }

      id = R.id.ownLikeCount;
      AppCompatTextView ownLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (ownLikeCount == null) {
        break missingId;
      }

      id = R.id.ownMessage;
      AppCompatTextView ownMessage = ViewBindings.findChildViewById(rootView, id);
      if (ownMessage == null) {
        break missingId;
      }

      id = R.id.ownMessageSentDate;
      AppCompatTextView ownMessageSentDate = ViewBindings.findChildViewById(rootView, id);
      if (ownMessageSentDate == null) {
        break missingId;
      }

      id = R.id.ownMessageTextContainer;
      LinearLayoutCompat ownMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.ownMessageVerifiedStatusIcon;
      AppCompatTextView ownMessageVerifiedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownMessageVerifiedStatusIcon == null) {
        break missingId;
      }

      id = R.id.receivedChatLike;
      AppCompatImageView receivedChatLike = ViewBindings.findChildViewById(rootView, id);
      if (receivedChatLike == null) {
        break missingId;
      }

      id = R.id.receivedMentionSectionSpacer;
      View receivedMentionSectionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (receivedMentionSectionSpacer == null) {
        break missingId;
      }

      id = R.id.receivedMentionSectionTv;
      AppCompatTextView receivedMentionSectionTv = ViewBindings.findChildViewById(rootView, id);
      if (receivedMentionSectionTv == null) {
        break missingId;
      }

      id = R.id.receivedMessage;
      AppCompatTextView receivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessage == null) {
        break missingId;
      }

      id = R.id.receivedMessageAuthorName;
      AppCompatTextView receivedMessageAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageAuthorName == null) {
        break missingId;
      }

      id = R.id.receivedMessageContainer;
      ConstraintLayout receivedMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageContainer == null) {
        break missingId;
      }

      id = R.id.receivedMessageDate;
      AppCompatTextView receivedMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageDate == null) {
        break missingId;
      }

      id = R.id.receivedMessageTextContainer;
      LinearLayoutCompat receivedMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.receivedMessageVerifiedStatusIcon;
      AppCompatTextView receivedMessageVerifiedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (receivedMessageVerifiedStatusIcon == null) {
        break missingId;
      }

      id = R.id.sentMentionSectionSpacer;
      View sentMentionSectionSpacer = ViewBindings.findChildViewById(rootView, id);
      if (sentMentionSectionSpacer == null) {
        break missingId;
      }

      id = R.id.sentMentionSectionTv;
      AppCompatTextView sentMentionSectionTv = ViewBindings.findChildViewById(rootView, id);
      if (sentMentionSectionTv == null) {
        break missingId;
      }

      id = R.id.sentMessageContainer;
      ConstraintLayout sentMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentMessageContainer == null) {
        break missingId;
      }

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every child is found, so a root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new ChatItemBinding((FrameLayout) rootView, deliveredStatusIcon, likeCount, ownChatLike, ownLikeCount, ownMessage, ownMessageSentDate, ownMessageTextContainer, ownMessageVerifiedStatusIcon, receivedChatLike, receivedMentionSectionSpacer, receivedMentionSectionTv, receivedMessage, receivedMessageAuthorName, receivedMessageContainer, receivedMessageDate, receivedMessageTextContainer, receivedMessageVerifiedStatusIcon, sentMentionSectionSpacer, sentMentionSectionTv, sentMessageContainer, userImage);
    }
    // The label missingId and this String missingId share a name, but Java keeps labels and
    // variables in separate namespaces. getResourceName turns the numeric id into its full
    // package:id/name form so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ChatItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent can supply layout params without receiving the
    // view yet; the view is added only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required view throws here even
    // though the view may already be attached to parent.
    return bind(root);
  }
}
