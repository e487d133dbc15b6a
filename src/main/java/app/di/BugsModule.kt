package app.di

import app.brivevik.BriveVikViewModel
import app.brivevik.SimilarBugsViewModel
import app.bug.detail.BugDetailViewModel
import app.repository.BugSubmissionRepository
import bug.suggestion.BugImprovementSuggestionViewModel
import io.test.android.data.model.BugData
import io.test.android.data.model.SuggestionCommentData
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import viewmodels.CustomReportViewModel

// The bug reporting screens: the bug form (BriveVik), its similar-bugs sheet, the bug screen with its dispute sheet, and
// the improvement suggestion form and the custom report.
val bugsModule: Module = module {
    factory<BugSubmissionRepository>(definition = BugSubmissionRepositoryFactory())
    // Both ids are positional Strings taken from parametersOf, so swapped arguments still compile
    // and resolve.
    viewModel { (id: String, otherId: String) ->
        BriveVikViewModel(get(), get(), get(), get(), id, otherId)
    }
    viewModel { (id: String) -> SimilarBugsViewModel(id, get(), get()) }
    viewModelOf(::BugDetailViewModel)
    // The parameters arrive in this destructured order (id, comment, bug), not in the
    // constructor's order (id, bug, comment).
    viewModel { (id: String, comment: SuggestionCommentData, bug: BugData) ->
        BugImprovementSuggestionViewModel(id, bug, comment, get(), get())
    }
    viewModel { (id: String) -> CustomReportViewModel(get(), get(), get(), id) }
}
