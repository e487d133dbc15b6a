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
    includes(dashboardModule, learnModule)
    includes(confirmationsModule)
    includes(exploreModule)
    single { UserPreferences(androidContext()) }
    single { UserDataStore(androidContext()) }

    // Constructor-bound definitions
    factory<UserRepository>(definition = PairedServiceFactoryK()).onOptions()
    factory<DeviceTokenRegistrar>(definition = UseCaseFactory()).onOptions()
    factory<TesterInvitationRepository>(definition = EntryFactoryC0()).onOptions()
    factory<TestSessionRepository>(definition = PairedServiceFactoryE0()).onOptions()
    factory<ReadConfirmationRepository>(definition = RepositoryFactoryF0()).onOptions()
    factory<ChatMessageRepository>(definition = PairedClientFactoryG0()).onOptions()
    factory<TesterRankingsRepository>(definition = ProviderFactoryH0()).onOptions()
    factory<BugRepository>(definition = SingleCacheFactory()).onOptions()
    factory<SimilarBugsRepository>(definition = ProviderFactoryD()).onOptions()
    factory<FensaTraRepository>(definition = ServiceFactoryE()).onOptions()
    factory<BugDetailsRepository>(definition = RepositoryFactoryF()).onOptions()
    factory<BatchRemoteDataSource>(definition = ClientFactoryG()).onOptions()
    factory<CustomReportRepository>(definition = StoreFactoryI()).onOptions()
    factory<InvitationRemoteDataSource>(definition = AccountFactoryL()).onOptions()
    factory<TestingOpportunityRepository>(definition = StateFactoryM()).onOptions()
    factory<JalroDexRepository>(definition = PairedServiceFactoryN()).onOptions()
    factory<SingleTaskRepository>(definition = ServiceFactoryO()).onOptions()
    factory<BugReportRepository>(definition = ServiceFactoryP()).onOptions()
    factory<BugFixConfirmationRepository>(definition = PairedServiceFactoryQ()).onOptions()
    factory<ExecutionRepository>(definition = DataSourceFactory()).onOptions()
    factory<DashboardRepository>(definition = RepositoryFactory()).onOptions()
    factory<TesterCampaignRepository>(definition = ClientFactory()).onOptions()
    factory<WebSsoRepository>(definition = GatewayFactory()).onOptions()
    factory<TesterActivityRepository>(definition = ManagerFactory()).onOptions()
    factory<TesterActivityListRepository>(definition = ProviderFactory()).onOptions()
    factory<BugJobRepository>(definition = SyncFactory()).onOptions()
    factory<BugSuggestionRepository>(definition = ProviderFactoryD0()).onOptions()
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
    factory<LandingViewModel>(definition = AccountViewModelFactory())
}

object AppModules {
    fun getAppModule(): Module = appModule
}
