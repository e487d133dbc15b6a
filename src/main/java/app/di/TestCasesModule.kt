package app.di

import app.bugs.TestCaseExecutionViewModel
import app.bugs.TestCaseStepViewModel
import io.test.android.data.model.TestCaseStepWithExecutionData
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodel.FeatureTestCasesViewModel

// The ViewModels of the test case screens (the overview's InvitationViewModel is in cycleModule); the execution's two
// lines are the first commit's AppModules lines.
val testCasesModule: Module = module {
    viewModelOf(::FeatureTestCasesViewModel)
    factory { (id: String, otherId: String, flag: Boolean) ->
        TestCaseExecutionViewModel(id, otherId, flag, get(), get(), get(), get())
    }
    factory { (data: TestCaseStepWithExecutionData) -> TestCaseStepViewModel(data, get(), get(), get()) }
}
