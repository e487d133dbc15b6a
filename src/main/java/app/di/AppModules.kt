/*
 * Builds the Koin dependency graph as one module. It pulls in the feature modules, keeps
 * preference stores as context-bound singletons, and registers repositories, data sources and
 * screen ViewModels as factories. Each singleton calls androidContext() when it is first created,
 * so Koin must be started with an Android context before any of them is requested. AppModules
 * hands the same module value to callers that need it through an object.
 */
package app.di

import app.analytics2.AnalyticsTracker
import app.prefs.DevicePreferences
import auth.DeepLinkViewModel
import auth.QrScanViewModel
import auth.PreferencesStore
import viewmodel.BannedViewModel
import viewmodel.MaintenanceViewModel
import landing.LandingViewModel
import app.prefs.UserDataStore
import app.prefs.UserPreferences
import app.repository.*
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val appModule = module {
    // Included modules load together with this one, so a type defined both here and in an included
    // module gives a duplicate definition that Koin either overrides or rejects, depending on its
    // start settings.
    includes(dashboardModule, learnModule)
    includes(confirmationsModule)
    includes(exploreModule)
    // Each single is built lazily on first request and then shared for the life of the Koin
    // container.
    single { UserPreferences(androidContext()) }
    single { UserDataStore(androidContext()) }

    // Constructor-bound definitions
    factory<UserRepository>(definition = UserRepositoryFactory()).onOptions()
    // Koin invokes the definition object on every injection because this is a factory, and binds
    // the result to the declared interface type. Calling onOptions() with no arguments leaves the
    // definition unchanged.
    factory<DeviceTokenRegistrar>(definition = UseCaseFactory()).onOptions()
    factory<TesterInvitationRepository>(definition = TesterInvitationRepositoryFactory()).onOptions()
    factory<TestSessionRepository>(definition = TestSessionRepositoryFactory()).onOptions()
    factory<ReadConfirmationRepository>(definition = ReadConfirmationRepositoryFactory()).onOptions()
    factory<ChatMessageRepository>(definition = ChatMessageRepositoryFactory()).onOptions()
    factory<TesterRankingsRepository>(definition = TesterRankingsRepositoryFactory()).onOptions()
    // Koin calls this definition each time, so any reuse of instances has to come from inside the
    // definition object.
    factory<BugRepository>(definition = SingleCacheFactory()).onOptions()
    factory<SimilarBugsRepository>(definition = SimilarBugsRepositoryFactory()).onOptions()
    factory<FensaTraRepository>(definition = FensaTraRepositoryFactory()).onOptions()
    factory<BugDetailsRepository>(definition = BugDetailsRepositoryFactory()).onOptions()
    factory<BatchRemoteDataSource>(definition = BatchRemoteDataSourceFactory()).onOptions()
    factory<CustomReportRepository>(definition = CustomReportRepositoryFactory()).onOptions()
    factory<InvitationRemoteDataSource>(definition = InvitationRemoteDataSourceFactory()).onOptions()
    factory<TestingOpportunityRepository>(definition = TestingOpportunityRepositoryFactory()).onOptions()
    factory<JalroDexRepository>(definition = JalroDexRepositoryFactory()).onOptions()
    factory<SingleTaskRepository>(definition = SingleTaskRepositoryFactory()).onOptions()
    factory<BugReportRepository>(definition = BugReportRepositoryFactory()).onOptions()
    factory<BugFixConfirmationRepository>(definition = BugFixConfirmationRepositoryFactory()).onOptions()
    factory<ExecutionRepository>(definition = DataSourceFactory()).onOptions()
    factory<DashboardRepository>(definition = RepositoryFactory()).onOptions()
    factory<TesterCampaignRepository>(definition = ClientFactory()).onOptions()
    factory<WebSsoRepository>(definition = GatewayFactory()).onOptions()
    factory<TesterActivityRepository>(definition = ManagerFactory()).onOptions()
    factory<TesterActivityListRepository>(definition = ProviderFactory()).onOptions()
    factory<BugJobRepository>(definition = SyncFactory()).onOptions()
    factory<BugSuggestionRepository>(definition = BugSuggestionRepositoryFactory()).onOptions()
    // Registered beside the factories, but it stays a single shared instance.
    single { DevicePreferences(androidContext()) }
    single { PreferencesStore(androidContext()) }
    // repositories the screens inject that had no registration
    factoryOf(::ProfileStatusRepository)
    factoryOf(::AccountDeletionRepository)
    factoryOf(::AccountManagementRemoteDataSource)
    factoryOf(::AppReviewRepository)
    factoryOf(::AttachmentUploadRepository)
    factoryOf(::BadgeRepository)
    factoryOf(::BugDisputeRepository)
    factoryOf(::BugReportConfirmationRepository)
    factoryOf(::BugReproduceRepository)
    factoryOf(::CourseBugRepository)
    factoryOf(::DeviceRepository)
    factoryOf(::LoginRepository)
    factoryOf(::MeRepository)
    factoryOf(::NotificationRepository)
    factoryOf(::PaymentTestingRepository)
    factoryOf(::PersonalSettingsRepository)
    factoryOf(::RankingRepository)
    factoryOf(::ReferralRepository)
    factoryOf(::SkillsAndExperienceRepository)
    factoryOf(::TestCaseExecutionRepository)
    factoryOf(::TesterAchievementsRepository)
    factoryOf(::TesterBadgeRepository)
    factoryOf(::TesterBillingRepository)
    factoryOf(::TesterProfileRepository)
    factoryOf(::TesterRepository)
    factoryOf(::UserStoryRepository)
    // the start's ViewModels
    factoryOf(::DeepLinkViewModel)
    factoryOf(::QrScanViewModel)
    factoryOf(::MaintenanceViewModel)
    factoryOf(::BannedViewModel)
    // Built by a definition object and bound to LandingViewModel. Like the lines above, it gets no
    // factoryOf constructor resolution.
    factory<LandingViewModel>(definition = AccountViewModelFactory())
}

object AppModules {
    /**
     * Returns the same top-level module value on every call.
     */
    fun getAppModule(): Module = appModule
}
