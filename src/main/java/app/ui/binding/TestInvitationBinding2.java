/*
 * Binds a LinearLayoutCompat root to the test invitation screen. The screen covers feature and
 * requirement lists, permission details, a quit button, session cards, terms and a translation
 * pop-up. Five children are included layouts. bind finds each by id and wraps it in its own
 * binding (StartSessionCardBinding, ActiveSessionCardBinding, TaskCardBinding, TermsBinding,
 * LanguageDisclaimerBinding), so callers reach their contents through those. bind makes twenty-one
 * id lookups in a fixed order and also takes the root itself as rootContainer. It returns a
 * complete binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;
import io.test.android.ui.InvitationAccessView;

public final class TestInvitationBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final RecyclerView additionalReqsRv;

  @NonNull
  public final AppCompatImageView closePermissions;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final AppCompatTextView featureConfirmationDisclaimer;

  @NonNull
  public final RelativeLayout featuresContainerTitle;

  @NonNull
  public final RecyclerView featuresRv;

  @NonNull
  public final AppCompatImageView featuresToggleIcon;

  @NonNull
  public final InvitationAccessView invitationAccessView;

  @NonNull
  public final AppCompatTextView invitationTitle;

  @NonNull
  public final AppCompatTextView lockedTestNoteTv;

  @NonNull
  public final TextView permissionDetailsTv;

  @NonNull
  public final ConstraintLayout permissionsContainer;

  @NonNull
  public final AppCompatButton quitTestButton;

  @NonNull
  public final View quitTestButtonDivider;

  /**
   * rootContainer is the same object as the private root. bind fills both from one rootView, so
   * getRoot and rootContainer never differ.
   */
  @NonNull
  public final LinearLayoutCompat rootContainer;

  @NonNull
  public final LinearLayoutCompat sessionsContainer;

  /**
   * The four fields from here on that end in a binding type are nested bindings over included
   * layouts, not raw views. A fifth, translationPopup, follows testCardsRv.
   */
  @NonNull
  public final StartSessionCardBinding startTaskCard;

  @NonNull
  public final ActiveSessionCardBinding taskWithProgressCard;

  @NonNull
  public final TaskCardBinding taskWithoutProgressCard;

  @NonNull
  public final TermsBinding termsOfTestContainer;

  @NonNull
  public final RecyclerView testCardsRv;

  @NonNull
  public final LanguageDisclaimerBinding translationPopup;

  /**
   * Parameter order does not follow field order: rootContainer comes right after
   * invitationAccessView. Callers must pass arguments in this parameter order, not in the order
   * the fields are declared.
   */
  private TestInvitationBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView additionalReqsRv, @NonNull AppCompatImageView closePermissions,
      @NonNull AppCompatTextView details,
      @NonNull AppCompatTextView featureConfirmationDisclaimer,
      @NonNull RelativeLayout featuresContainerTitle, @NonNull RecyclerView featuresRv,
      @NonNull AppCompatImageView featuresToggleIcon,
      @NonNull InvitationAccessView invitationAccessView,
      @NonNull LinearLayoutCompat rootContainer, @NonNull AppCompatTextView invitationTitle,
      @NonNull AppCompatTextView lockedTestNoteTv, @NonNull TextView permissionDetailsTv,
      @NonNull ConstraintLayout permissionsContainer, @NonNull AppCompatButton quitTestButton,
      @NonNull View quitTestButtonDivider, @NonNull LinearLayoutCompat sessionsContainer,
      @NonNull StartSessionCardBinding startTaskCard,
      @NonNull ActiveSessionCardBinding taskWithProgressCard,
      @NonNull TaskCardBinding taskWithoutProgressCard, @NonNull TermsBinding termsOfTestContainer,
      @NonNull RecyclerView testCardsRv, @NonNull LanguageDisclaimerBinding translationPopup) {
    this.root = rootView;
    this.additionalReqsRv = additionalReqsRv;
    this.closePermissions = closePermissions;
    this.details = details;
    this.featureConfirmationDisclaimer = featureConfirmationDisclaimer;
    this.featuresContainerTitle = featuresContainerTitle;
    this.featuresRv = featuresRv;
    this.featuresToggleIcon = featuresToggleIcon;
    this.invitationAccessView = invitationAccessView;
    this.rootContainer = rootContainer;
    this.invitationTitle = invitationTitle;
    this.lockedTestNoteTv = lockedTestNoteTv;
    this.permissionDetailsTv = permissionDetailsTv;
    this.permissionsContainer = permissionsContainer;
    this.quitTestButton = quitTestButton;
    this.quitTestButtonDivider = quitTestButtonDivider;
    this.sessionsContainer = sessionsContainer;
    this.startTaskCard = startTaskCard;
    this.taskWithProgressCard = taskWithProgressCard;
    this.taskWithoutProgressCard = taskWithoutProgressCard;
    this.termsOfTestContainer = termsOfTestContainer;
    this.testCardsRv = testCardsRv;
    this.translationPopup = translationPopup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static TestInvitationBinding2 bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // For example, if both closePermissions and testCardsRv are missing, the message names
    // closePermissions. The checks stop at the first failure, and later ids are never looked up.
    missingId: {
      id = R.id.additionalReqsRv;
      RecyclerView additionalReqsRv = ViewBindings.findChildViewById(rootView, id);
      if (additionalReqsRv == null) {
        break missingId;
      }

      id = R.id.closePermissions;
      AppCompatImageView closePermissions = ViewBindings.findChildViewById(rootView, id);
      if (closePermissions == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.featureConfirmationDisclaimer;
      AppCompatTextView featureConfirmationDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (featureConfirmationDisclaimer == null) {
        break missingId;
      }

      id = R.id.featuresContainerTitle;
      RelativeLayout featuresContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainerTitle == null) {
        break missingId;
      }

      id = R.id.featuresRv;
      RecyclerView featuresRv = ViewBindings.findChildViewById(rootView, id);
      if (featuresRv == null) {
        break missingId;
      }

      id = R.id.featuresToggleIcon;
      AppCompatImageView featuresToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (featuresToggleIcon == null) {
        break missingId;
      }

      id = R.id.invitationAccessView;
      // InvitationAccessView is looked up like any other child. The lookup only checks that a view
      // with this id exists.
      InvitationAccessView invitationAccessView = ViewBindings.findChildViewById(rootView, id);
      if (invitationAccessView == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence. If the root is not a LinearLayoutCompat,
      // a ClassCastException is thrown only after the first eight children were found, and a
      // missing view among those eight is reported instead.
      LinearLayoutCompat rootContainer = (LinearLayoutCompat) rootView;

      id = R.id.invitationTitle;
      AppCompatTextView invitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitle == null) {
        break missingId;
      }

      id = R.id.lockedTestNoteTv;
      AppCompatTextView lockedTestNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (lockedTestNoteTv == null) {
        break missingId;
      }

      id = R.id.permissionDetailsTv;
      TextView permissionDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionDetailsTv == null) {
        break missingId;
      }

      id = R.id.permissionsContainer;
      ConstraintLayout permissionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsContainer == null) {
        break missingId;
      }

      id = R.id.quitTestButton;
      AppCompatButton quitTestButton = ViewBindings.findChildViewById(rootView, id);
      if (quitTestButton == null) {
        break missingId;
      }

      id = R.id.quitTestButtonDivider;
      View quitTestButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (quitTestButtonDivider == null) {
        break missingId;
      }

      id = R.id.sessionsContainer;
      LinearLayoutCompat sessionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionsContainer == null) {
        break missingId;
      }

      id = R.id.startTaskCard;
      // Each included layout is first found as a plain View, then handed to its own binding's
      // bind.
      View startTaskCard = ViewBindings.findChildViewById(rootView, id);
      if (startTaskCard == null) {
        break missingId;
      }
      // The nested bind runs immediately. Any exception from it propagates before the remaining
      // lookups, and its work is already done if a later child then turns out to be missing.
      StartSessionCardBinding binding_startTaskCard = StartSessionCardBinding.bind(startTaskCard);

      id = R.id.taskWithProgressCard;
      View taskWithProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (taskWithProgressCard == null) {
        break missingId;
      }
      // The same pattern applies to the active-session card: its view is found by id, then bound
      // at once.
      ActiveSessionCardBinding binding_taskWithProgressCard = ActiveSessionCardBinding.bind(taskWithProgressCard);

      id = R.id.taskWithoutProgressCard;
      View taskWithoutProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (taskWithoutProgressCard == null) {
        break missingId;
      }
      // The same pattern applies to the task card without progress, which becomes a
      // TaskCardBinding.
      TaskCardBinding binding_taskWithoutProgressCard = TaskCardBinding.bind(taskWithoutProgressCard);

      id = R.id.termsOfTestContainer;
      View termsOfTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsOfTestContainer == null) {
        break missingId;
      }
      // The terms container is wrapped the same way before testCardsRv is checked.
      TermsBinding binding_termsOfTestContainer = TermsBinding.bind(termsOfTestContainer);

      id = R.id.testCardsRv;
      RecyclerView testCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (testCardsRv == null) {
        break missingId;
      }

      // The id constant is translationPopUp with a capital U, while the field is translationPopup.
      // Only this line links the two names.
      id = R.id.translationPopUp;
      View translationPopUp = ViewBindings.findChildViewById(rootView, id);
      if (translationPopUp == null) {
        break missingId;
      }
      // This is the last nested bind. Reaching the return means every lookup succeeded and all
      // five included layouts were bound.
      LanguageDisclaimerBinding binding_translationPopup = LanguageDisclaimerBinding.bind(translationPopUp);

      // The final cast always succeeds here, because rootContainer was cast from the same rootView
      // earlier. Many arguments share types, such as three RecyclerView, five AppCompatTextView
      // and two AppCompatImageView. A swap in this positional list would compile and silently
      // cross fields.
      return new TestInvitationBinding2((LinearLayoutCompat) rootView, additionalReqsRv,
          closePermissions, details, featureConfirmationDisclaimer, featuresContainerTitle,
          featuresRv, featuresToggleIcon, invitationAccessView, rootContainer, invitationTitle,
          lockedTestNoteTv, permissionDetailsTv, permissionsContainer, quitTestButton,
          quitTestButtonDivider, sessionsContainer, binding_startTaskCard,
          binding_taskWithProgressCard, binding_taskWithoutProgressCard,
          binding_termsOfTestContainer, testCardsRv, binding_translationPopup);
    }
    // getResourceName turns the id set by the failing check into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
