/*
 * Collects the nine child views of R.layout.item_view_chat_announcement into final, typed fields.
 * These are the content, date, header text and spacer, like control and count, text container,
 * author image and author name. inflate always builds the layout detached, optionally adds it to
 * parent, and passes the root to bind. bind can also be called on its own for a view inflated
 * elsewhere. bind looks up each child in declaration order and stops at the first missing ID, so a
 * binding is either created with every field set or not created at all.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ChatAnnouncementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView announcementContent;

  @NonNull
  public final AppCompatTextView announcementDate;

  /**
   * Typed as a plain View, so a view of any class under this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View announcementHeaderSpacer;

  @NonNull
  public final AppCompatTextView announcementHeaderTv;

  @NonNull
  public final AppCompatImageView announcementLikeBtn;

  @NonNull
  public final AppCompatTextView announcementLikeCount;

  /**
   * Typed as LinearLayoutCompat, so the view in the XML under announcementTextContainer must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat announcementTextContainer;

  @NonNull
  public final AppCompatImageView authorImage;

  @NonNull
  public final AppCompatTextView authorName;

  private ChatAnnouncementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView announcementContent, @NonNull AppCompatTextView announcementDate,
      @NonNull View announcementHeaderSpacer, @NonNull AppCompatTextView announcementHeaderTv,
      @NonNull AppCompatImageView announcementLikeBtn,
      @NonNull AppCompatTextView announcementLikeCount,
      @NonNull LinearLayoutCompat announcementTextContainer,
      @NonNull AppCompatImageView authorImage, @NonNull AppCompatTextView authorName) {
    this.rootView = rootView;
    this.announcementContent = announcementContent;
    this.announcementDate = announcementDate;
    this.announcementHeaderSpacer = announcementHeaderSpacer;
    this.announcementHeaderTv = announcementHeaderTv;
    this.announcementLikeBtn = announcementLikeBtn;
    this.announcementLikeCount = announcementLikeCount;
    this.announcementTextContainer = announcementTextContainer;
    this.authorImage = authorImage;
    this.authorName = authorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAnnouncementItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    missingId: {
      // The field is announcementContent but the ID is announcementContentTv. When renaming either
      // one, the lookup must still use the ID exactly as the layout declares it.
      id = R.id.announcementContentTv;
      AppCompatTextView announcementContent = ViewBindings.findChildViewById(rootView, id);
      if (announcementContent == null) {
        break missingId;
      }

      id = R.id.announcementDate;
      AppCompatTextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcementHeaderSpacer;
      // Because the target type is View, this lookup can only fail by returning null, never by a
      // cast error.
      View announcementHeaderSpacer = ViewBindings.findChildViewById(rootView, id);
      if (announcementHeaderSpacer == null) {
        break missingId;
      }

      id = R.id.announcementHeaderTv;
      AppCompatTextView announcementHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementHeaderTv == null) {
        break missingId;
      }

      id = R.id.announcementLikeBtn;
      AppCompatImageView announcementLikeBtn = ViewBindings.findChildViewById(rootView, id);
      if (announcementLikeBtn == null) {
        break missingId;
      }

      id = R.id.announcementLikeCount;
      AppCompatTextView announcementLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (announcementLikeCount == null) {
        break missingId;
      }

      id = R.id.announcementTextContainer;
      LinearLayoutCompat announcementTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementTextContainer == null) {
        break missingId;
      }

      id = R.id.authorImage;
      AppCompatImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found. A root that is not a
      // ConstraintLayout therefore fails here, after every lookup has succeeded.
      return new ChatAnnouncementItemBinding((ConstraintLayout) rootView, announcementContent,
          announcementDate, announcementHeaderSpacer, announcementHeaderTv, announcementLikeBtn,
          announcementLikeCount, announcementTextContainer, authorImage, authorName);
    }
    // Suppose every ID up to announcementTextContainer is present but authorImage is not. Then id
    // equals R.id.authorImage at the break, and the message names authorImage, never authorName,
    // because authorName is checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatAnnouncementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root rather than parent. parent is
    // still passed so that its layout params can be generated.
    View root = inflater.inflate(R.layout.item_view_chat_announcement, parent, false);
    // A non-null parent is required when attachToParent is true, otherwise this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
