/*
 * Wraps one inflated campaign item layout and gives typed references to its details button, title
 * text, logo image, description text and root. Callers either use inflate, which builds the view
 * tree and then calls bind, or call bind directly on a tree built elsewhere. bind finds every
 * required child once, so later access is a plain field read instead of a repeated lookup. A
 * missing child stops construction with a NullPointerException that names that child's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActiveCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionViewDetailsBtn;

  @NonNull
  public final AppCompatTextView campaignTitleTv;

  @NonNull
  public final AppCompatImageView companyLogo;

  @NonNull
  public final AppCompatTextView descriptionTv;

  /**
   * Holds the same object as rootView, since bind takes both from the one cast of the root.
   */
  @NonNull
  public final ConstraintLayout container;

  private ActiveCampaignItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionViewDetailsBtn,
      @NonNull AppCompatTextView campaignTitleTv, @NonNull AppCompatImageView companyLogo,
      @NonNull AppCompatTextView descriptionTv, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.actionViewDetailsBtn = actionViewDetailsBtn;
    this.campaignTitleTv = campaignTitleTv;
    this.companyLogo = companyLogo;
    this.descriptionTv = descriptionTv;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then adds
    // the root by hand only when asked; either way bind runs on the same root.
    View root = inflater.inflate(R.layout.item_view_active_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveCampaignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first view not found;
    // for example, a layout without the title leaves id equal to R.id.campaignTitleTv, and the
    // later views are never searched.
    missingId: {
      id = R.id.actionViewDetailsBtn;
      AppCompatButton actionViewDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionViewDetailsBtn == null) {
        break missingId;
      }

      id = R.id.campaignTitleTv;
      AppCompatTextView campaignTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitleTv == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      AppCompatTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ActiveCampaignItemBinding((ConstraintLayout) rootView, actionViewDetailsBtn,
          campaignTitleTv, companyLogo, descriptionTv, container);
    }
    // getResourceName turns the numeric ID into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
