/*
 * Binds a view tree rooted in a LinearLayoutCompat to a title text view and a RecyclerView of
 * campaigns. Only bind builds an instance: it looks up both children by id and throws if either is
 * absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ActiveCampaignsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView campaignsList;

  private ActiveCampaignsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView campaignsList) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.campaignsList = campaignsList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCampaignsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeCampaignsTitleTv;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.campaignsRv;
      RecyclerView campaignsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (campaignsList == null) {
        break missingId;
      }

      // Both children are found before the root cast. So a missing child is reported ahead of a
      // root that is not a LinearLayoutCompat, which would raise ClassCastException here.
      return new ActiveCampaignsBinding((LinearLayoutCompat) rootView, titleText, campaignsList);
    }
    // Example: if campaignsRv is absent, id still equals R.id.campaignsRv at the break. The
    // message then ends with a resource name of the form package:id/campaignsRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
