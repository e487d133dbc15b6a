package app.di

import app.billing.profile.TesterBillingViewModel
import app.repository.TesterLevelsRepository
import levels.TesterLevelsViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

// The Me tab's ViewModels (issue 10) and the repositories they need that appModule lacks.
val meModule = module {
    factoryOf(::TesterLevelsRepository)
    viewModelOf(::TesterLevelsViewModel)
    viewModelOf(::TesterBillingViewModel)
}
