/*
 * Holds typed references to the views of a course detail screen under a root ConstraintLayout. The
 * static bind method looks up sixteen required children by id in a fixed order. It stops at the
 * first one it cannot find and throws a NullPointerException naming that id. Only when all of them
 * are found does it call the private constructor. The class offers bind but no inflate, so the
 * root must already be inflated before it is handed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.test.android.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding never changes after creation.
 */
public final class CourseDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomActionContainer;

  @NonNull
  public final AppCompatTextView completedCourseCount;

  @NonNull
  public final AppCompatTextView completedTasksCount;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatTextView courseModulesTitle;

  @NonNull
  public final AppCompatTextView courseTasksTitle;

  @NonNull
  public final ConstraintLayout coursesLayout;

  /**
   * A WebView rather than a text view, so whoever fills it loads content into it instead of
   * calling setText.
   */
  @NonNull
  public final WebView description;

  @NonNull
  public final MaterialButton finishModuleBtn;

  @NonNull
  public final LinearLayoutCompat learningMaterialsContainer;

  @NonNull
  public final AppCompatTextView learningMaterialsTitleTv;

  @NonNull
  public final RecyclerView modulesRv;

  @NonNull
  public final AppCompatTextView pageCounterTv;

  @NonNull
  public final RecyclerView resourcesRv;

  @NonNull
  public final ConstraintLayout tasksLayout;

  @NonNull
  public final RecyclerView tasksRv;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private CourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomActionContainer,
      @NonNull AppCompatTextView completedCourseCount,
      @NonNull AppCompatTextView completedTasksCount, @NonNull LinearLayoutCompat contentLayout,
      @NonNull AppCompatTextView courseModulesTitle,
      @NonNull AppCompatTextView courseTasksTitle, @NonNull ConstraintLayout coursesLayout,
      @NonNull WebView description, @NonNull MaterialButton finishModuleBtn,
      @NonNull LinearLayoutCompat learningMaterialsContainer,
      @NonNull AppCompatTextView learningMaterialsTitleTv, @NonNull RecyclerView modulesRv,
      @NonNull AppCompatTextView pageCounterTv, @NonNull RecyclerView resourcesRv,
      @NonNull ConstraintLayout tasksLayout, @NonNull RecyclerView tasksRv) {
    this.rootView = rootView;
    this.bottomActionContainer = bottomActionContainer;
    this.completedCourseCount = completedCourseCount;
    this.completedTasksCount = completedTasksCount;
    this.contentLayout = contentLayout;
    this.courseModulesTitle = courseModulesTitle;
    this.courseTasksTitle = courseTasksTitle;
    this.coursesLayout = coursesLayout;
    this.description = description;
    this.finishModuleBtn = finishModuleBtn;
    this.learningMaterialsContainer = learningMaterialsContainer;
    this.learningMaterialsTitleTv = learningMaterialsTitleTv;
    this.modulesRv = modulesRv;
    this.pageCounterTv = pageCounterTv;
    this.resourcesRv = resourcesRv;
    this.tasksLayout = tasksLayout;
    this.tasksRv = tasksRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that contains every id looked up below.
   * Otherwise this method throws instead of returning.
   */
  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the code after the block reports.
    int id;
    // A failed lookup breaks out of this block and skips the return, so leaving the block always
    // leads to the throw. For example, if contentLayout is absent, the three earlier lookups
    // succeed, id is left at R.id.contentLayout, and the exception names that resource.
    missingId: {
      id = R.id.bottomActionContainer;
      // findChildViewById searches the root's descendants and returns null rather than throwing
      // when the id is absent, hence the explicit null check after each lookup.
      LinearLayoutCompat bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }

      id = R.id.completedCourseCount;
      AppCompatTextView completedCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCourseCount == null) {
        break missingId;
      }

      id = R.id.completedTasksCount;
      AppCompatTextView completedTasksCount = ViewBindings.findChildViewById(rootView, id);
      if (completedTasksCount == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.courseModulesTitle;
      AppCompatTextView courseModulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseModulesTitle == null) {
        break missingId;
      }

      id = R.id.courseTasksTitle;
      AppCompatTextView courseTasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTasksTitle == null) {
        break missingId;
      }

      id = R.id.coursesLayout;
      ConstraintLayout coursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursesLayout == null) {
        break missingId;
      }

      id = R.id.description;
      WebView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.finishModuleBtn;
      MaterialButton finishModuleBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishModuleBtn == null) {
        break missingId;
      }

      id = R.id.learningMaterialsContainer;
      LinearLayoutCompat learningMaterialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (learningMaterialsContainer == null) {
        break missingId;
      }

      id = R.id.learningMaterialsTitleTv;
      AppCompatTextView learningMaterialsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (learningMaterialsTitleTv == null) {
        break missingId;
      }

      id = R.id.modulesRv;
      RecyclerView modulesRv = ViewBindings.findChildViewById(rootView, id);
      if (modulesRv == null) {
        break missingId;
      }

      id = R.id.pageCounterTv;
      AppCompatTextView pageCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (pageCounterTv == null) {
        break missingId;
      }

      id = R.id.resourcesRv;
      RecyclerView resourcesRv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesRv == null) {
        break missingId;
      }

      id = R.id.tasksLayout;
      ConstraintLayout tasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksLayout == null) {
        break missingId;
      }

      id = R.id.tasksRv;
      RecyclerView tasksRv = ViewBindings.findChildViewById(rootView, id);
      if (tasksRv == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root of another type therefore
      // fails with ClassCastException rather than the missing-view message.
      return new CourseDetailBinding((ConstraintLayout) rootView, bottomActionContainer,
          completedCourseCount, completedTasksCount, contentLayout, courseModulesTitle,
          courseTasksTitle, coursesLayout, description, finishModuleBtn, learningMaterialsContainer,
          learningMaterialsTitleTv, modulesRv, pageCounterTv, resourcesRv, tasksLayout, tasksRv);
    }
    // getResourceName turns the numeric id into its readable resource name, so the error
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, so callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
