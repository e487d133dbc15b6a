/*
 * Binds a learning article list item whose root is a ConstraintLayout, exposing an action button,
 * an image, title and description texts, a sidebar view and the root again as layout. inflate
 * builds item_view_learning_article and hands its root to bind, which finds each child by id and
 * wraps them through the private constructor. A missing child stops bind with a
 * NullPointerException carrying the resource name of that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class LearningArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView learningMaterialImage;

  @NonNull
  public final AppCompatTextView resourcesDescriptionText;

  @NonNull
  public final AppCompatTextView resourcesTitleText;

  /**
   * Set from the root itself in bind, not from a child search, so layout and getRoot() are one
   * object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View sidebar;

  private LearningArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView learningMaterialImage,
      @NonNull AppCompatTextView resourcesDescriptionText,
      @NonNull AppCompatTextView resourcesTitleText, @NonNull ConstraintLayout layout,
      @NonNull View sidebar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.learningMaterialImage = learningMaterialImage;
    this.resourcesDescriptionText = resourcesDescriptionText;
    this.resourcesTitleText = resourcesTitleText;
    this.layout = layout;
    this.sidebar = sidebar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearningArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the item root and not the parent, while the
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.item_view_learning_article, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearningArticleItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Field and id names differ: actionButton comes from actionReadInAcademyBtn.
      id = R.id.actionReadInAcademyBtn;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.learningMaterialImage;
      AppCompatImageView learningMaterialImage = ViewBindings.findChildViewById(rootView, id);
      if (learningMaterialImage == null) {
        break missingId;
      }

      id = R.id.resourcesDescriptionTv;
      AppCompatTextView resourcesDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesDescriptionText == null) {
        break missingId;
      }

      id = R.id.resourcesTitleTv;
      AppCompatTextView resourcesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesTitleText == null) {
        break missingId;
      }

      // The cast comes after four successful lookups, so a missing child among those is reported
      // by name before a wrong root type can throw ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.sidebar;
      View sidebar = ViewBindings.findChildViewById(rootView, id);
      if (sidebar == null) {
        break missingId;
      }

      return new LearningArticleItemBinding((ConstraintLayout) rootView, actionButton,
          learningMaterialImage, resourcesDescriptionText, resourcesTitleText, layout, sidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
