/*
 * When invoked, resolves TestCaseExecutionViewModel through Koin for the given fragment and serves
 * as a ViewModel factory function.
 */
package io.test.android.testcase.execution

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.bugs.TestCaseExecutionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder as ParametersSupplier
import org.koin.viewmodel.resolveViewModel

// Koin's `viewModel` delegate of TestCaseStepExecutionFragment as the compiler wrote it out (FragmentScopeProvider,
// ViewModelResolver are Koin's fragment scope and resolveViewModel); nothing calls it, the fragment uses the delegate.
class TestCaseExecutionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersSupplier)?
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Extras supplied by the caller take precedence, and the fragment's default creation
        // extras are used only when no producer is given.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Using the fragment's scope makes definitions registered in that Koin scope available to
        // the ViewModel.
        val scope = fragment.getKoinScope()
        // The null is the store key, so the instance is kept in the owner's ViewModelStore under
        // its class, and repeated calls with the same owner get back the same ViewModel.
        return resolveViewModel(
            TestCaseExecutionViewModel::class,
            viewModelStore,
            null,
            extras,
            qualifier,
            scope,
            parametersProducer
        )
    }
}
