/*
 * Hosts the Compose feedback form for one test cycle. The test cycle id arrives as an intent extra
 * set by createIntent and is passed to FeedbackViewModel. onCreate collects the view model's UI
 * state, derives the top-bar title from it and renders both bars inside the app theme. A dialog
 * flag, saved across recreation, is shared by the top bar and the content. Back presses are caught
 * and turned into a request to the view model to show a dialog.
 */
package io.test.android.feedback.test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.dialog2.DialogState
import feedback.test.FeedbackViewModel
import io.test.android.R
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.theme.AppTheme

class ProvideTestFeedbackActivity: ComponentActivity() {
  
  internal val viewModel: FeedbackViewModel by viewModel(
    parameters = ::getTestCycleArg
  )
  
  private fun getTestCycleArg(): ParametersHolder {
    val testCycleId = intent.getStringExtra("key_test_cycle_id")
    // A missing extra still gives the view model a non-null argument.
    return parametersOf(testCycleId ?: "")
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(backPressCallback)
    
    // Lives outside composition so FormContent reads whatever title the latest recomposition
    // stored.
    val title = AtomicReference<String?>()
    
    setContent {
      val state = viewModel.uiStateFlow.collectAsState()
      val showDialog = rememberSaveable { mutableStateOf(false) }
      
      // The title stays empty while the state is empty with no error.
      title.set(if (!state.value.isEmptyAndNoError()) {
        if (state.value.hasTestFeedbackId()) {
          getString(R.string.label_edit_feedback) // Edit
        } else {
          getString(R.string.label_submit_feedback) // Submit
        }
      } else ""
      )
      AppTheme {
        Scaffold(
          topBar = {
            FormContent(
              title, showDialog, this@ProvideTestFeedbackActivity
            )
          },
          content = {
            TopBarContent(
              this@ProvideTestFeedbackActivity,
              state,
              showDialog
            )
          },
        )
      }
    }
  }
  
  /**
   * Enabled from the start, so back never finishes the activity directly. Property initialisers
   * run before onCreate, so it already exists when it is registered.
   */
  private val backPressCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      viewModel.setDialogStatus(
        dialogType = 1,
        dialogStatus = DialogState.Shown()
      )
    }
  }
  
  companion object {
    fun createIntent(context: Context, testCycleId: String): Intent {
      return Intent(context, ProvideTestFeedbackActivity::class.java).apply {
        putExtra("key_test_cycle_id", testCycleId)
      }
    }
  }
}
