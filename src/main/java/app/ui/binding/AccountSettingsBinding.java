/*
 * Holds typed references to an already inflated account settings layout whose root is a
 * SwipeRefreshLayout, so callers do not have to look views up by id again. The static bind method
 * is the only way to build an instance. It looks up each child by resource id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Only when every
 * child is found does it cast the root and call the private constructor. All fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class AccountSettingsBinding implements ViewBinding {
	/**
	 * Private and exposed through getRoot; bind passes rootView both here and as refreshLayout, so
	 * the two fields hold the same object.
	 */
	@NonNull
	private final SwipeRefreshLayout root;

	@NonNull
	public final AppCompatTextView accountManagementView;

	/**
	 * Read from id accountPrefsHeaderTv; the field name drops the Tv suffix, so search the layout
	 * by id rather than by field name.
	 */
	@NonNull
	public final AppCompatTextView accountPrefsHeader;

	@NonNull
	public final AppCompatTextView appVersionLabel;

	/**
	 * Filled from id appVersionTv; its pairing with appVersionLabel exists only through bind.
	 */
	@NonNull
	public final AppCompatTextView appVersionValue;

	@NonNull
	public final FrameLayout loadingIndicator;

	/**
	 * Bound to id logoutBtn.
	 */
	@NonNull
	public final AppCompatButton logoutButton;

	@NonNull
	public final View logoutDivider;

	@NonNull
	public final AppCompatTextView morePrefsHeader;

	@NonNull
	public final CoordinatorLayout notificationContainer;

	@NonNull
	public final AppCompatTextView notificationPrefsHeader;

	@NonNull
	public final AppCompatTextView notificationsView;

	@NonNull
	public final AppCompatTextView pauseDurationView;

	@NonNull
	public final AppCompatImageView pauseNotificationsArrowIcon;

	@NonNull
	public final AppCompatTextView pauseNotificationsView;

	@NonNull
	public final AppCompatTextView paymentTestingView;

	@NonNull
	public final AppCompatTextView personalDataView;

	/**
	 * Not looked up by id: bind casts the root view itself into this field, so it can never cause
	 * a missing-view failure.
	 */
	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final AppCompatTextView skillsAndExperienceView;

	@NonNull
	public final AppCompatTextView termsConditionsView;

	/**
	 * Called only from bind, which has already checked every argument for null. Many parameters
	 * share the type AppCompatTextView, so swapping two of them would still compile but would wire
	 * the wrong views.
	 */
	private AccountSettingsBinding(@NonNull SwipeRefreshLayout root,
			@NonNull AppCompatTextView accountManagementView,
			@NonNull AppCompatTextView accountPrefsHeader,
			@NonNull AppCompatTextView appVersionLabel,
			@NonNull AppCompatTextView appVersionValue, @NonNull FrameLayout loadingIndicator,
			@NonNull AppCompatButton logoutButton, @NonNull View logoutDivider,
			@NonNull AppCompatTextView morePrefsHeader,
			@NonNull CoordinatorLayout notificationContainer,
			@NonNull AppCompatTextView notificationPrefsHeader,
			@NonNull AppCompatTextView notificationsView,
			@NonNull AppCompatTextView pauseDurationView,
			@NonNull AppCompatImageView pauseNotificationsArrowIcon,
			@NonNull AppCompatTextView pauseNotificationsView,
			@NonNull AppCompatTextView paymentTestingView,
			@NonNull AppCompatTextView personalDataView,
			@NonNull SwipeRefreshLayout refreshLayout,
			@NonNull AppCompatTextView skillsAndExperienceView,
			@NonNull AppCompatTextView termsConditionsView) {
		this.root = root;
		this.accountManagementView = accountManagementView;
		this.accountPrefsHeader = accountPrefsHeader;
		this.appVersionLabel = appVersionLabel;
		this.appVersionValue = appVersionValue;
		this.loadingIndicator = loadingIndicator;
		this.logoutButton = logoutButton;
		this.logoutDivider = logoutDivider;
		this.morePrefsHeader = morePrefsHeader;
		this.notificationContainer = notificationContainer;
		this.notificationPrefsHeader = notificationPrefsHeader;
		this.notificationsView = notificationsView;
		this.pauseDurationView = pauseDurationView;
		this.pauseNotificationsArrowIcon = pauseNotificationsArrowIcon;
		this.pauseNotificationsView = pauseNotificationsView;
		this.paymentTestingView = paymentTestingView;
		this.personalDataView = personalDataView;
		this.refreshLayout = refreshLayout;
		this.skillsAndExperienceView = skillsAndExperienceView;
		this.termsConditionsView = termsConditionsView;
	}

	@Override
	@NonNull
	public SwipeRefreshLayout getRoot() {
		return root;
	}

	/**
	 * rootView must be the SwipeRefreshLayout at the top of the layout; passing a child makes the
	 * lookups fail, or makes the cast throw ClassCastException.
	 */
	@NonNull
	public static AccountSettingsBinding bind(@NonNull View rootView) {
		// Declared outside the labelled block so that after a break it still holds the id being
		// resolved, and the error path can name it.
		int id;
		// A failed lookup breaks out of this block and skips to the throw; a normal pass through
		// the block always ends in its return.
		missingId: {
			id = R.id.accountManagementView;
			// findChildViewById searches beneath rootView and returns null when no view has this
			// id; the check below turns that null into a break.
			AppCompatTextView accountManagementView = ViewBindings.findChildViewById(rootView, id);
			if (accountManagementView == null) {
				break missingId;
			}

			id = R.id.accountPrefsHeaderTv;
			AppCompatTextView accountPrefsHeader = ViewBindings.findChildViewById(rootView, id);
			if (accountPrefsHeader == null) {
				break missingId;
			}

			id = R.id.appVersionLabel;
			AppCompatTextView appVersionLabel = ViewBindings.findChildViewById(rootView, id);
			if (appVersionLabel == null) {
				break missingId;
			}

			id = R.id.appVersionTv;
			AppCompatTextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
			if (appVersionValue == null) {
				break missingId;
			}

			id = R.id.loadingIndicator;
			FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
			if (loadingIndicator == null) {
				break missingId;
			}

			id = R.id.logoutBtn;
			AppCompatButton logoutButton = ViewBindings.findChildViewById(rootView, id);
			if (logoutButton == null) {
				break missingId;
			}

			id = R.id.logoutDivider;
			View logoutDivider = ViewBindings.findChildViewById(rootView, id);
			if (logoutDivider == null) {
				break missingId;
			}

			id = R.id.morePrefsHeaderTv;
			AppCompatTextView morePrefsHeader = ViewBindings.findChildViewById(rootView, id);
			if (morePrefsHeader == null) {
				break missingId;
			}

			id = R.id.notificationContainer;
			CoordinatorLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
			if (notificationContainer == null) {
				break missingId;
			}

			id = R.id.notificationPrefsHeaderTv;
			AppCompatTextView notificationPrefsHeader = ViewBindings.findChildViewById(rootView, id);
			if (notificationPrefsHeader == null) {
				break missingId;
			}

			id = R.id.notificationsView;
			AppCompatTextView notificationsView = ViewBindings.findChildViewById(rootView, id);
			if (notificationsView == null) {
				break missingId;
			}

			id = R.id.pauseDurationView;
			AppCompatTextView pauseDurationView = ViewBindings.findChildViewById(rootView, id);
			if (pauseDurationView == null) {
				break missingId;
			}

			id = R.id.pauseNotificationsArrowIcon;
			AppCompatImageView pauseNotificationsArrowIcon = ViewBindings.findChildViewById(rootView, id);
			if (pauseNotificationsArrowIcon == null) {
				break missingId;
			}

			id = R.id.pauseNotificationsView;
			AppCompatTextView pauseNotificationsView = ViewBindings.findChildViewById(rootView, id);
			if (pauseNotificationsView == null) {
				break missingId;
			}

			id = R.id.paymentTestingView;
			AppCompatTextView paymentTestingView = ViewBindings.findChildViewById(rootView, id);
			if (paymentTestingView == null) {
				break missingId;
			}

			id = R.id.personalDataView;
			AppCompatTextView personalDataView = ViewBindings.findChildViewById(rootView, id);
			if (personalDataView == null) {
				break missingId;
			}

			// The root is cast here rather than looked up, so a root of the wrong type throws
			// ClassCastException only after the lookups above have passed.
			SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

			id = R.id.skillsAndExperienceView;
			AppCompatTextView skillsAndExperienceView = ViewBindings.findChildViewById(rootView, id);
			if (skillsAndExperienceView == null) {
				break missingId;
			}

			id = R.id.termsConditionsView;
			AppCompatTextView termsConditionsView = ViewBindings.findChildViewById(rootView, id);
			if (termsConditionsView == null) {
				break missingId;
			}

			return new AccountSettingsBinding((SwipeRefreshLayout) rootView,
					accountManagementView, accountPrefsHeader, appVersionLabel, appVersionValue,
					loadingIndicator, logoutButton, logoutDivider, morePrefsHeader,
					notificationContainer, notificationPrefsHeader, notificationsView,
					pauseDurationView, pauseNotificationsArrowIcon, pauseNotificationsView,
					paymentTestingView, personalDataView, refreshLayout, skillsAndExperienceView,
					termsConditionsView);
		}
		// Example: if accountPrefsHeaderTv is absent, id still equals R.id.accountPrefsHeaderTv,
		// and getResourceName gives its full package:id/accountPrefsHeaderTv name for the message.
		// Views after it are never checked in that call.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here means a caller never receives a binding with some fields unset.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
