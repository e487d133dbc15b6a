package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder

/**
 * The owner whose ViewModel store holds a screen's ViewModel.
 */
enum class ViewModelOwner {
    SELF,
    PARENT_ACTIVITY,
    PARENT_FRAGMENT
}

/**
 * The ViewModel of [viewModelClass] in the store of [owner]; Koin builds it, with [parameters], the
 * first time the store is asked for it.
 */
fun <VM : ViewModel> storedViewModel(owner: ViewModelStoreOwner, viewModelClass: KClass<VM>, parameters: () -> ParametersHolder): VM =
    ViewModelProvider(owner, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.cast(GlobalContext.get().get<VM>(viewModelClass, null, parameters))!!
    })[viewModelClass.java]
