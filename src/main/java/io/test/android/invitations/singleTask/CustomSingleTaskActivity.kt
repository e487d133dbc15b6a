/*
 * Opens the single-task screen in its own activity. createIntent builds the launch intent, and
 * onCreate sets the layout and places a SingleTaskRootFragment, built from that same intent, into
 * the container.
 */
package io.test.android.invitations.singleTask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.test.android.R

/**
 * Host [AppCompatActivity] wrapping [SingleTaskRootFragment].
 *
 * Launched via [createIntent], which passes the task id and title on as extras.
 */
class CustomSingleTaskActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context, taskId: String, taskTitle: String): Intent =
            Intent(context, CustomSingleTaskActivity::class.java).apply {
                // These keys must match the ones the fragment reads, because createFragment copies
                // these extras unchanged into the fragment's arguments.
                putExtra(SingleTaskRootFragment.keySingleTaskId, taskId)
                putExtra(SingleTaskRootFragment.keySingleTaskTitle, taskTitle)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_single_task)
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier fragment and adding again would stack a second one.
        if (savedInstanceState == null) {
            val fragment = SingleTaskRootFragment.createFragment(intent)
            supportFragmentManager.beginTransaction()
                .replace(R.id.customSingleTaskContainer, fragment)
                .commit()
        }
    }
}
