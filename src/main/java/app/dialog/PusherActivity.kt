package app.dialog

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.viewmodel.RefreshableViewModel
import io.test.android.PusherManagerService
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class PusherActivity<VM : BaseViewModel>(viewModelClass: KClass<VM>) :
    BaseActivity<VM>(viewModelClass) {

    private var pusherService: PusherManagerService? = null

    private var isBound = false

    // Dynamic values from Intent extras, read once the Activity has its Intent
    private val eventName: String by lazy { intent?.getStringExtra("event_name") ?: "current_activity_updated" }
    private val channelPrefix: String by lazy { intent?.getStringExtra("channel_prefix") ?: "private-tester_" }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            pusherService = (service as? PusherManagerService.LocalBinder)?.getService()
            isBound = true
            startObservingLifecycle()
        }
        override fun onServiceDisconnected(arg0: ComponentName) { isBound = false }
    }

    /**
     * Collects the flow only when the Activity is visible.
     * collectLatest ensures old events are dropped if a new one arrives while processing.
     */
    private fun startObservingLifecycle() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // We pass the dynamic eventName from the Intent
                pusherService?.getSession(eventName)?.collectLatest {
                    if (isBound) {
                        (viewModel as RefreshableViewModel).refresh()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val serviceIntent = Intent(this, PusherManagerService::class.java).apply {
            action = eventName  // the service binds once per distinct intent, so each event gets its own bind
            putExtra("event_name", eventName)
            putExtra("channel_prefix", channelPrefix)
        }

        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
        isBound = false
    }


    override fun onStart() {
        super.onStart()
        (viewModel as RefreshableViewModel).refresh()
    }


}
