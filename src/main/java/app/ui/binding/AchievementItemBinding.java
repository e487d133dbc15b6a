/*
 * Holds typed references to the five views of the item_view_profile_achievements layout, under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind finds each child
 * by id in a fixed order and builds the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Once bind returns, every public field is
 * non-null and final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AchievementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView achievementCount;

  @NonNull
  public final AppCompatImageView achievementIcon;

  @NonNull
  public final AppCompatTextView achievementTitle;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatImageView infoIcon;

  private AchievementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView achievementCount, @NonNull AppCompatImageView achievementIcon,
      @NonNull AppCompatTextView achievementTitle, @NonNull FrameLayout iconContainer,
      @NonNull AppCompatImageView infoIcon) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementIcon = achievementIcon;
    this.achievementTitle = achievementTitle;
    this.iconContainer = iconContainer;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater use the parent's layout
    // params for the root without adding it. The add happens on the next line only when asked, so
    // the root is never attached twice.
    View root = inflater.inflate(R.layout.item_view_profile_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.achievementCountTv;
      AppCompatTextView achievementCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievementIcon;
      AppCompatImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.achievementTitleTv;
      AppCompatTextView achievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementTitle == null) {
        break missingId;
      }

      id = R.id.iconContainer;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AchievementItemBinding((ConstraintLayout) rootView, achievementCount,
          achievementIcon, achievementTitle, iconContainer, infoIcon);
    }
    // id still holds the id of the lookup that failed, so a root with achievementCountTv but no
    // achievementIcon reports achievementIcon, in the package:type/entry form getResourceName
    // gives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
