/*
 * Exposes the views of a bug list screen: a RecyclerView, a ChipGroup of filters, a
 * SwipeRefreshLayout and three included layouts, each wrapped in its own binding class. bind
 * checks six ids in a fixed order, wrapping the included ones as it finds them, and returns only
 * when all six are present. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.test.android.R;

/**
 * View binding wrapper.
 */
public final class BugsListBinding3 implements ViewBinding {
  private final ConstraintLayout root;
  public final RecyclerView bugsRecycler;
  public final ChipGroup filtersChipGroup;
  /**
   * Wraps the view found under R.id.noBugsAfterSearchLayout; the field name differs from the id
   * name.
   */
  public final TitleDescriptionBinding noBugsAfterSearchBinding;
  public final DescriptionImageBinding noBugsBinding;
  public final SearchBarBinding searchContainerBinding;
  public final SwipeRefreshLayout swipeRefresh;

  private BugsListBinding3(ConstraintLayout root, RecyclerView bugsRecycler,
      ChipGroup filtersChipGroup, TitleDescriptionBinding noBugsAfterSearchBinding,
      DescriptionImageBinding noBugsBinding, SearchBarBinding searchContainerBinding,
      SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.bugsRecycler = bugsRecycler;
    this.filtersChipGroup = filtersChipGroup;
    this.noBugsAfterSearchBinding = noBugsAfterSearchBinding;
    this.noBugsBinding = noBugsBinding;
    this.searchContainerBinding = searchContainerBinding;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each step stores the id before its lookup so the shared error path after the labelled block
   * can report it. The first missing id wins and later ones are never checked.
   */
  public static BugsListBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bugsRv;
      RecyclerView bugsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bugsRecycler == null) {
        break missingId;
      }

      id = R.id.filters;
      ChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.noBugsAfterSearchLayout;
      View noBugsAfterSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBugsAfterSearchLayout == null) {
        break missingId;
      }
      // Included layouts are bound as soon as they are found, so a missing child inside one throws
      // from its nested bind before the remaining ids here are checked. For example, if
      // noBugsLayout is absent, the search container and swipeRefresh are never looked up.
      TitleDescriptionBinding noBugsAfterSearchBinding =
          TitleDescriptionBinding.bind(noBugsAfterSearchLayout);

      id = R.id.noBugsLayout;
      View noBugsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noBugsLayout == null) {
        break missingId;
      }
      DescriptionImageBinding noBugsBinding = DescriptionImageBinding.bind(noBugsLayout);

      id = R.id.searchContainer;
      View searchContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchContainerLayout == null) {
        break missingId;
      }
      SearchBarBinding searchContainerBinding = SearchBarBinding.bind(searchContainerLayout);

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new BugsListBinding3((ConstraintLayout) rootView, bugsRecycler, filtersChipGroup,
          noBugsAfterSearchBinding, noBugsBinding, searchContainerBinding, swipeRefresh);
    }
    // getResourceName turns the numeric id back into its resource name so the message names the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
