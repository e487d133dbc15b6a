/*
 * Gives typed access to an environment info layout rooted at a LinearLayoutCompat. It exposes text
 * views for the URL, username, password, orders, instructions and test data, four copy icons, and
 * proxy details with their ConstraintLayout Groups. There is no inflate method, so the caller must
 * inflate or find the layout and pass its root to bind. bind resolves each child by id in
 * declaration order and breaks out at the first absent one, throwing with that id's name. Only
 * after every lookup succeeds does it cast the root and build the binding through the private
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

public final class EnvironmentInfoBinding implements ViewBinding {
	/**
	 * bind casts rootView to this type last, so a root of another type fails with
	 * ClassCastException rather than with the missing-view error.
	 */
	@NonNull
	private final LinearLayoutCompat root;

	/**
	 * Read from id binaryAppNoteTv; like most text fields here, the field name drops the id's Tv
	 * suffix.
	 */
	@NonNull
	public final AppCompatTextView binaryAppNote;

	/**
	 * The container and the text inside it are separate views, found through completeOrdersLayout
	 * and completeOrdersTv.
	 */
	@NonNull
	public final LinearLayoutCompat completeOrdersLayout;

	@NonNull
	public final AppCompatTextView completeOrders;

	/**
	 * This class sets no listeners on the copy icons; it only exposes them.
	 */
	@NonNull
	public final AppCompatImageView copyPasswordIcon;

	@NonNull
	public final AppCompatImageView copyProxyPasswordIcon;

	@NonNull
	public final AppCompatImageView copyProxyUsernameIcon;

	@NonNull
	public final AppCompatImageView copyUsernameIcon;

	@NonNull
	public final AppCompatTextView envTestDataDescription;

	@NonNull
	public final AppCompatTextView envTestDataLabel;

	/**
	 * A ConstraintLayout, unlike the LinearLayoutCompat containers used for the other fields.
	 */
	@NonNull
	public final ConstraintLayout envTestDataLayout;

	@NonNull
	public final AppCompatTextView envTestDataUrl;

	@NonNull
	public final LinearLayoutCompat instructionsLayout;

	@NonNull
	public final AppCompatTextView instructions;

	@NonNull
	public final LinearLayoutCompat passwordLayout;

	@NonNull
	public final AppCompatTextView password;

	@NonNull
	public final LinearLayoutCompat proxyInfoLayout;

	/**
	 * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
	 * it references in the layout, so one call on the group covers all of them.
	 */
	@NonNull
	public final Group proxyPasswordGroup;

	/**
	 * Each proxy entry takes its label and its value from separate ids ending in LabelTv and Tv.
	 * Keep proxyPasswordLabel and proxyPassword in their own positions when editing the
	 * constructor call.
	 */
	@NonNull
	public final AppCompatTextView proxyPasswordLabel;

	@NonNull
	public final AppCompatTextView proxyPassword;

	@NonNull
	public final Group proxyPortGroup;

	@NonNull
	public final AppCompatTextView proxyPortLabel;

	@NonNull
	public final AppCompatTextView proxyPort;

	@NonNull
	public final Group proxyUrlGroup;

	@NonNull
	public final AppCompatTextView proxyUrlLabel;

	@NonNull
	public final AppCompatTextView proxyUrl;

	/**
	 * Found through proxyUsageNoteTv; unlike the neighbouring proxy fields, it has no Group of its
	 * own in this binding.
	 */
	@NonNull
	public final AppCompatTextView proxyUsageNote;

	@NonNull
	public final Group proxyUserNameGroup;

	@NonNull
	public final AppCompatTextView proxyUserNameLabel;

	@NonNull
	public final AppCompatTextView proxyUserName;

	@NonNull
	public final LinearLayoutCompat urlLayout;

	@NonNull
	public final AppCompatTextView url;

	@NonNull
	public final LinearLayoutCompat usernameLayout;

	@NonNull
	public final AppCompatTextView username;

	/**
	 * Parameters follow the field order and the argument list in bind. Since most of them share a
	 * few types, reordering them still compiles but puts views into the wrong fields.
	 */
	private EnvironmentInfoBinding(@NonNull LinearLayoutCompat root,
			@NonNull AppCompatTextView binaryAppNote,
			@NonNull LinearLayoutCompat completeOrdersLayout,
			@NonNull AppCompatTextView completeOrders,
			@NonNull AppCompatImageView copyPasswordIcon,
			@NonNull AppCompatImageView copyProxyPasswordIcon,
			@NonNull AppCompatImageView copyProxyUsernameIcon,
			@NonNull AppCompatImageView copyUsernameIcon,
			@NonNull AppCompatTextView envTestDataDescription,
			@NonNull AppCompatTextView envTestDataLabel,
			@NonNull ConstraintLayout envTestDataLayout,
			@NonNull AppCompatTextView envTestDataUrl,
			@NonNull LinearLayoutCompat instructionsLayout,
			@NonNull AppCompatTextView instructions,
			@NonNull LinearLayoutCompat passwordLayout,
			@NonNull AppCompatTextView password,
			@NonNull LinearLayoutCompat proxyInfoLayout,
			@NonNull Group proxyPasswordGroup,
			@NonNull AppCompatTextView proxyPasswordLabel,
			@NonNull AppCompatTextView proxyPassword,
			@NonNull Group proxyPortGroup,
			@NonNull AppCompatTextView proxyPortLabel,
			@NonNull AppCompatTextView proxyPort,
			@NonNull Group proxyUrlGroup,
			@NonNull AppCompatTextView proxyUrlLabel,
			@NonNull AppCompatTextView proxyUrl,
			@NonNull AppCompatTextView proxyUsageNote,
			@NonNull Group proxyUserNameGroup,
			@NonNull AppCompatTextView proxyUserNameLabel,
			@NonNull AppCompatTextView proxyUserName,
			@NonNull LinearLayoutCompat urlLayout,
			@NonNull AppCompatTextView url,
			@NonNull LinearLayoutCompat usernameLayout,
			@NonNull AppCompatTextView username) {
		this.root = root;
		this.binaryAppNote = binaryAppNote;
		this.completeOrdersLayout = completeOrdersLayout;
		this.completeOrders = completeOrders;
		this.copyPasswordIcon = copyPasswordIcon;
		this.copyProxyPasswordIcon = copyProxyPasswordIcon;
		this.copyProxyUsernameIcon = copyProxyUsernameIcon;
		this.copyUsernameIcon = copyUsernameIcon;
		this.envTestDataDescription = envTestDataDescription;
		this.envTestDataLabel = envTestDataLabel;
		this.envTestDataLayout = envTestDataLayout;
		this.envTestDataUrl = envTestDataUrl;
		this.instructionsLayout = instructionsLayout;
		this.instructions = instructions;
		this.passwordLayout = passwordLayout;
		this.password = password;
		this.proxyInfoLayout = proxyInfoLayout;
		this.proxyPasswordGroup = proxyPasswordGroup;
		this.proxyPasswordLabel = proxyPasswordLabel;
		this.proxyPassword = proxyPassword;
		this.proxyPortGroup = proxyPortGroup;
		this.proxyPortLabel = proxyPortLabel;
		this.proxyPort = proxyPort;
		this.proxyUrlGroup = proxyUrlGroup;
		this.proxyUrlLabel = proxyUrlLabel;
		this.proxyUrl = proxyUrl;
		this.proxyUsageNote = proxyUsageNote;
		this.proxyUserNameGroup = proxyUserNameGroup;
		this.proxyUserNameLabel = proxyUserNameLabel;
		this.proxyUserName = proxyUserName;
		this.urlLayout = urlLayout;
		this.url = url;
		this.usernameLayout = usernameLayout;
		this.username = username;
	}

	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return root;
	}

	/**
	 * rootView must be the LinearLayoutCompat at the top of the layout, not one of its inner
	 * containers, because all children are searched beneath it.
	 */
	@NonNull
	public static EnvironmentInfoBinding bind(@NonNull View rootView) {
		// Outlives the labelled block so that the throw after it knows which id was being resolved
		// when a lookup returned null.
		int id;
		missingId: {
			// Each step sets id before its lookup, so when the check below breaks, id names
			// exactly the view that was not found.
			id = R.id.binaryAppNoteTv;
			AppCompatTextView binaryAppNote = ViewBindings.findChildViewById(rootView, id);
			if (binaryAppNote == null) {
				break missingId;
			}

			id = R.id.completeOrdersLayout;
			LinearLayoutCompat completeOrdersLayout = ViewBindings.findChildViewById(rootView, id);
			if (completeOrdersLayout == null) {
				break missingId;
			}

			id = R.id.completeOrdersTv;
			AppCompatTextView completeOrders = ViewBindings.findChildViewById(rootView, id);
			if (completeOrders == null) {
				break missingId;
			}

			id = R.id.copyPasswordIcon;
			AppCompatImageView copyPasswordIcon = ViewBindings.findChildViewById(rootView, id);
			if (copyPasswordIcon == null) {
				break missingId;
			}

			id = R.id.copyProxyPasswordIcon;
			AppCompatImageView copyProxyPasswordIcon = ViewBindings.findChildViewById(rootView, id);
			if (copyProxyPasswordIcon == null) {
				break missingId;
			}

			id = R.id.copyProxyUsernameIcon;
			AppCompatImageView copyProxyUsernameIcon = ViewBindings.findChildViewById(rootView, id);
			if (copyProxyUsernameIcon == null) {
				break missingId;
			}

			id = R.id.copyUsernameIcon;
			AppCompatImageView copyUsernameIcon = ViewBindings.findChildViewById(rootView, id);
			if (copyUsernameIcon == null) {
				break missingId;
			}

			id = R.id.envTestDataDescription;
			AppCompatTextView envTestDataDescription = ViewBindings.findChildViewById(rootView, id);
			if (envTestDataDescription == null) {
				break missingId;
			}

			id = R.id.envTestDataLabel;
			AppCompatTextView envTestDataLabel = ViewBindings.findChildViewById(rootView, id);
			if (envTestDataLabel == null) {
				break missingId;
			}

			id = R.id.envTestDataLayout;
			ConstraintLayout envTestDataLayout = ViewBindings.findChildViewById(rootView, id);
			if (envTestDataLayout == null) {
				break missingId;
			}

			id = R.id.envTestDataUrl;
			AppCompatTextView envTestDataUrl = ViewBindings.findChildViewById(rootView, id);
			if (envTestDataUrl == null) {
				break missingId;
			}

			id = R.id.instructionsLayout;
			LinearLayoutCompat instructionsLayout = ViewBindings.findChildViewById(rootView, id);
			if (instructionsLayout == null) {
				break missingId;
			}

			id = R.id.instructionsTv;
			AppCompatTextView instructions = ViewBindings.findChildViewById(rootView, id);
			if (instructions == null) {
				break missingId;
			}

			id = R.id.passwordLayout;
			LinearLayoutCompat passwordLayout = ViewBindings.findChildViewById(rootView, id);
			if (passwordLayout == null) {
				break missingId;
			}

			id = R.id.passwordTv;
			AppCompatTextView password = ViewBindings.findChildViewById(rootView, id);
			if (password == null) {
				break missingId;
			}

			id = R.id.proxyInfoLayout;
			LinearLayoutCompat proxyInfoLayout = ViewBindings.findChildViewById(rootView, id);
			if (proxyInfoLayout == null) {
				break missingId;
			}

			// Groups are looked up like any other view and are required too; a missing Group fails
			// bind just as a missing text view does.
			id = R.id.proxyPasswordGroup;
			Group proxyPasswordGroup = ViewBindings.findChildViewById(rootView, id);
			if (proxyPasswordGroup == null) {
				break missingId;
			}

			id = R.id.proxyPasswordLabelTv;
			AppCompatTextView proxyPasswordLabel = ViewBindings.findChildViewById(rootView, id);
			if (proxyPasswordLabel == null) {
				break missingId;
			}

			id = R.id.proxyPasswordTv;
			AppCompatTextView proxyPassword = ViewBindings.findChildViewById(rootView, id);
			if (proxyPassword == null) {
				break missingId;
			}

			id = R.id.proxyPortGroup;
			Group proxyPortGroup = ViewBindings.findChildViewById(rootView, id);
			if (proxyPortGroup == null) {
				break missingId;
			}

			id = R.id.proxyPortLabelTv;
			AppCompatTextView proxyPortLabel = ViewBindings.findChildViewById(rootView, id);
			if (proxyPortLabel == null) {
				break missingId;
			}

			id = R.id.proxyPortTv;
			AppCompatTextView proxyPort = ViewBindings.findChildViewById(rootView, id);
			if (proxyPort == null) {
				break missingId;
			}

			id = R.id.proxyUrlGroup;
			Group proxyUrlGroup = ViewBindings.findChildViewById(rootView, id);
			if (proxyUrlGroup == null) {
				break missingId;
			}

			id = R.id.proxyUrlLabelTv;
			AppCompatTextView proxyUrlLabel = ViewBindings.findChildViewById(rootView, id);
			if (proxyUrlLabel == null) {
				break missingId;
			}

			id = R.id.proxyUrlTv;
			AppCompatTextView proxyUrl = ViewBindings.findChildViewById(rootView, id);
			if (proxyUrl == null) {
				break missingId;
			}

			id = R.id.proxyUsageNoteTv;
			AppCompatTextView proxyUsageNote = ViewBindings.findChildViewById(rootView, id);
			if (proxyUsageNote == null) {
				break missingId;
			}

			id = R.id.proxyUserNameGroup;
			Group proxyUserNameGroup = ViewBindings.findChildViewById(rootView, id);
			if (proxyUserNameGroup == null) {
				break missingId;
			}

			id = R.id.proxyUserNameLabelTv;
			AppCompatTextView proxyUserNameLabel = ViewBindings.findChildViewById(rootView, id);
			if (proxyUserNameLabel == null) {
				break missingId;
			}

			id = R.id.proxyUserNameTv;
			AppCompatTextView proxyUserName = ViewBindings.findChildViewById(rootView, id);
			if (proxyUserName == null) {
				break missingId;
			}

			id = R.id.urlLayout;
			LinearLayoutCompat urlLayout = ViewBindings.findChildViewById(rootView, id);
			if (urlLayout == null) {
				break missingId;
			}

			id = R.id.urlTv;
			AppCompatTextView url = ViewBindings.findChildViewById(rootView, id);
			if (url == null) {
				break missingId;
			}

			id = R.id.usernameLayout;
			LinearLayoutCompat usernameLayout = ViewBindings.findChildViewById(rootView, id);
			if (usernameLayout == null) {
				break missingId;
			}

			id = R.id.usernameTv;
			AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
			if (username == null) {
				break missingId;
			}

			// Reached only if every lookup returned non-null, which is what makes each @NonNull
			// field of the binding hold.
			return new EnvironmentInfoBinding((LinearLayoutCompat) rootView, binaryAppNote,
					completeOrdersLayout, completeOrders, copyPasswordIcon, copyProxyPasswordIcon,
					copyProxyUsernameIcon, copyUsernameIcon, envTestDataDescription, envTestDataLabel,
					envTestDataLayout, envTestDataUrl, instructionsLayout, instructions,
					passwordLayout, password, proxyInfoLayout, proxyPasswordGroup,
					proxyPasswordLabel, proxyPassword, proxyPortGroup, proxyPortLabel, proxyPort,
					proxyUrlGroup, proxyUrlLabel, proxyUrl, proxyUsageNote, proxyUserNameGroup,
					proxyUserNameLabel, proxyUserName, urlLayout, url, usernameLayout, username);
		}
		// Example: if every view is present except proxyPortTv, the block breaks with id equal to
		// R.id.proxyPortTv. getResourceName then yields its package:id/proxyPortTv name, which is
		// appended to "Missing required view with ID: ". The views after proxyPortTv are never
		// checked in that call.
		String missingId = rootView.getResources().getResourceName(id);
		// The exception aborts construction, so a caller never receives a binding with some fields
		// unset.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
