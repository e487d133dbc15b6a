/*
 * Binds a device-search screen: a search bar, a results list, two guidelines, a contact-support
 * button in its own frame, and two title/description panels. The search bar and both panels are
 * resolved through their own nested bindings after their roots are found here. Only bind exists,
 * so the caller supplies an already inflated root. Every field is set on success; otherwise bind
 * throws for the first missing id in lookup order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class DeviceSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton contactSupportButton;

  public final FrameLayout contactSupportContainer;

  public final RecyclerView devicesList;

  /**
   * Guidelines are views inside the constraint layout, so they are bound and null-checked like any
   * other child.
   */
  public final Guideline endLine;

  /**
   * Two fields share the TitleDescriptionBinding type but cover different subtrees, one for no
   * suggested devices and one for the type-to-search panel.
   */
  public final TitleDescriptionBinding noSuggestedDevices;

  public final SearchBarBinding searchContainer;

  public final Guideline startLine;

  public final TitleDescriptionBinding typeToSearchContainer;

  private DeviceSearchBinding(ConstraintLayout rootView, AppCompatButton contactSupportButton,
      FrameLayout contactSupportContainer, RecyclerView devicesList, Guideline endLine,
      TitleDescriptionBinding noSuggestedDevices, SearchBarBinding searchContainer,
      Guideline startLine, TitleDescriptionBinding typeToSearchContainer) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.contactSupportContainer = contactSupportContainer;
    this.devicesList = devicesList;
    this.endLine = endLine;
    this.noSuggestedDevices = noSuggestedDevices;
    this.searchContainer = searchContainer;
    this.startLine = startLine;
    this.typeToSearchContainer = typeToSearchContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeviceSearchBinding bind(View rootView) {
    int id;
    // Lookups follow alphabetical id order, and id is reassigned before each one. If
    // actionContactSupport is absent, the block exits on the first step and the message names that
    // id.
    missingId: {
      id = R.id.actionContactSupport;
      AppCompatButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.contactSupportContainer;
      FrameLayout contactSupportContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportContainer == null) {
        break missingId;
      }

      id = R.id.devicesRV;
      RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
      if (devicesList == null) {
        break missingId;
      }

      id = R.id.endLine;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.noSuggestedDevicesFound;
      View noSuggestedDevices = ViewBindings.findChildViewById(rootView, id);
      if (noSuggestedDevices == null) {
        break missingId;
      }
      // The nested bind resolves this panel's own children; anything it throws propagates
      // unchanged rather than producing the missing-view message.
      TitleDescriptionBinding binding_noSuggestedDevices = TitleDescriptionBinding.bind(noSuggestedDevices);

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The search bar gets its own binding type, so its inner controls are reached through
      // searchContainer, not directly on this binding.
      SearchBarBinding binding_searchContainer = SearchBarBinding.bind(searchContainer);

      id = R.id.startLine;
      Guideline startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.typeToSearchContainer;
      View typeToSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeToSearchContainer == null) {
        break missingId;
      }
      TitleDescriptionBinding binding_typeToSearchContainer = TitleDescriptionBinding.bind(typeToSearchContainer);

      // Arguments follow the constructor's parameter order exactly; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new DeviceSearchBinding((ConstraintLayout) rootView, contactSupportButton, contactSupportContainer, devicesList, endLine, binding_noSuggestedDevices, binding_searchContainer, startLine, binding_typeToSearchContainer);
    }
    // Only reached by a break; id holds the identifier of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
