package io.test.android.testcase.execution

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.bugs.TestCaseExecutionViewModel
import fragmentscope.FragmentScopeProvider
import qualifier.Qualifier
import parameter.ParametersSupplier
import resolver.ViewModelResolver

class TestCaseExecutionViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersSupplier)?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = FragmentScopeProvider.scopeFor(fragment)
        return ViewModelResolver.resolve(
            kClass = TestCaseExecutionViewModel::class,
            store = viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer
        )
    }
}
