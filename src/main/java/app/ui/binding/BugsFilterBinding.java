/*
 * Binds a layout whose root is a ScrollView, exposing its radio buttons, radio groups, chip
 * groups, a button, text views, guidelines and plain views as fields. inflate builds the layout
 * from R.layout.bugs_filter_fragment and immediately hands the root to bind. bind alone can also
 * wrap a root that already exists. bind resolves every required id in order and stops at the first
 * absent one with a NullPointerException naming it. The root is held twice, as the private
 * rootView and as the public scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.chip.ChipGroup;

import io.test.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BugsFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatRadioButton allBugs;

  @NonNull
  public final AppCompatRadioButton allReports;

  @NonNull
  public final AppCompatButton applyFilters;

  @NonNull
  public final AppCompatTextView availableForReproductionTitle;

  /**
   * Radio groups and radio buttons are each looked up by their own id; this class records no link
   * between a button and any group.
   */
  @NonNull
  public final RadioGroup availableReproduction;

  @NonNull
  public final Guideline endLine;

  @NonNull
  public final AppCompatTextView featureTitle;

  /**
   * ChipGroup from Material Components; bind only locates it and adds nothing to it.
   */
  @NonNull
  public final ChipGroup featuresContainer;

  @NonNull
  public final AppCompatRadioButton myBugs;

  @NonNull
  public final AppCompatRadioButton newBugs;

  @NonNull
  public final AppCompatRadioButton oldestBugs;

  @NonNull
  public final AppCompatRadioButton onlyAvailableReproductions;

  /**
   * Plain View fields like this one, view1 and view2 accept any view class under their id.
   */
  @NonNull
  public final View pipe;

  @NonNull
  public final AppCompatTextView resetAll;

  /**
   * Not looked up by id: bind sets it from rootView cast to ScrollView, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup sortByDateValues;

  @NonNull
  public final RadioGroup sortBySubmittedValues;

  @NonNull
  public final AppCompatTextView sortByTitle;

  @NonNull
  public final Guideline startLine;

  @NonNull
  public final AppCompatTextView submittedByTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView typeTitle;

  @NonNull
  public final ChipGroup typesContainer;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private BugsFilterBinding(@NonNull ScrollView rootView, @NonNull AppCompatRadioButton allBugs,
      @NonNull AppCompatRadioButton allReports, @NonNull AppCompatButton applyFilters,
      @NonNull AppCompatTextView availableForReproductionTitle,
      @NonNull RadioGroup availableReproduction, @NonNull Guideline endLine,
      @NonNull AppCompatTextView featureTitle, @NonNull ChipGroup featuresContainer,
      @NonNull AppCompatRadioButton myBugs, @NonNull AppCompatRadioButton newBugs,
      @NonNull AppCompatRadioButton oldestBugs,
      @NonNull AppCompatRadioButton onlyAvailableReproductions, @NonNull View pipe,
      @NonNull AppCompatTextView resetAll, @NonNull ScrollView scrollView,
      @NonNull RadioGroup sortByDateValues, @NonNull RadioGroup sortBySubmittedValues,
      @NonNull AppCompatTextView sortByTitle, @NonNull Guideline startLine,
      @NonNull AppCompatTextView submittedByTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView typeTitle, @NonNull ChipGroup typesContainer, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.allBugs = allBugs;
    this.allReports = allReports;
    this.applyFilters = applyFilters;
    this.availableForReproductionTitle = availableForReproductionTitle;
    this.availableReproduction = availableReproduction;
    this.endLine = endLine;
    this.featureTitle = featureTitle;
    this.featuresContainer = featuresContainer;
    this.myBugs = myBugs;
    this.newBugs = newBugs;
    this.oldestBugs = oldestBugs;
    this.onlyAvailableReproductions = onlyAvailableReproductions;
    this.pipe = pipe;
    this.resetAll = resetAll;
    this.scrollView = scrollView;
    this.sortByDateValues = sortByDateValues;
    this.sortBySubmittedValues = sortBySubmittedValues;
    this.sortByTitle = sortByTitle;
    this.startLine = startLine;
    this.submittedByTitle = submittedByTitle;
    this.title = title;
    this.typeTitle = typeTitle;
    this.typesContainer = typesContainer;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container.
   */
  @NonNull
  public static BugsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater but still passes parent, so the root's layout attributes
   * become layout params for that parent. The later addView then matches attaching during
   * inflation. A true attachToParent needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static BugsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bugs_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Exceptions from bind propagate unchanged, and when attachToParent is true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Resolves 24 child ids in the order written and constructs the binding only if none was null;
   * that order decides which id the error names when several are absent. Each typed local checks
   * the found view's class and throws ClassCastException on a mismatch.
   */
  @NonNull
  public static BugsFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allBugs;
      AppCompatRadioButton allBugs = ViewBindings.findChildViewById(rootView, id);
      if (allBugs == null) {
        break missingId;
      }

      id = R.id.allReports;
      AppCompatRadioButton allReports = ViewBindings.findChildViewById(rootView, id);
      if (allReports == null) {
        break missingId;
      }

      id = R.id.applyFilters;
      AppCompatButton applyFilters = ViewBindings.findChildViewById(rootView, id);
      if (applyFilters == null) {
        break missingId;
      }

      id = R.id.availableForReproductionTitle;
      AppCompatTextView availableForReproductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableForReproductionTitle == null) {
        break missingId;
      }

      id = R.id.availableReproduction;
      RadioGroup availableReproduction = ViewBindings.findChildViewById(rootView, id);
      if (availableReproduction == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.featureTitle;
      AppCompatTextView featureTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureTitle == null) {
        break missingId;
      }

      id = R.id.featuresContainer;
      ChipGroup featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.myBugs;
      AppCompatRadioButton myBugs = ViewBindings.findChildViewById(rootView, id);
      if (myBugs == null) {
        break missingId;
      }

      id = R.id.newBugs;
      AppCompatRadioButton newBugs = ViewBindings.findChildViewById(rootView, id);
      if (newBugs == null) {
        break missingId;
      }

      id = R.id.oldestBugs;
      AppCompatRadioButton oldestBugs = ViewBindings.findChildViewById(rootView, id);
      if (oldestBugs == null) {
        break missingId;
      }

      id = R.id.onlyAvailableReproductions;
      AppCompatRadioButton onlyAvailableReproductions = ViewBindings.findChildViewById(rootView, id);
      if (onlyAvailableReproductions == null) {
        break missingId;
      }

      id = R.id.pipe;
      View pipe = ViewBindings.findChildViewById(rootView, id);
      if (pipe == null) {
        break missingId;
      }

      id = R.id.resetAll;
      AppCompatTextView resetAll = ViewBindings.findChildViewById(rootView, id);
      if (resetAll == null) {
        break missingId;
      }

      // The cast happens mid-sequence, so a root that is not a ScrollView throws
      // ClassCastException here, before the remaining ids are checked, even if one of them is
      // absent.
      ScrollView scrollView = (ScrollView) rootView;

      // Example: if the layout has no sortByDateValues, id becomes R.id.sortByDateValues and the
      // check breaks out. The exception text then ends with id/sortByDateValues.
      id = R.id.sortByDateValues;
      RadioGroup sortByDateValues = ViewBindings.findChildViewById(rootView, id);
      if (sortByDateValues == null) {
        break missingId;
      }

      id = R.id.sortBySubmittedValues;
      RadioGroup sortBySubmittedValues = ViewBindings.findChildViewById(rootView, id);
      if (sortBySubmittedValues == null) {
        break missingId;
      }

      id = R.id.sortByTitle;
      AppCompatTextView sortByTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortByTitle == null) {
        break missingId;
      }

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.submittedByTitle;
      AppCompatTextView submittedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (submittedByTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      AppCompatTextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.typesContainer;
      ChipGroup typesContainer = ViewBindings.findChildViewById(rootView, id);
      if (typesContainer == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView goes in twice, once as the cast root and once as the local scrollView, both
      // referring to one ScrollView.
      return new BugsFilterBinding((ScrollView) rootView, allBugs, allReports, applyFilters,
          availableForReproductionTitle, availableReproduction, endLine, featureTitle,
          featuresContainer, myBugs, newBugs, oldestBugs, onlyAvailableReproductions, pipe,
          resetAll, scrollView, sortByDateValues, sortBySubmittedValues, sortByTitle, startLine,
          submittedByTitle, title, typeTitle, typesContainer, view1, view2);
    }
    // Reached only by a break; id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
