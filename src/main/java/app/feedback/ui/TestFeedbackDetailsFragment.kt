/*
 * Shows a test cycle's feedback in a Compose screen hosted by a fragment. The screen has
 * pull-to-refresh and either a feedback list with a bottom button or an empty state. The cycle id
 * comes from the arguments written by newInstance; it is passed to the view model and reused to
 * build the intent for the feedback activity. The bottom button and the empty-state action both
 * launch that activity through a launcher registered in onCreateView. Its result reloads the view
 * model, and a nonzero result flag is passed to the parent fragment or host activity through
 * ResultListener.
 */
package app.feedback.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.zIndex
import androidx.fragment.app.Fragment
import app.emptystate.EmptyStateNoActionView
import app.emptystate.EmptyStateWithActionView
import io.test.android.R
import io.test.android.feedback.test.ProvideTestFeedbackActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.theme.Colors
import app.theme.ReputationTheme

class TestFeedbackDetailsFragment : Fragment() {

    // Reads the cycle id from the arguments and keeps it for launching the feedback screen.
    private val viewModel by viewModel<FeedbackDetailsViewModel> {
        // This block runs lazily on the first access to viewModel, so it may run after
        // onCreateView has already set the id; a missing argument yields an empty id.
        testCycleId = arguments?.getString("KEY_TEST_CYCLE_ID") ?: ""
        parametersOf(testCycleId)
    }

    /**
     * Written both in the view model block and in onCreateView, so the id is set before any click
     * can launch the feedback activity, whichever runs first.
     */
    private var testCycleId: String = ""
    /**
     * Null when neither the parent fragment nor the host implements ResultListener, in which case
     * submission results are dropped.
     */
    private var listener: ResultListener? = null
    /**
     * Null before onCreateView and after onDestroyView; the launch in onFeedbackClicked uses a
     * safe call, so clicks in those windows do nothing.
     */
    private var feedbackLauncher: ActivityResultLauncher<Intent>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked first, so it wins when both it and the activity implement
        // the interface.
        listener = when {
            parentFragment is ResultListener -> parentFragment as ResultListener
            context is ResultListener -> context
            else -> null
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        testCycleId = arguments?.getString("KEY_TEST_CYCLE_ID") ?: ""
        // Registering here keeps registration ahead of the fragment reaching STARTED, which the
        // Activity Result API requires.
        feedbackLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onFeedbackResult(result)
            }

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so each new view
            // gets a fresh composition.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ReputationTheme {
                    RenderScreen()
                }
            }
        }
    }

    override fun onDestroyView() {
        feedbackLauncher = null
        super.onDestroyView()
    }

    @Composable
    private fun RenderScreen() {
        // Each new state emitted by the view model triggers a recomposition of the screen.
        val uiState by viewModel.uiState.collectAsState()
        Scaffold { padding ->
            RenderPadded(
                padding = padding,
                uiState = uiState
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun RenderPadded(
        padding: PaddingValues,
        uiState: FeedbackDetailsState
    ) {
        // The refreshing flag is read from the view model itself, not from uiState; a pull calls
        // reload.
        PullToRefreshBox(
            isRefreshing = viewModel.isRefreshing,
            onRefresh = { viewModel.reload() },
            modifier = Modifier
                .fillMaxSize()
                .background(Colors.primary)
                .padding(padding),
            state = rememberPullToRefreshState()
        ) {
            RenderRefreshable(uiState)
        }
    }

    @Composable
    private fun BoxScope.RenderRefreshable(uiState: FeedbackDetailsState) {
        // While loading, this method draws nothing inside the refresh box.
        if (!uiState.isLoading) {
            if (uiState.items.isNotEmpty()) {
                LazyColumn(modifier = Modifier.padding(16.dp)) {
                    buildList(uiState)
                }
                // The bar is aligned to the bottom of the box and raised with zIndex, so it is
                // drawn on top of the list.
                Box(
                    Modifier
                        .height(76.dp)
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .shadow(4.dp)
                        .zIndex(2f)
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) {
                    Button(
                        onClick = ::onRefreshAction,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp)
                            .height(44.dp),
                        shape = RoundedCornerShape(6.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Colors.accent,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                    ) { FeedbackDetailsComposables.buttonLambda(this) }
                }
            } else {
                // verticalScroll gives the empty state nested scrolling, so the pull gesture still
                // reaches the refresh box when the content fits on screen.
                Column(
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // isEmpty chooses the view without an action; otherwise the empty state offers
                    // an action that launches the feedback activity.
                    if (uiState.isEmpty) {
                        EmptyStateNoActionView()
                    } else {
                        EmptyStateWithActionView(
                            header = uiState.emptyStateTitle,
                            message = uiState.emptyStateSubtitle,
                            actionTextRes = R.string.action_give_feedback,
                            iconRes = R.drawable.ic_no_test_feedback,
                            onActionClick = ::onRetryAction
                        )
                    }
                }
            }
        }
    }

    /**
     * Item order is: the title if it is not blank (a title of only spaces is skipped), then the
     * body, then a trailing item from FeedbackDetailsComposables.
     */
    private fun LazyListScope.buildList(uiState: FeedbackDetailsState) {
        if (uiState.title.isNotBlank()) {
            item {
                RenderTitle(uiState)
            }
        }
        item {
            RenderBody(uiState)
        }
        item {
            FeedbackDetailsComposables.itemLambda(this)
        }
    }

    @Composable
    private fun RenderTitle(uiState: FeedbackDetailsState) {
        Text(
            uiState.title,
            Modifier
                .padding(bottom = 16.dp),
            style = TextStyle(
                color = Colors.shadow,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start
            )
        )
    }

    @Composable
    private fun RenderBody(uiState: FeedbackDetailsState) {
        FeedbackItemsList(uiState.items)
    }

    /**
     * The bottom button and the empty-state action both end up launching the feedback activity.
     */
    private fun onRefreshAction() {
        onFeedbackClicked()
    }

    private fun onFeedbackResult(result: ActivityResult) {
        // Reloads on every result, including a cancelled activity with no data.
        viewModel.reload()
        // Missing data or a missing extra gives 0, which is ignored. A negative value reports
        // failure and a positive one reports success: for example, -1 calls
        // onFeedbackSubmitted(true) and 1 calls onFeedbackSubmitted(false).
        val success = result.data?.getIntExtra(
            "key_test_feedback_provided_successfully",
            0
        )?: 0
        if(success != 0) {
            listener?.onFeedbackSubmitted(success < 0)
        }
    }

    private fun onRetryAction() {
        onFeedbackClicked()
    }

    /**
     * requireContext throws if the fragment is not attached; the id passed is the one read from
     * the arguments.
     */
    private fun onFeedbackClicked() {
        feedbackLauncher?.launch(
            ProvideTestFeedbackActivity.createIntent(requireContext(), testCycleId)
        )
    }

    companion object Factory {

        /**
         * Stores the id under the same key that the view model block and onCreateView read back.
         */
        fun newInstance(testCycleId: String): TestFeedbackDetailsFragment =
            TestFeedbackDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_TEST_CYCLE_ID", testCycleId)
                }
            }
    }

    /**
     * Lets a host trigger the same reload that pull-to-refresh and a returning feedback result
     * perform.
     */
    fun reload() {
        viewModel.reload()
    }

    /**
     * A fun interface, so a host can supply it as a lambda; failed is true only when the result
     * flag was negative.
     */
    fun interface ResultListener {
        fun onFeedbackSubmitted(failed: Boolean)
    }
}
