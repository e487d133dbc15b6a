/*
 * Gives typed access to the views of the single_jobs_filters_fragment layout, whose root is a
 * ConstraintLayout. The inflate overloads build that layout and pass it to bind. bind resolves
 * eight children in field order by ids written in snake_case, such as apply_filters, and throws a
 * NullPointerException naming the first one not found. All eight are stored directly, with no
 * nested bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import io.test.android.R;

public final class JalroDexFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase forms of the layout ids, for example applyFilters for
   * R.id.apply_filters, so searching for the field name will not find the id.
   */
  @NonNull
  public final AppCompatButton applyFilters;

  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView resetAll;

  @NonNull
  public final RecyclerView sortByList;

  @NonNull
  public final AppCompatTextView sortByTitle;

  /**
   * ChipGroup comes from the Material Components library. The lookup requires the element with
   * this id to be a ChipGroup or a subclass of it.
   */
  @NonNull
  public final ChipGroup taskTypeChipGroup;

  @NonNull
  public final AppCompatTextView taskTypeTitle;

  @NonNull
  public final AppCompatTextView title;

  private JalroDexFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyFilters, @NonNull View pipe, @NonNull AppCompatTextView resetAll,
      @NonNull RecyclerView sortByList, @NonNull AppCompatTextView sortByTitle,
      @NonNull ChipGroup taskTypeChipGroup, @NonNull AppCompatTextView taskTypeTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.applyFilters = applyFilters;
    this.pipe = pipe;
    this.resetAll = resetAll;
    this.sortByList = sortByList;
    this.sortByTitle = sortByTitle;
    this.taskTypeChipGroup = taskTypeChipGroup;
    this.taskTypeTitle = taskTypeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalroDexFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalroDexFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root, not the parent. Attachment is done
    // separately below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.single_jobs_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalroDexFiltersBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.apply_filters;
      // Example: R.id.apply_filters maps to the applyFilters field. If that view is absent, bind
      // exits at once with this id and checks nothing else.
      AppCompatButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.reset_all;
      AppCompatTextView resetAll = ViewBindings.findChildViewById(rootView, id);
      if (resetAll == null) {
        break missingId;
      }

      id = R.id.sort_by_list;
      RecyclerView sortByList = ViewBindings.findChildViewById(rootView, id);
      if (sortByList == null) {
        break missingId;
      }

      id = R.id.sort_by_title;
      AppCompatTextView sortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitle == null) {
        break missingId;
      }

      id = R.id.task_type_chip_group;
      // Assigning to ChipGroup casts the result, so another view class under this id throws
      // ClassCastException rather than reaching the missing-id path.
      ChipGroup taskTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.task_type_title;
      AppCompatTextView taskTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTypeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow constructor order. Four are AppCompatTextViews, so swapping two of
      // them would still compile.
      return new JalroDexFiltersBinding((ConstraintLayout) rootView, applyFilters, pipe,
          resetAll, sortByList, sortByTitle, taskTypeChipGroup, taskTypeTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
