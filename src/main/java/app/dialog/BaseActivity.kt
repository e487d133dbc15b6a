package app.dialog

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import app.support.PermissionHelper
import app.support.PermissionType
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass
import org.koin.core.parameter.emptyParametersHolder

/**
 * Base of the app's activities: shows [binding], and hands the ViewModel of [viewModelClass]
 * (resolved by Koin in this activity's store) to [observeViewModel] once the views are set up.
 */
abstract class BaseActivity<VM : BaseViewModel>(viewModelClass: KClass<VM>) : AppCompatActivity() {

    val viewModel: VM by lazy { storedViewModel(this, viewModelClass) { emptyParametersHolder() } }

    protected open val binding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { setContentView(it.root) }
        setupViews(savedInstanceState)
        observeViewModel(viewModel)
    }

    protected open fun setupViews(savedInstanceState: Bundle?) {}

    protected open fun observeViewModel(viewModel: VM) {}

    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { result ->
        if (!result.values.contains(false)) onPermissionResult(PermissionType.READ_MEDIA_PERMISSION.code)
    }

    /** Asks for the media permissions; [onPermissionResult] gets the permission's code once they are granted. */
    protected fun requestMediaPermission() {
        val missing = PermissionHelper.getReadMediaPermission().filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onPermissionResult(PermissionType.READ_MEDIA_PERMISSION.code)
        else permissionLauncher.launch(missing.toTypedArray())
    }

    protected open fun onPermissionResult(permissionType: Int) {}

    /**
     * Receives the result of an activity started by an [ActivityLauncher] of this activity.
     */
    @Suppress("DEPRECATION")
    open fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        onActivityResult(requestCode, result.resultCode, result.data)
    }
}
