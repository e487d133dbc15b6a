/*
 * Binds the item_view_profile_perks layout: a ConstraintLayout root with an icon container, a
 * learn-more button, description and title texts and a perk icon. inflate builds the tree and
 * delegates to bind. bind looks each child up by id in declaration order and throws a
 * NullPointerException naming the first id not found, so a returned instance has every field
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ProfilePerkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under iconContainer; the same id name appears in AchievementItemBinding, and each
   * binding searches only inside its own root.
   */
  @NonNull
  public final FrameLayout iconContainer;

  /**
   * Found under learnMoreBtn; the field name drops the Btn suffix.
   */
  @NonNull
  public final AppCompatButton learnMore;

  @NonNull
  public final AppCompatTextView perkDescription;

  @NonNull
  public final AppCompatImageView perkIcon;

  @NonNull
  public final AppCompatTextView perkTitle;

  private ProfilePerkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout iconContainer, @NonNull AppCompatButton learnMore,
      @NonNull AppCompatTextView perkDescription, @NonNull AppCompatImageView perkIcon,
      @NonNull AppCompatTextView perkTitle) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.learnMore = learnMore;
    this.perkDescription = perkDescription;
    this.perkIcon = perkIcon;
    this.perkTitle = perkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePerkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand makes the inflater return the item
    // root rather than parent, so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_view_profile_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePerkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.learnMoreBtn;
      AppCompatButton learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.perkDescriptionTv;
      AppCompatTextView perkDescription = ViewBindings.findChildViewById(rootView, id);
      if (perkDescription == null) {
        break missingId;
      }

      id = R.id.perkIcon;
      AppCompatImageView perkIcon = ViewBindings.findChildViewById(rootView, id);
      if (perkIcon == null) {
        break missingId;
      }

      id = R.id.perkTitleTv;
      AppCompatTextView perkTitle = ViewBindings.findChildViewById(rootView, id);
      if (perkTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups succeed.
      return new ProfilePerkBinding((ConstraintLayout) rootView, iconContainer, learnMore,
          perkDescription, perkIcon, perkTitle);
    }
    // With iconContainer and learnMoreBtn found but perkDescriptionTv absent, the message names
    // perkDescriptionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
