package app.di

import app.brivevik.BriveVikViewModel
import app.brivevik.SimilarBugsViewModel
import app.bug.detail.BugDetailViewModel
import app.repository.BugRepository3
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

// The bug reporting screens: the bug form (BriveVik), its similar-bugs sheet, and the bug screen with its dispute sheet.
val bugsModule: Module = module {
    factory<BugRepository3>(definition = PairedServiceFactoryH())
    viewModel { (id: String, otherId: String) ->
        BriveVikViewModel(get(), get(), get(), get(), id, otherId)
    }
    viewModel { (id: String) -> SimilarBugsViewModel(id, get(), get()) }
    viewModelOf(::BugDetailViewModel)
}
