/*
 * Inflates the chooser dialog layout and binds its nine child views to typed final fields. inflate
 * uses the dialog_chooser layout, attaches it to the parent only when asked, and then defers to
 * bind. bind checks each id in the same order as the fields are declared and throws
 * NullPointerException naming the first missing one, so a returned binding holds no null views.
 * Instances come from bind alone, through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class ChooserDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Bound from id acceptOptionBtn.
   */
  public final AppCompatButton acceptOptionButton;

  public final LinearLayoutCompat buttonBackground;

  /**
   * Bound from id closeBtn.
   */
  public final AppCompatImageView closeButton;

  public final AppCompatImageView companyLogo;

  public final TextView companyNameText;

  public final TextView optionsHeader;

  /**
   * Bound from id optionsRv; this class sets no adapter or layout manager on it.
   */
  public final RecyclerView optionsRecycler;

  public final TextView testNameText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View topDivider;

  private ChooserDialogBinding(ConstraintLayout root, AppCompatButton acceptOptionButton,
      LinearLayoutCompat buttonBackground, AppCompatImageView closeButton,
      AppCompatImageView companyLogo, TextView companyNameText, TextView optionsHeader,
      RecyclerView optionsRecycler, TextView testNameText, View topDivider) {
    this.root = root;
    this.acceptOptionButton = acceptOptionButton;
    this.buttonBackground = buttonBackground;
    this.closeButton = closeButton;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.optionsHeader = optionsHeader;
    this.optionsRecycler = optionsRecycler;
    this.testNameText = testNameText;
    this.topDivider = topDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload, so a parent, or null with attachToParent false, must always
   * be passed; a null parent with attachToParent true throws NullPointerException at addView.
   */
  public static ChooserDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only to build layout params; attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.dialog_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooserDialogBinding bind(View rootView) {
    // Each missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.acceptOptionBtn;
      AppCompatButton acceptOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptOptionButton == null) {
        break missingId;
      }

      id = R.id.buttonBackground;
      LinearLayoutCompat buttonBackground = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.companyLogo;
      AppCompatImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameTv;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.optionsHeader;
      TextView optionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionsHeader == null) {
        break missingId;
      }

      id = R.id.optionsRv;
      RecyclerView optionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecycler == null) {
        break missingId;
      }

      id = R.id.testNameTv;
      TextView testNameText = ViewBindings.findChildViewById(rootView, id);
      if (testNameText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChooserDialogBinding((ConstraintLayout) rootView, acceptOptionButton,
          buttonBackground, closeButton, companyLogo, companyNameText, optionsHeader,
          optionsRecycler, testNameText, topDivider);
    }
    // Example: if both closeBtn and optionsRv are missing, id still holds closeBtn when the block
    // is left, so only closeBtn appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
