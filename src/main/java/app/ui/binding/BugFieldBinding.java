/*
 * Binds a LinearLayoutCompat row to its title text, a line view and a nested feature item, whose
 * own children are bound through TestInvitationFeatureBinding. bind resolves the three ids in
 * order and fails on the first that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding wrapper.
 */
public final class BugFieldBinding implements ViewBinding {
  private final LinearLayoutCompat root;
  public final AppCompatTextView bugFieldTitleText;
  /**
   * Nested binding whose root is the view found under R.id.featureItemView, not this binding's
   * root.
   */
  public final TestInvitationFeatureBinding featureItemBinding;
  public final View titleLineView;

  private BugFieldBinding(LinearLayoutCompat root, AppCompatTextView bugFieldTitleText,
      TestInvitationFeatureBinding featureItemBinding, View titleLineView) {
    this.root = root;
    this.bugFieldTitleText = bugFieldTitleText;
    this.featureItemBinding = featureItemBinding;
    this.titleLineView = titleLineView;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return root;
  }

  public static BugFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bugFieldTitleTv;
      AppCompatTextView bugFieldTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bugFieldTitleText == null) {
        break missingId;
      }

      id = R.id.featureItemView;
      View featureItemView = ViewBindings.findChildViewById(rootView, id);
      if (featureItemView == null) {
        break missingId;
      }
      // The nested bind can itself throw the same missing-view NullPointerException, and that
      // message then names an id from the feature layout rather than one checked here.
      TestInvitationFeatureBinding featureItemBinding =
          TestInvitationFeatureBinding.bind(featureItemView);

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      return new BugFieldBinding((LinearLayoutCompat) rootView, bugFieldTitleText,
          featureItemBinding, titleLineView);
    }
    // For example, if the title and feature item are found but titleLineView is not, id still
    // equals R.id.titleLineView, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
