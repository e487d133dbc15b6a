/*
 * Binds a dialog layout rooted in a NestedScrollView that holds a learn more button, a header
 * text, a description text and a plain view under id pipe. The one-argument inflate passes a null
 * parent and false to the three-argument one. That one inflates unattached, adds the root to
 * parent on request and calls bind. bind checks the four ids in order and throws for the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.test.android.R;

public final class TesterLevelsInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final AppCompatTextView levelsDescriptionHeader;

  @NonNull
  public final AppCompatTextView levelsDescription;

  @NonNull
  public final View pipeView;

  private TesterLevelsInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton learnMoreButton,
      @NonNull AppCompatTextView levelsDescriptionHeader,
      @NonNull AppCompatTextView levelsDescription, @NonNull View pipeView) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.levelsDescriptionHeader = levelsDescriptionHeader;
    this.levelsDescription = levelsDescription;
    this.pipeView = pipeView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TesterLevelsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not applied, since LayoutInflater
    // needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TesterLevelsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the scroll view root for bind. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tester_levels_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TesterLevelsInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.learnMoreBtn;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.levelsDescriptionHeaderTv;
      AppCompatTextView levelsDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (levelsDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.levelsDescriptionTv;
      AppCompatTextView levelsDescription = ViewBindings.findChildViewById(rootView, id);
      if (levelsDescription == null) {
        break missingId;
      }

      id = R.id.pipe;
      // Accepted as any View, so the pipe id may sit on any widget type.
      View pipeView = ViewBindings.findChildViewById(rootView, id);
      if (pipeView == null) {
        break missingId;
      }

      // The cast to NestedScrollView comes last and throws ClassCastException for any other root
      // type.
      return new TesterLevelsInfoBinding((NestedScrollView) rootView, learnMoreButton,
          levelsDescriptionHeader, levelsDescription, pipeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
