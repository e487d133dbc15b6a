package app.di

import academy.AcademyCoursesViewModel
import app.course.task.BugReportViewModel
import app.repository.CourseRemoteDataSource
import learn.LearnViewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// The Learn tab's ViewModels.
val learnModule = module {
    // This is a plain factory whose factory reads no parameters.
    factory<LearnViewModel>(definition = LearnViewModelFactory())
    // CourseRemoteDataSource is rebuilt on each resolution, with its constructor arguments taken
    // from the graph.
    factoryOf(::CourseRemoteDataSource)
    viewModelOf(::AcademyCoursesViewModel)
    // the course's task page hands its page to it (parametersOf)
    viewModel { params -> BugReportViewModel(params.get(), get(), get(), get()) }
}
