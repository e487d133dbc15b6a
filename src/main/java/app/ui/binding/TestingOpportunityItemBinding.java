/*
 * Binds the views of an item whose top view is a CardView: accept and reject buttons, a bottom
 * bar, a logo, a requirements container, a start date and a title. inflate builds the item and
 * passes its top view to bind. bind finds the seven children by ID in order and builds the holder
 * only once all are present. The top card appears twice, as root and as contentCard.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;

public final class TestingOpportunityItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final MaterialButton acceptButton;

  /**
   * Declared as plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final AppCompatImageView companyLogo;

  /**
   * Same instance as root, because bind assigns it by casting rootView instead of looking it up by
   * ID.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final AppCompatImageButton rejectButton;

  @NonNull
  public final LinearLayoutCompat requirementsContainer;

  @NonNull
  public final AppCompatTextView startDateText;

  @NonNull
  public final AppCompatTextView titleText;

  private TestingOpportunityItemBinding(@NonNull final CardView root,
      @NonNull final MaterialButton acceptButton, @NonNull final View bottomBar,
      @NonNull final AppCompatImageView companyLogo, @NonNull final CardView contentCard,
      @NonNull final AppCompatImageButton rejectButton,
      @NonNull final LinearLayoutCompat requirementsContainer,
      @NonNull final AppCompatTextView startDateText, @NonNull final AppCompatTextView titleText) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.bottomBar = bottomBar;
    this.companyLogo = companyLogo;
    this.contentCard = contentCard;
    this.rejectButton = rejectButton;
    this.requirementsContainer = requirementsContainer;
    this.startDateText = startDateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static TestingOpportunityItemBinding bind(@NonNull final View rootView) {
    // id tracks the current lookup so the error path names the missing view, for example
    // R.id.startDateTv when that is the first one absent.
    int id;
    missingId: {
      id = R.id.acceptOpportunity;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      // Cast instead of looked up, because child lookups never return rootView itself; a root that
      // is not a CardView fails here with ClassCastException once the first three lookups have
      // passed.
      CardView contentCard = (CardView) rootView;

      id = R.id.rejectOpportunity;
      AppCompatImageButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.requirementsContainer;
      LinearLayoutCompat requirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (requirementsContainer == null) {
        break missingId;
      }

      id = R.id.startDateTv;
      AppCompatTextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TestingOpportunityItemBinding((CardView) rootView, acceptButton, bottomBar, companyLogo, contentCard, rejectButton, requirementsContainer, startDateText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TestingOpportunityItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's top card rather than parent, which
    // bind requires, while still using parent to resolve layout parameters.
    View root = inflater.inflate(R.layout.item_view_testing_opportunity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it; passing
    // false leaves attaching to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
