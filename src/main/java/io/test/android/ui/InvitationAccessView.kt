/*
 * Shows a test environment's access details in one of two panels. The locked panel has a note and
 * sometimes an unlock button. The unlocked panel is filled from CustomerTestEnvironmentData with
 * credentials, URLs, order permission and proxy details. show() picks the panel and records the
 * choice in the shared state field; updateAccessTitle then reads that state to draw the title
 * arrow and, for expandable types, wires a title tap that expands or collapses the current panel.
 * Button taps never act here; they go to the listener given to setAccessActionListener, as unlock
 * requests or as copy requests carrying the field text and a title resource.
 */
package io.test.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ui.binding.InvitationAccessBinding
import io.test.android.R
import io.test.android.data.model.CustomerTestEnvironmentData
import model.TestType
import app.ui.binding.EnvironmentInfoBinding
import app.ui.binding.UnlockAccessBinding

/**
 * File-private aliases that map shorter names onto the generated binding properties.
 */
private val UnlockAccessBinding.unlockAccessBtn get() = unlockAccessButton
private val UnlockAccessBinding.unlockingNoteTv get() = unlockingNoteText
private val EnvironmentInfoBinding.binaryAppNoteTv get() = binaryAppNote

class InvitationAccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * LinearLayoutCompat; every other method reaches views through this binding.
     */
    private val binding = InvitationAccessBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Records which panel is showing and whether it is expanded. It is set by showLockedState and
     * showUnlockedDetails and flipped by the title tap, and its iconRes picks the title arrow. It
     * starts as EMPTY, so a title tap before show changes no visibility.
     */
    private var state: AccessState = AccessState.EMPTY
    /**
     * Nullable, so taps made before a listener is set are dropped by the safe calls below.
     */
    private var accessActionListener: InvitationAccessActionListener? = null

    // the screens set the listener through this call
    fun setAccessActionListener(listener: InvitationAccessActionListener?) { accessActionListener = listener }

    init {
        orientation = VERTICAL
        binding.accessLocked.unlockAccessBtn.setOnClickListener {
            accessActionListener?.onUnlockRequested()
        }

        // Each copy handler reads the TextView's text at tap time, so it copies whatever
        // showUnlockedDetails last set. Username and proxy username share one title resource, and
        // so do the two passwords.
        binding.unlockedAccess.copyUsernameIcon.setOnClickListener {
            accessActionListener?.onCopyRequested(
                binding.unlockedAccess.username.text.toString(),
                R.string.username_copy_title
            )
        }
        binding.unlockedAccess.copyPasswordIcon.setOnClickListener {
            accessActionListener?.onCopyRequested(
                binding.unlockedAccess.password.text.toString(),
                R.string.password_copy_title
            )
        }
        binding.unlockedAccess.copyProxyUsernameIcon.setOnClickListener {
            accessActionListener?.onCopyRequested(
                binding.unlockedAccess.proxyUserName.text.toString(),
                R.string.username_copy_title
            )
        }
        binding.unlockedAccess.copyProxyPasswordIcon.setOnClickListener {
            accessActionListener?.onCopyRequested(
                binding.unlockedAccess.proxyPassword.text.toString(),
                R.string.password_copy_title
            )
        }
    }

    /**
     * The unlocked panel is used only when showDetails is true and the data hasData; for example,
     * showDetails true with hasData false still shows the locked panel. The title is updated
     * afterwards because it reads the state the chosen branch has just set.
     */
    fun show(
        type: TestType,
        customerTestEnvironment: CustomerTestEnvironmentData,
        showDetails: Boolean = false,
        testCaseRunning: Boolean = false
    ) {
        if (showDetails && customerTestEnvironment.hasData)
            showUnlockedDetails(customerTestEnvironment)
        else
            showLockedState(type, testCaseRunning)

        updateAccessTitle(type)
    }

    private fun showLockedState(type: TestType, testCaseRunning: Boolean) {
        // The running-test-case note replaces type.noteRes only for TEST_CASE while
        // testCaseRunning is true; TEST_CYCLE with testCaseRunning true still shows its own
        // noteRes.
        val showNoteForAccessNotReceivedYet = type == TestType.TEST_CASE && testCaseRunning
        binding.accessLocked.unlockingNoteTv.setText(
            if (showNoteForAccessNotReceivedYet) R.string.access_unlock_note_test_case_running
            else type.noteRes
        )
        binding.accessLocked.unlockingNoteTv.visibility = View.VISIBLE
        // The button shows for every TEST_CYCLE, and for TEST_CASE only while the case is running;
        // every other combination hides it.
        binding.accessLocked.unlockAccessBtn.visibility =
            if (type == TestType.TEST_CYCLE || showNoteForAccessNotReceivedYet) View.VISIBLE
            else View.GONE
        binding.lockedLayout.visibility = View.VISIBLE
        binding.unlockedLayout.visibility = View.GONE

        // The locked panel always starts expanded, which discards any earlier collapse.
        state = AccessState.LOCKED_EXPANDED
    }

    private fun updateAccessTitle(type: TestType) {
        // 0 clears the end drawable, so non-expandable types show no arrow; in that case the
        // title's click listener is also removed below. Each show call replaces the previous
        // listener.
        val titleEndDrawable: Int = if (type.isExpandable) state.iconRes else 0
        binding.accessTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, titleEndDrawable, 0)

        if (type.isExpandable) {
            binding.accessTitle.setOnClickListener {
                // Each tap moves to the paired state of the same kind (locked or unlocked); only
                // show switches between locked and unlocked. Example: LOCKED_EXPANDED hides
                // lockedLayout, becomes LOCKED_COLLAPSED, and the arrow turns to ic_arrow_down.
                state = when (state) {
                    AccessState.LOCKED_EXPANDED -> {
                        binding.lockedLayout.visibility = View.GONE
                        binding.unlockedLayout.visibility = View.GONE
                        AccessState.LOCKED_COLLAPSED
                    }
                    AccessState.LOCKED_COLLAPSED -> {
                        binding.lockedLayout.visibility = View.VISIBLE
                        binding.unlockedLayout.visibility = View.GONE
                        AccessState.LOCKED_EXPANDED
                    }
                    AccessState.UNLOCKED_COLLAPSED -> {
                        binding.lockedLayout.visibility = View.GONE
                        binding.unlockedLayout.visibility = View.VISIBLE
                        AccessState.UNLOCKED_EXPANDED
                    }
                    AccessState.UNLOCKED_EXPANDED -> {
                        binding.lockedLayout.visibility = View.GONE
                        binding.unlockedLayout.visibility = View.GONE
                        AccessState.UNLOCKED_COLLAPSED
                    }
                    // Reached only when show has not run yet.
                    AccessState.EMPTY -> AccessState.EMPTY // Do nothing
                }
                binding.accessTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, state.iconRes, 0)
            }
        } else binding.accessTitle.setOnClickListener(null)
    }

    private fun showUnlockedDetails(data: CustomerTestEnvironmentData) {
        // Each field gets its text, and then its row is hidden when the value is blank (empty or
        // whitespace only), so absent values take no space.
        with(binding.unlockedAccess) {
            val note = data.getBinaryAppNote()
            binding.unlockedAccess.binaryAppNoteTv.setText(note)
            binding.unlockedAccess.binaryAppNoteTv.isVisible = !note.isBlank()

            binding.unlockedAccess.url.setText(data.url)
            binding.unlockedAccess.urlLayout.isVisible = !data.url.isBlank()

            binding.unlockedAccess.username.setText(data.username)
            binding.unlockedAccess.usernameLayout.isVisible = !data.username.isBlank()

            binding.unlockedAccess.password.setText(data.password)
            binding.unlockedAccess.passwordLayout.isVisible = !data.password.isBlank()

            binding.unlockedAccess.envTestDataDescription.setText(data.environmentTestData.description)
            binding.unlockedAccess.envTestDataDescription.isVisible = !data.environmentTestData.description.isBlank()

            binding.unlockedAccess.envTestDataUrl.setText(data.environmentTestData.pageUrl)
            // The test-data row's visibility depends on the whole object's isNotEmpty, not on
            // pageUrl alone; the description is hidden on its own.
            binding.unlockedAccess.envTestDataLayout.isVisible = data.environmentTestData.isNotEmpty()

            // allowOrders is tri-state: true shows yes, false shows the not-allowed message, and
            // null hides the row entirely.
            val completeOrders = if (data.allowOrders == true) R.string.label_yes else R.string.message_orders_not_allowed
            binding.unlockedAccess.completeOrders.setText(completeOrders)
            binding.unlockedAccess.completeOrdersLayout.isVisible = data.allowOrders != null

            binding.unlockedAccess.instructions.setText(data.furtherInstructions)
            binding.unlockedAccess.instructionsLayout.isVisible = !data.furtherInstructions.isBlank()

            // Proxy info
            val proxy = data.proxyInfo
            binding.unlockedAccess.proxyUserName.setText(proxy.username)
            binding.unlockedAccess.proxyUserNameGroup.isVisible = !proxy.username.isBlank()
            binding.unlockedAccess.proxyPassword.setText(proxy.password)
            binding.unlockedAccess.proxyPasswordGroup.isVisible = !proxy.password.isBlank()
            binding.unlockedAccess.proxyUrl.setText(proxy.url)
            binding.unlockedAccess.proxyUrlGroup.isVisible = !proxy.url.isBlank()
            binding.unlockedAccess.proxyPort.setText(proxy.port)
            binding.unlockedAccess.proxyPortGroup.isVisible = !proxy.port.isBlank()
            // The whole proxy section shows only when proxyInfo hasData and the environment uses a
            // proxy or VPN; otherwise it stays hidden even if its individual groups are visible.
            binding.unlockedAccess.proxyInfoLayout.isVisible = proxy.hasData && (data.proxy || data.vpn)
        }

        binding.lockedLayout.visibility = View.GONE
        binding.unlockedLayout.visibility = View.VISIBLE
        // The unlocked panel always starts expanded.
        state = AccessState.UNLOCKED_EXPANDED
    }

    /**
     * Expanded states use the up arrow; collapsed states and EMPTY use the down arrow.
     */
    private enum class AccessState(val iconRes: Int) {
        EMPTY(R.drawable.ic_arrow_down),
        LOCKED_COLLAPSED(R.drawable.ic_arrow_down),
        LOCKED_EXPANDED(R.drawable.ic_arrow_up),
        UNLOCKED_COLLAPSED(R.drawable.ic_arrow_down),
        UNLOCKED_EXPANDED(R.drawable.ic_arrow_up)
    }

    interface InvitationAccessActionListener {

        /**
         * The empty default body means implementers only have to provide onCopyRequested.
         */
        fun onUnlockRequested() {
        }

        /**
         * title is a string resource id that tells which kind of value was copied.
         */
        fun onCopyRequested(text: String, title: Int)
    }
}
