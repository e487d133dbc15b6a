package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.test.android.R;

/**
 * View binding for a chat layout (top-level tag:
 * {@link ConstraintLayout}).
 *
 * <p>
 * This binding exposes typed references to all views declared with ids in that
 * layout, provides a {@link #getRoot()} accessor for the layout root and offers
 * a {@code bind} factory method.
 * </p>
 *
 * @see ViewBinding
 */
public final class ChatBinding implements ViewBinding {

    /** The root {@link ConstraintLayout} for this layout. */
    private final ConstraintLayout root;
    /**
     * A view with id {@code R.id.announcementContainer} declared in the layout.
     */
    public final LinearLayoutCompat announcementContainer;

    /**
     * A view with id {@code R.id.announcementHeaderTv} declared in the layout.
     */
    public final AppCompatTextView announcementHeaderTv;

    /**
     * A view with id {@code R.id.arrow_down} declared in the layout.
     */
    public final AppCompatImageButton arrowDown;

    /**
     * A view with id {@code R.id.btn_send} declared in the layout.
     */
    public final AppCompatImageButton btnSend;

    /**
     * A view with id {@code R.id.chatRv} declared in the layout.
     */
    public final RecyclerView chatRv;

    /**
     * A view with id {@code R.id.incoming_msg_arrow} declared in the layout.
     */
    public final AppCompatImageButton incomingMsgArrow;

    /**
     * A view with id {@code R.id.input} declared in the layout.
     */
    public final AppCompatEditText input;

    /**
     * A view with id {@code R.id.loadingIndicator} declared in the layout.
     */
    public final FrameLayout loadingIndicator;

    /**
     * A view with id {@code R.id.messageContainer} declared in the layout.
     */
    public final ConstraintLayout messageContainer;

    /**
     * A view with id {@code R.id.messageTagsRv} declared in the layout.
     */
    public final RecyclerView messageTagsRv;

    /** The root layout itself. */
    public final ConstraintLayout contentRoot;

    /**
     * A view with id {@code R.id.viewAnnouncementsBtn} declared in the layout.
     */
    public final AppCompatButton viewAnnouncementsBtn;

    /**
     * root and contentRoot receive the same view from bind, so getRoot() and the public
     * contentRoot are always the same object.
     */
    private ChatBinding(final ConstraintLayout root, final LinearLayoutCompat announcementContainer,
            final AppCompatTextView announcementHeaderTv, final AppCompatImageButton arrowDown,
            final AppCompatImageButton btnSend, final RecyclerView chatRv,
            final AppCompatImageButton incomingMsgArrow, final AppCompatEditText input,
            final FrameLayout loadingIndicator, final ConstraintLayout messageContainer,
            final RecyclerView messageTagsRv, final ConstraintLayout contentRoot,
            final AppCompatButton viewAnnouncementsBtn) {
        this.root = root;
        this.announcementContainer = announcementContainer;
        this.announcementHeaderTv = announcementHeaderTv;
        this.arrowDown = arrowDown;
        this.btnSend = btnSend;
        this.chatRv = chatRv;
        this.incomingMsgArrow = incomingMsgArrow;
        this.input = input;
        this.loadingIndicator = loadingIndicator;
        this.messageContainer = messageContainer;
        this.messageTagsRv = messageTagsRv;
        this.contentRoot = contentRoot;
        this.viewAnnouncementsBtn = viewAnnouncementsBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Bind the views described by {@link ChatBinding} to the given root
     * {@link View}.
     *
     * @param view The root {@link View} to bind.
     * @return The typed binding for the layout.
     * @throws NullPointerException if a required view is missing from
     *                              {@code view}
     */
    public static ChatBinding bind(final View view) {
        // This class has no inflate method, so the caller inflates the layout itself and passes
        // its root here.
        int id;
        missingId: {
            id = R.id.announcementContainer;
            final LinearLayoutCompat announcementContainer = (LinearLayoutCompat) ViewBindings
                    .findChildViewById(view, id);
            if (announcementContainer == null) {
                break missingId;
            }

            id = R.id.announcementHeaderTv;
            final AppCompatTextView announcementHeaderTv = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (announcementHeaderTv == null) {
                break missingId;
            }

            // The resource id keeps its underscore while the field is camelCase, and the failure
            // message uses the resource form, "arrow_down".
            id = R.id.arrow_down;
            final AppCompatImageButton arrowDown = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.btn_send;
            final AppCompatImageButton btnSend = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.chatRv;
            final RecyclerView chatRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (chatRv == null) {
                break missingId;
            }

            id = R.id.incoming_msg_arrow;
            final AppCompatImageButton incomingMsgArrow = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (incomingMsgArrow == null) {
                break missingId;
            }

            id = R.id.input;
            final AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.loadingIndicator;
            final FrameLayout loadingIndicator = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.messageContainer;
            final ConstraintLayout messageContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.messageTagsRv;
            final RecyclerView messageTagsRv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (messageTagsRv == null) {
                break missingId;
            }

            // Taken from view itself with no lookup, so this step can never break out. Its cast
            // runs before the viewAnnouncementsBtn lookup, so a root of another type fails with
            // ClassCastException even if that button is also missing.
            final ConstraintLayout contentRoot = (ConstraintLayout) view;

            id = R.id.viewAnnouncementsBtn;
            final AppCompatButton viewAnnouncementsBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (viewAnnouncementsBtn == null) {
                break missingId;
            }

            // contentRoot is passed twice, once as the private root and once as the public field.
            return new ChatBinding(contentRoot, announcementContainer, announcementHeaderTv, arrowDown,
                    btnSend, chatRv, incomingMsgArrow, input, loadingIndicator, messageContainer,
                    messageTagsRv, contentRoot, viewAnnouncementsBtn);
        }
        // id holds the first missing id in the lookup order above; later ids were never checked.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
